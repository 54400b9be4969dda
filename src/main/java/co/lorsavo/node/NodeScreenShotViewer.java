/*
 * Shows a screenshot of the active session's node and lets the user pan it, pinch-zoom it and
 * share it. onCreate shows a progress dialog and, after 200 ms, posts a starter that runs the
 * fetch on a background thread. Results come back as tasks posted to the handler field; on success
 * they set the image and keep the raw bytes. Touch gestures rebuild currentMatrix from savedMatrix
 * and apply it to the image. Sharing writes the kept bytes to a JPEG in the app's external cache
 * folder and sends its file URI through a chooser.
 */
package co.lorsavo.node;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.Toast;

import co.lorsavo.OneIdApplication;
import co.lorsavo.data.NodeManager;
import co.lorsavo.format.ActivityHelper;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.MenuIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.SessionManager;
import co.lorsavo.ui.FragmentHost;
import co.lorsavo.ui.HeaderFragment;
import co.lorsavo.widget.Workspace;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NodeScreenShotViewer extends FragmentActivity implements
        OnTouchListener, FragmentHost {
    ImageView imageView;
    private ActivityHelper navigationHelper;
    private NodeManager nodeManager;
    /**
     * This matrix is applied to the image. savedMatrix holds its value from the start of the
     * gesture, so each move is applied to that base rather than accumulated.
     */
    Matrix currentMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * The touch mode is 0 for none, 1 for drag and 2 for zoom; onTouch sets it.
     */
    int touchMode = 0;
    /**
     * Built together with the activity, so runnables posted from the fetcher thread run on the UI
     * thread.
     */
    Handler handler = new Handler();
    PointF midPoint = new PointF();
    PointF startPoint = new PointF();
    /**
     * The finger spacing when the zoom began; it is the divisor for the scale.
     */
    float zoomStartDistance;
    ProgressDialog progressDialog;
    /**
     * Raw image bytes kept for sharing; they stay null until a fetch succeeds.
     */
    byte[] screenshotBytes;

    /**
     * Distance between the first two pointers. It is called only on a second finger down and in
     * zoom moves, where at least two pointers are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes data to screenshot-oneid.jpg under <storage>/Android/data/<package>/cache/ and
     * returns that file's path. It returns null if storage stays unavailable or if any step
     * throws, including when data is still null; in that case the exception is also toasted and
     * logged.
     */
    private String saveToCache(byte[] data) {
        String path = null;
        File dir = null;
        int i = 0;
        int x = 0;
        try {
            // retry a few times while the external storage directory is not available
            for (i = 0; i < 3; i++) {
                dir = Environment.getExternalStorageDirectory();
                if (dir == null) {
                    Thread.sleep(200);
                } else {
                    break;
                }
            }
            // i reaches 3 only when all three attempts returned null, after about 600 ms of
            // sleeping.
            if (i == 3) {
                return path;
            }
            String dirPath = dir.getPath() + "/Android/data/" + getPackageName()
                    + "/cache/";
            Log.v("NodeScreenShotViewer", "The path is :" + dirPath );
            dir = new File(dirPath);
            // Existence is confirmed by polling below, with up to three 50 ms waits.
            dir.mkdirs();
            // make sure the dir has been created
            for (x = 0; !dir.exists() && x < 3; x++) {
                Thread.sleep(50);
            }
            // Reaching x == 3 means all three waits were spent, and that is treated as a failure.
            if (x == 3) {
                // if the path doesn't exist, then don't bother create the no
                // media file
                throw new Exception("file path created failed!");
            }
            try {
                // create a .nomedia marker file in the cache folder
                new File(dir, ".nomedia").createNewFile();
            } catch (Exception e) {
                // just ignore this exception
            }
            File file = new File(dir, "screenshot-oneid.jpg");
            // Any earlier copy is removed before the new bytes are written.
            file.delete();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                // Closed in finally, so a failed write does not leave the stream open.
                out.close();
            }
            path = file.getPath();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            Log.e("NodeScreenShotViewer", e.getMessage(), e);
        }
        return path;
    }

    /**
     * Stores the midpoint of the first two pointers, which is the pivot for zoom scaling.
     */
    private void calculateMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }

    @Override
    public HeaderFragment getHeaderFragment() {
        return null;
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public Workspace getWorkspace() {
        return null;
    }

    @Override
    public ActivityHelper getNavigationHelper() {
        return navigationHelper;
    }

    @Override
    public void onWindowClosed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationHelper = ActivityHelper.create(this);
        setContentView(LayoutIds.activity_screenshot);
        try {
            // If the node manager cannot be obtained, the error is toasted and the activity
            // finishes before any view is wired up or any fetch is scheduled.
            nodeManager = ((OneIdApplication) getApplication()).getNodeManager();
        } catch (Exception e) {
            Log.e("NodeScreenShotViewer",e.getMessage(), e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        imageView = (ImageView) findViewById(ViewIds.screenshot_viewer);
        imageView.setOnTouchListener(this);
        // The dialog is indeterminate and cancelable, and the fetcher dismisses it when it ends.
        progressDialog = ProgressDialog.show(this, "", getString(StringResources.wait_for_cmd), true, true);
        // The fetch starts 200 ms later through ScreenShotStarter, which moves the network work
        // off the UI thread.
        handler.postDelayed(new ScreenShotStarter(this), 200);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.screenshot_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rval = true;
        if (item.getItemId() == ViewIds.menu_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The bytes are written again each time share is chosen. A null path shows a storage
            // toast and falls back to the superclass.
            String path = saveToCache(screenshotBytes);
            if (path == null) {
                Log.v("NodeScreenShotViewer", "path is null, external storage not ready");
                Toast.makeText(this, "storage not available!", Toast.LENGTH_SHORT).show();
                rval = super.onOptionsItemSelected(item);
            } else {
                Log.d("NodeScreenShotViewer", "cache path:" + path );
                // The subject uses the name of the node found by the active session's title, and
                // the text carries the current date and time.
                String caption = nodeManager.findNode(SessionManager.getInstance().getActiveSession().getTitle()).getName();
                intent.putExtra(Intent.EXTRA_SUBJECT,getString(StringResources.screenshot_share_subject, caption) );
                intent.putExtra(Intent.EXTRA_TEXT,getString( StringResources.screenshot_share_text, SimpleDateFormat.getDateTimeInstance().format(new Date())));
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
                try {
                    startActivity(Intent.createChooser(intent, getString(StringResources.menu_share)));
                } catch (ActivityNotFoundException ex) {
                    // If no activity is found, the error is only logged and true is still
                    // returned.
                    Log.e("NodeScreenShotViewer",ex.getMessage(), ex);
                }
            }
        } else {
            rval = super.onOptionsItemSelected(item);
        }
        return rval;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        navigationHelper.setupActivity();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index, so second-finger events match the POINTER_DOWN and
        // POINTER_UP cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // One finger down starts a drag from the current matrix.
                savedMatrix.set(currentMatrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("NodeScreenShotViewer", "mode=DRAG");
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and moves are ignored until a new first finger
            // comes down.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                Log.d("NodeScreenShotViewer", "mode=NONE");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomStartDistance = spacing(event);
                Log.d("NodeScreenShotViewer", "oldDist=" + zoomStartDistance);
                // Two fingers closer than 10 pixels do not start a zoom, which keeps the scale
                // divisor away from zero.
                if (zoomStartDistance > 10f) {
                    savedMatrix.set(currentMatrix);
                    calculateMidPoint(midPoint, event);
                    touchMode = 2;
                    Log.d("NodeScreenShotViewer", "mode=ZOOM");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // For a drag, the saved matrix is shifted by the offset from the start point;
                    // a move from (100,100) to (130,90) shifts it by (30,-10).
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (touchMode == 2) {
                    float newDist = spacing(event);
                    Log.d("NodeScreenShotViewer", "newDist=" + newDist);
                    if (newDist > 10f) {
                        currentMatrix.set(savedMatrix);
                        // The scale is relative to the start of the zoom: a spacing of 100 px
                        // growing to 150 px gives 1.5, applied around the midpoint fixed when the
                        // zoom began.
                        float scale = newDist / zoomStartDistance;
                        currentMatrix.postScale(scale, scale, midPoint.x,
                                midPoint.y);
                    }
                }
                break;
        }
        // The matrix is applied after every event. Returning true keeps the view receiving the
        // rest of the gesture.
        view.setImageMatrix(currentMatrix);
        return true;
    }
}
