/*
 * Shows a list of VersionInfo items as a zoomable, pannable layout of bitmaps, one per item,
 * placed by each item's getRevision/getServicePack position and getMinor/getBuild size.
 * setScreenList and onMeasure fit the items' bounding box into the view to build baseRects, then
 * centerImage resets imageMatrix to minScale and centres the layout. Pinch, drag and the
 * double-tap animation only change imageMatrix and set rectsDirty. updateRect later maps baseRects
 * through the matrix into screenRects, which onDraw paints and hitTest searches. A confirmed
 * single tap reports the getMajor value of the item under the finger to the listener. The
 * double-tap thread changes no state itself and only posts its steps to the UI thread.
 */
package co.lorsavo.widget;

import app.layout.VersionInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.List;

public class TouchImageView2 extends View
{
    /**
     * Forwards pinch gestures to applyScale, which owns the clamping to minScale and maxScale and
     * the translation limits.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // getScaleFactor is the ratio since the previous scale event, so the clamp below
            // limits one event's change, not the total zoom.
            float origScaleFactor = detector.getScaleFactor();
            // Don't let the object get too small or too large.
            float scaleFactor = (float) Math.min(Math.max(0.25f, origScaleFactor), 1.85);
            Log.i("TouchImageView", "onScale, origScaleFactor:" + origScaleFactor + ", mScaleFactor:" + scaleFactor);

            applyScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
            // applyScale changes only the matrix, so the rects must be flagged for the next
            // updateRect, which onDraw runs.
            markDirty();
            invalidate();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            // With SCALE set, ACTION_MOVE no longer pans until the next ACTION_DOWN sets DRAG
            // again.
            touchMode = SCALE;
            return true;
        }
    }

    public interface TouchImageView2Listener
    {
        /**
         * Receives the getMajor value of the tapped item.
         */
        void onScreenClick(int majorVersion);
    }

    /** Log tag */
    private final static String TAG = "TouchImageView";

    /**
     * Half of the view space left around the workspace at minScale, set by centerImage; used as
     * the centring translation and inside minTransX/minTransY.
     */
    float marginX;
    float marginY;
    /** minimal translate delta on X */
    float minTransX;
    /**
     * Translations on Y are clamped to [-minTransY, 0]; see applyScale for how the value is
     * derived.
     */
    float minTransY;

    /**
     * Workspace size in view pixels at scale 1, derived by centerImage from the view size and
     * margins.
     */
    float contentWidth;
    float contentHeight;
    /**
     * Item rectangles in fitted workspace pixels, before imageMatrix is applied; rebuilt only by
     * buildWorkspace.
     */
    private RectF[] baseRects;

    /**
     * Single transform from baseRects to the screen, changed by centerImage, applyScale, drags and
     * the double-tap steps.
     */
    final Matrix imageMatrix = new Matrix();
    // Rectangles in screen coordinates. recompute via matrix value
    RectF[] screenRects;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE = 2;
    /**
     * NONE, DRAG or SCALE; only DRAG lets ACTION_MOVE pan.
     */
    int touchMode = NONE;
    /**
     * Position of the previous move event, so each move pans only by the distance since then.
     */
    PointF lastTouch = new PointF();
    PointF startTouch = new PointF();
    float minScale = 1f;
    float maxScale = 4f;
    float currentScale = 1f;  // must be same as minScale
    TouchImageView2Listener listener = null;    // screen click listener
    /**
     * -1 until buildRects runs; centerImage does nothing while either value is -1.
     */
    private float workspaceWidth = -1;
    private float workspaceHeight = -1;

    /**
     * Set from the measure specs in onMeasure; 0 before the first measure.
     */
    float viewWidth;
    float viewHeight;

    /**
     * Last list laid out, kept to skip rebuilding identical lists and to map a hit index back to
     * its item.
     */
    List screenList = null; // cache the screen;

    Context context;

    ScaleGestureDetector scaleDetector;
    /**
     * Scratch array for reading the matrix, shared by the touch listener and applyScale.
     */
    float[] matrixValues;

    // Bitmaps drawn into screenRects.
    private Bitmap[] bitmaps = null;
    /**
     * Set by every matrix change; updateRect clears it once screenRects match the matrix.
     */
    private boolean rectsDirty = false;
    private Paint bgPaint = new Paint();
    /**
     * When null the bitmaps are drawn without a colour filter.
     */
    private Paint filterPaint = null;
    /**
     * Reused by onDraw for each bitmap's source rectangle; only right and bottom change per
     * bitmap.
     */
    private final Rect bitmapBounds = new Rect();

    /**
     * When true onDraw paints nothing; set by showBlank, cleared by a non-empty setScreenList.
     */
    private boolean blank = false;

    public TouchImageView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        blank = false;
        Log.d(TAG, "TouchImageView created.");
        // semi-transparent black shadow
        bgPaint.setColor(0x60000000);

        super.setClickable(true);

        this.context = context;

        // The scale detector and gesture detector are both fed from the touch listener below,
        // which decides which one sees each event.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                Log.d(TAG, "onSingleTagUp");
                // The hit index is taken now, on the UI thread, from the current screenRects,
                // before any step changes them.
                final int index = hitTest(e.getX(), e.getY());
                // The animation thread only sleeps 20 ms per step; each step is posted to the UI
                // thread, which also draws and handles touches, and redraws with postInvalidate.
                new Thread(new Runnable() {

                    @Override
                    public void run()
                    {

                        // Zooms out only when currentScale equals maxScale exactly; otherwise it
                        // zooms in.
                        final float delta = (currentScale == maxScale) ? -.03f : 0.03f;
                        final float px = viewWidth / 2;
                        final float py = viewHeight / 2;

                        // Steps 1 to 11; the scale factors compound, so from scale 1 the product
                        // 1.03 * 1.06 * ... * 1.30 passes 4 at step 10 and applyScale clamps it to
                        // maxScale.
                        for (int step = 1; step < 12; step++)
                        {
                            final int i = step;
                            post(new Runnable() {

                                @Override
                                public void run()
                                {
                                    // On the last zoom-out step, centerImage restores minScale and
                                    // the centred position instead of scaling once more.
                                    if (i == 11 && delta < 0)
                                    {
                                        // reset zoom
                                        centerImage();
                                    }
                                    else
                                    {
                                        applyScale(1 + i * delta, px, py);
                                    }

                                    // Moves the tapped rect towards the view centre by the
                                    // remaining offset divided by the steps left, 11 at the first
                                    // step and 1 at the last, measured from screenRects as the
                                    // previous step's updateRect left them.
                                    if (delta > 0 && index > -1)
                                    {
                                        float cx = screenRects[index].centerX();
                                        float cy = screenRects[index].centerY();
                                        float tx = (viewWidth / 2 - cx) / (12 - i);
                                        float ty = (viewHeight / 2 - cy) / (12 - i);

                                        imageMatrix.postTranslate(tx, ty);
                                    }
                                    // updateRect runs here so the next step reads screenRects that
                                    // include this step's change.
                                    markDirty();
                                    updateRect();
                                    postInvalidate();
                                }
                            });

                            try
                            {
                                Thread.sleep(20);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                        .start();


                return true;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
                Log.d(TAG, "onLongPress detected");
                // Long presses go to the View's long-click handling.
                TouchImageView2.this.performLongClick();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                Log.i(TAG, "onSingleTapUp");
                int index = hitTest(e.getX(), e.getY());

                // The hit index selects the item because buildRects keeps the list order.
                if (TouchImageView2.this.screenList != null && index != -1
                    && TouchImageView2.this.listener != null)
                {
                    VersionInfo screen = (VersionInfo) screenList.get(index);

                    if (TouchImageView2.this.listener != null && screen != null)
                    {
                        TouchImageView2.this.listener.onScreenClick(screen.getMajor());
                    }
                }
                // performClick runs whether or not a screen was hit or a listener is set.
                TouchImageView2.this.performClick();

                return true;
            }
        });

        // Starting translation only; buildWorkspace and centerImage replace it once a list and a
        // size are known.
        imageMatrix.setTranslate(1f, 1f);
        matrixValues = new float[9];

        markDirty();

        this.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // With no list, the event is not consumed and reaches the View's own handling.
                if (TouchImageView2.this.screenList == null) return false;

                // The gesture detector is skipped during a pinch so taps and long presses are not
                // detected mid-scale.
                if (!scaleDetector.isInProgress())
                {
                    Log.i(TAG, "mScaleDetector is not in progress");

                    if (gestureDetector.onTouchEvent(event))
                    {
                        Log.d(TAG, "gestureDetector consumed event. return true.");
                        return true;
                    }
                }

                // The scale detector sees every event that reaches this point, and while a pinch
                // runs the drag code below is skipped.
                scaleDetector.onTouchEvent(event);
                if (scaleDetector.isInProgress())
                {
                    Log.d(TAG, "scaleDetector onTouchEvent still in progress, return true");
                    return true;
                }

                // update matrixValues[] after
                imageMatrix.getValues(matrixValues);

                float transX = matrixValues[Matrix.MTRANS_X];
                float transY = matrixValues[Matrix.MTRANS_Y];

                PointF curr = new PointF(event.getX(), event.getY());

                float deltaX;
                float deltaY;

                // Compared with getAction, so pointer-index bits in the action value affect which
                // case matches.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_UP:
                        touchMode = NONE;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = NONE;
                        break;

                    case MotionEvent.ACTION_DOWN:
                        Log.d(TAG, "ActionDown");

                        lastTouch.set(event.getX(), event.getY());
                        startTouch.set(lastTouch);
                        touchMode = DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.d(TAG, "ActionMove");
                        // A move after a pinch keeps SCALE and does not pan.
                        if (touchMode != DRAG) break;

                        Log.d(TAG, "ActionMove::DRAG");

                        deltaX = curr.x - lastTouch.x;
                        deltaY = curr.y - lastTouch.y;
                        Log.d(TAG, "deltaX:" + deltaX + ",deltaY:" + deltaY);

                        {
                            // Stays 0 when the scaled content is narrower than the view, so
                            // horizontal movement is dropped in that case.
                            float fixTransX = 0;

                            // Rounded so a size within half a pixel of the view size counts as
                            // filling it.
                            int scaleWidth = Math.round(contentWidth * currentScale);
                            int scaleHeight = Math.round(contentHeight * currentScale);

                            // Narrower than the view: only Y is clamped into [-minTransY, 0]; an
                            // in-range deltaY is kept as is.
                            if (scaleWidth < viewWidth)
                            {
                                if (transY + deltaY > 0)
                                {
                                    deltaY = -transY;
                                }
                                else if (transY + deltaY < -minTransY)
                                {
                                    deltaY = -(transY + minTransY);
                                }
                            }
                            else if (scaleHeight < viewHeight)
                            {
                                // Fills the width but not the height: vertical movement is dropped
                                // and X is clamped into [-minTransX, 0].
                                deltaY = 0;
                                if (transX + deltaX > 0)
                                {
                                    fixTransX = -transX;
                                }
                                else if (transX + deltaX < -minTransX)
                                {
                                    fixTransX = -(transX + minTransX);
                                }
                                else
                                {
                                    fixTransX = deltaX;
                                }
                            }
                            else
                            {
                                // Fills both dimensions: each axis is clamped separately, for
                                // example transX -900 with deltaX -100 and minTransX 960 gives
                                // fixTransX -60.
                                if (transX + deltaX > 0)
                                {
                                    fixTransX = -transX;
                                }
                                else if (transX + deltaX < -minTransX)
                                {
                                    fixTransX = -(transX + minTransX);
                                }
                                else
                                {
                                    fixTransX = deltaX;
                                }

                                if (transY + deltaY > 0)
                                {
                                    deltaY = -transY;
                                }
                                else if (transY + deltaY < -minTransY)
                                {
                                    deltaY = -(transY + minTransY);
                                }
                            }

                            imageMatrix.postTranslate(fixTransX, deltaY);
                        }

                        // Reset for next move ,update last to curr.
                        lastTouch.set(curr.x, curr.y);

                        // dirty flag for screenRects[] update
                        markDirty();
                        invalidate();

                        break;
                }
                return true;
            }
        });
    }

    /**
     * Returns the first rect in list order that contains the point, or -1; it reads screenRects as
     * the last updateRect left them.
     */
    private int hitTest(float x, float y)
    {
        if (screenRects != null)
        {
            for (int index = 0; index < screenRects.length; index++)
            {
                RectF rect = screenRects[index];
                logRect("hitTest x:" + x + ",Y:" + y, rect);
                if (rect.contains(x, y)) return index;
            }
        }

        return -1;
    }

    /**
     * Multiplies currentScale by mScaleFactor, clamps it, scales the matrix by the factor actually
     * allowed, then pulls the translation back into range when zooming out.
     */
    final void applyScale(float mScaleFactor, float focusX, float focusY)
    {
        float origScale = currentScale;
        currentScale *= mScaleFactor;
        float scaleFactor = mScaleFactor;

        // clamp to the zoom range
        if (currentScale > maxScale)
        {
            currentScale = maxScale;
            // Keeps the matrix scale equal to currentScale: from 3.5 with factor 1.5 the product
            // 5.25 clamps to 4 and the matrix gets 4 / 3.5, about 1.143.
            scaleFactor = maxScale / origScale;
        }
        else if (currentScale < minScale)
        {
            currentScale = minScale;
            scaleFactor = minScale / origScale;
        }

        // Equals contentWidth * currentScale - viewWidth because contentWidth is viewWidth - 2 *
        // marginX; for a 960x720 view with 960x540 content at scale 2 this gives 960 on X and 360
        // on Y.
        minTransX = viewWidth * currentScale - viewWidth - marginX * 2 * currentScale;
        minTransY = viewHeight * currentScale - viewHeight - marginY * 2 * currentScale;

        // If the scaled content is not larger than the view on some axis, the zoom is centred on
        // the view rather than the pinch point.
        if ((contentWidth * currentScale <= viewWidth) || (contentHeight * currentScale <= viewHeight))
        {
            Log.i(TAG, "onScale: postScale1:" + scaleFactor);
            imageMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);

            // Only zooming out can push content past its limits; one axis is corrected, Y when the
            // content is narrower than the view, otherwise X.
            if (scaleFactor < 1)
            {
                imageMatrix.getValues(matrixValues);
                float transX = matrixValues[Matrix.MTRANS_X];
                float transY = matrixValues[Matrix.MTRANS_Y];
                if (Math.round(contentWidth * currentScale) < viewWidth)
                {
                    if (transY < -minTransY)
                    {
                        imageMatrix.postTranslate(0, -(transY + minTransY));
                        Log.i(TAG, "adjust 1");
                    }
                    else if (transY > 0)
                    {
                        imageMatrix.postTranslate(0, -transY);
                        Log.i(TAG, "adjust 2");
                    }
                }
                else
                {
                    if (transX < -minTransX)
                    {
                        imageMatrix.postTranslate(-(transX + minTransX), 0);
                        Log.i(TAG, "adjust 3");
                    }
                    else if (transX > 0)
                    {
                        imageMatrix.postTranslate(-transX, 0);
                        Log.i(TAG, "adjust 4");
                    }
                }
            }
        }
        else
        {
            Log.i(TAG, "onScale: postScale2:" + scaleFactor);

            // Content larger than the view on both axes scales around the pinch focus, then both
            // axes are clamped when shrinking.
            imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            imageMatrix.getValues(matrixValues);
            float transX = matrixValues[Matrix.MTRANS_X];
            float transY = matrixValues[Matrix.MTRANS_Y];
            if (scaleFactor < 1)
            {
                if (transX < -minTransX)
                {
                    imageMatrix.postTranslate(-(transX + minTransX), 0);
                    Log.i(TAG, "adjust 5");
                }
                else if (transX > 0)
                {
                    imageMatrix.postTranslate(-transX, 0);
                    Log.i(TAG, "adjust 6");
                }

                if (transY < -minTransY)
                {
                    imageMatrix.postTranslate(0, -(transY + minTransY));
                    Log.i(TAG, "adjust 7");
                }
                else if (transY > 0)
                {
                    imageMatrix.postTranslate(0, -transY);
                    Log.i(TAG, "adjust 8");
                }
            }
        }
    }

    private void logRect(String title, RectF rect)
    {
        Log.d(TAG, title + ", left:" + rect.left + ",top:" + rect.top + ",right:" + rect.right + ",bottom:" + rect.bottom);
    }

    /**
     * Equal only if both lists exist, have the same size and match item by item on the four values
     * used for layout.
     */
    private boolean sameScreens(List screens)
    {
        if (screens == null || screenList == null || screens.size() != screenList.size())
            return false;
        else
        {
            for (int i = 0; i < screens.size(); i++)
            {

                VersionInfo newScreen = (VersionInfo) screens.get(i);
                VersionInfo oldScreen = (VersionInfo) screenList.get(i);

                if (newScreen.getBuild() != oldScreen.getBuild()
                    || newScreen.getMinor() != oldScreen.getMinor()
                    || newScreen.getRevision() != oldScreen.getRevision()
                    || newScreen.getServicePack() != oldScreen.getServicePack())
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Builds one rect per item: position is the offset from the bounding-box corner times scale,
     * inset by 5 pixels on each side, so an item at revision 1920 with minor 1920 at scale 0.5
     * gets left 965 and width 950.
     */
    private RectF[] buildRects(int workspaceWidth, int workspaceHeight, float scale, int left, int top,
                               List screens)
    {
        if (screens == null)
            return null;

        RectF[] rects = new RectF[screens.size()];
        for (int i = 0; i < rects.length; i++)
        {
            VersionInfo screen = (VersionInfo) screens.get(i);

            // Build screen rectangle in screen coordinates.
            float width = screen.getMinor() * scale - 10;
            float height = screen.getBuild() * scale - 10;

            float x = (screen.getRevision() - left) * scale + 5;
            float y = (screen.getServicePack() - top) * scale + 5;

            RectF screenRect = new RectF();
            screenRect.left = x;
            screenRect.top = y;
            screenRect.right = x + width;
            screenRect.bottom = y + height;

            rects[i] = screenRect;
        }

        // workspace size in view pixels, used by centerImage
        this.workspaceWidth = workspaceWidth * scale;
        this.workspaceHeight = workspaceHeight * scale;

        return rects;
    }

    /*
     * this is the baseline to put image at center, initial, reset, etc.
     */
    final void centerImage()
    {
        // Nothing to centre until buildRects has set the workspace size.
        if (workspaceHeight == -1 || workspaceWidth == -1) return;

        // setScale replaces the whole matrix, discarding any zoom or pan.
        imageMatrix.setScale(minScale, minScale);

        currentScale = minScale;

        // Center Image in TouchImageView.
        marginY = viewHeight - workspaceHeight;
        // With a 960x720 view and a 960x540 workspace the margins become 0 and 90.
        marginX = viewWidth - workspaceWidth;
        marginY = marginY / 2.0f;
        marginX = marginX / 2.0f;

        imageMatrix.postTranslate(marginX, marginY);

        // These equal the workspace size because the margins were derived from it.
        contentWidth = viewWidth - 2 * marginX;
        contentHeight = viewHeight - 2 * marginY;

        // minimal translate delta on X and Y
        minTransX = viewWidth * currentScale - viewWidth - marginX * 2 * currentScale;
        minTransY = viewHeight * currentScale - viewHeight - marginY * 2 * currentScale;

        // dirty flag for screenRects[] update
        markDirty();
    }

    /**
     * Finds the items' bounding box, picks the scale that fits it in the view, builds baseRects
     * and screenRects, then recentres and caches the list.
     */
    private void buildWorkspace(List screens)
    {
        Log.d(TAG, "rebuilding multiple screen workspace");

        // left and top start at 0, so the box always includes the origin: items starting at x 100
        // still leave a 100-unit gap on the left.
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;

        for (int i = 0; i < screens.size(); i++)
        {
            VersionInfo screen = (VersionInfo) screens.get(i);

            int x = screen.getRevision(); // Left
            int y = screen.getServicePack();

            int width = screen.getMinor();
            int height = screen.getBuild();

            if (x < left) left = x;
            if (y < top) top = y;
            if ((x + width) > right) right = x + width;
            if ((y + height) > bottom) bottom = y + height;
        }

        int workspaceWidth = right - left;
        int workspaceHeight = bottom - top;

        // Fits the width first; a 1920x1080 box in a 960x400 view gives 0.5, but 540 exceeds 400,
        // so the height-fitting scale 400 / 1080, about 0.37, is used.
        float scale = viewWidth / workspaceWidth;

        // fit the height instead if fitting the width makes the workspace too tall.
        if (scale * workspaceHeight > viewHeight)
        {
            scale = viewHeight / workspaceHeight;
        }

        // Before the first onMeasure viewWidth and viewHeight are 0, so these rects are degenerate
        // until onMeasure rebuilds them.
        baseRects = buildRects(workspaceWidth, workspaceHeight, scale, left, top, screens);

        // screenRects must exist before updateRect maps into them.
        copyRects();

        centerImage();

        // cached for the sameScreens() check
        screenList = screens;

        Log.d(TAG, "finished building new workspace");
    }

    /**
     * Copies each rect so mapping into screenRects never changes baseRects.
     */
    private void copyRects()
    {
        if (baseRects != null)
        {
            screenRects = new RectF[baseRects.length];
            for (int i = 0; i < baseRects.length; i++)
            {
                screenRects[i] = new RectF(baseRects[i]);
            }
        }
    }

    final void markDirty()
    {
        rectsDirty = true;
    }

    // Recalculate screenRects from baseRects with the current matrix.
    final void updateRect()
    {
        // With no layout there is nothing to map.
        if (baseRects == null) return;

        // Reallocates when the rect count changed so each index has a target.
        if (screenRects == null || screenRects.length != baseRects.length)
        {
            copyRects();
        }

        if (rectsDirty)
        {
            float[] mValues = new float[9];
            imageMatrix.getValues(mValues);

            Log.d(TAG, "Start updateRect");
            Log.d(TAG, "MSCALE_X" + mValues[Matrix.MSCALE_X]);
            Log.d(TAG, "MSCALE_Y" + mValues[Matrix.MSCALE_Y]);
            Log.d(TAG, "MTRANS_X" + mValues[Matrix.MTRANS_X]);
            Log.d(TAG, "MTRANS_Y" + mValues[Matrix.MTRANS_Y]);
            float mscaleX = mValues[Matrix.MSCALE_X];
            float mscaleY = mValues[Matrix.MSCALE_Y];

            // An infinite or NaN scale leaves screenRects unchanged and rectsDirty set, so a later
            // call tries again.
            if (Float.isInfinite(mscaleX) || Float.isNaN(mscaleX)
                || Float.isInfinite(mscaleY) || Float.isNaN(mscaleY)) return;

            for (int i = 0; i < baseRects.length; i++)
            {
                RectF screenRect = screenRects[i];
                RectF baseRect = baseRects[i];

                logRect("before mapRect on isIdentity()" + imageMatrix.isIdentity()
                        + ", Matrix:" + imageMatrix.toShortString(), screenRect);

                // Writes the mapped base rect into the existing screen rect object, so references
                // to screenRects see the new values.
                imageMatrix.mapRect(screenRect, baseRect);

                logRect("after mapRect", screenRect);
            }

            rectsDirty = false;
            Log.d(TAG, "Recalculate the hitRect");
        }

    }

    /**
     * Only drawing is suppressed; screenList stays, so touches are still handled.
     */
    public void showBlank()
    {
        blank = true;
        invalidate();
    }

    public RectF[] getRenderingScreenSize()
    {
        // Brings screenRects up to date with the matrix before they are returned.
        updateRect();

        return screenRects;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (blank) return;
        // Nothing is drawn until setBitmapList has supplied bitmaps.
        if (bitmaps == null) return;

        int save = canvas.save();
        updateRect();

        bitmapBounds.left = 0;
        bitmapBounds.top = 0;

        // bitmaps needs a non-null entry for every index of screenRects.
        for (int i = 0; i < screenRects.length; i++)
        {
            Bitmap bitmap = bitmaps[i];
            bitmapBounds.right = bitmap.getWidth();
            bitmapBounds.bottom = bitmap.getHeight();

            RectF dest = screenRects[i];

            // The shadow is the rect shifted 5 pixels right and down, drawn first so the bitmap
            // covers all but its offset edge.
            canvas.drawRect(dest.left + 5, dest.top + 5, dest.right + 5, dest.bottom + 5, bgPaint);
            canvas.drawBitmap(bitmap, bitmapBounds, dest, filterPaint);
        }

        canvas.restoreToCount(save);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "OnMeasure auto fit  :: Touch Image called");

        // Sub measure
        int fixedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int fixedHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The spec sizes are used whatever the measure mode.
        this.viewWidth = fixedWidth;
        this.viewHeight = fixedHeight;

        Log.d(TAG, "onMeausre Width:" + viewWidth + ", height:" + viewHeight);

        // Each measure with a list rebuilds the layout, and centerImage resets any zoom or pan.
        if (screenList != null)
        {
            buildWorkspace(screenList);
        }

        // win size changed...
        invalidate();
    }

    /**
     * Replaces the screen bitmaps, recycling the previous ones.
     * 
     * @param b the new bitmaps
     */
    public void setBitmapList(Bitmap[] b)
    {
        // Every bitmap of the previous array is recycled, even one also present in b.
        if (bitmaps != null) for (Bitmap bmp : bitmaps)
        {
            if (bmp != null && !bmp.isRecycled())
            {
                bmp.recycle();
            }
        }
        bitmaps = b;
        invalidate();
    }

    /**
     * Draw the bitmaps through the color filter if there is one.
     */
    public void setColorFilter(ColorMatrixColorFilter colorFilter)
    {
        // No invalidate here; the filter is used from the next draw.
        if (colorFilter == null)
        {
            filterPaint = null;
        }
        else
        {
            filterPaint = new Paint();
            filterPaint.setColorFilter(colorFilter);
        }
    }

    public void setMaxZoom(float x)
    {
        // Used by the next applyScale clamp and by the double-tap direction check; currentScale is
        // not adjusted here.
        maxScale = x;
    }

    public void setOnScreenClickListener(TouchImageView2Listener listener)
    {
        this.listener = listener;
    }

    public void setScreenList(List screens)
    {
        // A null or empty list blanks the view but keeps the previous screenList.
        if (screens == null || screens.size() == 0)
        {
            showBlank();
        }
        else
        {
            blank = false;
            // An identical layout keeps the current zoom and pan.
            if (!sameScreens(screens))
            {
                Log.d(TAG, "Rebuild multiple screen workspace.");
                buildWorkspace(screens);
                Log.d(TAG, "buildWorkspace called.");
            }
        }

    }
}
