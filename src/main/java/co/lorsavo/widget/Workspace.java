/*
 * Lays out its children as full-width screens at x = i * width and shows one of them by scrolling.
 * Touch handling has two stages: onInterceptTouchEvent takes the gesture from the children once a
 * horizontal move passes the touch slop, and onTouchEvent then follows the finger. On release it
 * picks a target screen by velocity or position. snapToScreen animates there with a Scroller
 * stepped by a posted Runnable, calling onScreenChanging at the start and onScreenChanged when the
 * scroll ends.
 */
package co.lorsavo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out side by side, one screen wide each, and shows one of them. A horizontal
 * drag moves between screens; on release a fling or a drag past half a screen changes the screen.
 */
public class Workspace extends ViewGroup {

	public interface OnScreenChangeListener {
		void onScreenChanging(View currview, int newScreenIndex);

		void onScreenChanged(View view, int newScreenIndex);
	}

	/**
	 * Pixels per second, matching computeCurrentVelocity(1000) in onTouchEvent.
	 */
	private static final int SNAP_VELOCITY = 600;

	/**
	 * Clamped to 0 through childCount - 1 wherever it is set.
	 */
	private int currentScreen;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private OnScreenChangeListener listener;
	private float lastMotionX;
	private float lastMotionY;
	private boolean dragging;
	private int touchSlop;

	/**
	 * Steps the scroller every 16 ms until it finishes, then reports the new screen.
	 */
	private final Runnable scrollStep = new Runnable() {
		public void run() {
			// computeScrollOffset returns false once the scroll is done, so the last step reports
			// the change instead of posting itself again.
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				// About one frame at 60 frames per second.
				postDelayed(this, 16);
			} else
				screenChanged();
		}
	};

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenChangeListener(OnScreenChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is measured to exactly the workspace's own size, so every screen fills it.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		// While an animation runs, the scroller owns the position; otherwise the layout re-aligns
		// to the current screen, for example after a width change.
		if (scroller.isFinished())
			scrollTo(currentScreen * width, 0);
	}

	/**
	 * Scrolls to the screen; the listener hears of it when the scroll ends.
	 */
	public void setCurrentScreen(int screen) {
		snapToScreen(screen, 300);
	}

	/**
	 * Jumps to the screen at once and reports it.
	 */
	public void setCurrentScreenNow(int screen) {
		removeCallbacks(scrollStep);
		scroller.forceFinished(true);
		// With no children, the min gives -1 and the max turns it into 0.
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		// Unlike setCurrentScreen, both listener calls happen synchronously here.
		if (listener != null)
			listener.onScreenChanging(getChildAt(currentScreen), currentScreen);
		scrollTo(currentScreen * getWidth(), 0);
		screenChanged();
	}

	private void snapToScreen(int screen, int duration) {
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		if (listener != null)
			listener.onScreenChanging(getChildAt(currentScreen), currentScreen);
		// Any running scroll is stopped first, so two step runnables never run at the same time.
		removeCallbacks(scrollStep);
		scroller.forceFinished(true);
		// With width 480, current scroll 700 and target screen 1, delta = 480 - 700 = -220, a
		// scroll 220 pixels to the left.
		int delta = currentScreen * getWidth() - getScrollX();
		// A zero delta gets zero duration, so the first step finishes and reports right away.
		scroller.startScroll(getScrollX(), 0, delta, 0, delta == 0 ? 0 : duration);
		post(scrollStep);
	}

	private void screenChanged() {
		if (listener != null)
			listener.onScreenChanged(getChildAt(currentScreen), currentScreen);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			lastMotionY = ev.getY();
			// A touch during a running scroll is taken at once, so the finger can catch the moving
			// screens.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - lastMotionX);
			// A drag starts only when a move passes the slop and is more horizontal than vertical;
			// vertical moves stay with the children.
			if (dx > touchSlop && dx > Math.abs(ev.getY() - lastMotionY)) {
				dragging = true;
				// Resets the start point, so onTouchEvent measures its first delta from here
				// rather than from the down position.
				lastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The tracker lasts one gesture: it is obtained on the first event and recycled on up or
		// cancel.
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(scrollStep);
			scroller.forceFinished(true);
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta, which scrolls toward later screens.
			int delta = (int) (lastMotionX - ev.getX());
			lastMotionX = ev.getX();
			int max = (getChildCount() - 1) * getWidth();
			// Clamped so dragging stops at the first and last screens.
			scrollTo(Math.max(0, Math.min(getScrollX() + delta, max)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getXVelocity();
			// At least 1, so the division below never divides by zero before the first layout.
			int width = Math.max(getWidth(), 1);
			// A fast rightward fling goes back one screen only if the view is already left of the
			// current screen, and a fast leftward fling goes forward likewise. Otherwise the
			// nearest screen wins by rounding: with width 480 and scroll 700, (700 + 240) / 480 =
			// 1.
			if (velocity > SNAP_VELOCITY && getScrollX() < currentScreen * width)
				snapToScreen(currentScreen - 1, 300);
			else if (velocity < -SNAP_VELOCITY && getScrollX() > currentScreen * width)
				snapToScreen(currentScreen + 1, 300);
			else
				snapToScreen((getScrollX() + width / 2) / width, 300);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
