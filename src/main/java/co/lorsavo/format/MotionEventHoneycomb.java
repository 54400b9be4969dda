package co.lorsavo.format;

import android.view.MotionEvent;

/**
 * Passes the index straight to the MotionEvent's indexed methods. MotionEventCompat calls these
 * only after confirming they exist.
 */
class MotionEventHoneycomb {
	public MotionEventHoneycomb() {
	}

	public static float getX(MotionEvent event, int id) {
		return event.getX(id);
	}

	public static float getY(MotionEvent event, int id) {
		return event.getY(id);
	}

	public static int getPointerId(MotionEvent event, int id) {
		return event.getPointerId(id);
	}

	public static int findPointerIndex(MotionEvent event, int id) {
		return event.findPointerIndex(id);
	}
}
