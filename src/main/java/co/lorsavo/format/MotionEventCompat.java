/*
 * Reads pointer coordinates and ids from a MotionEvent. A reflection check in the static block
 * picks indexed calls through MotionEventHoneycomb or, if those are missing, single-pointer
 * fallbacks.
 */
package co.lorsavo.format;

import android.view.MotionEvent;

public class MotionEventCompat {

	static {

		try {
			Class<?> cls = MotionEvent.class;
			// Only checks that the method exists. NoSuchMethodException means the indexed pointer
			// calls are unavailable.
			cls.getMethod("getPointerId", Integer.TYPE);

			pointerIdSupported = true;
		} catch (NoSuchMethodException ex) {
			pointerIdSupported = false;
		}
	}

	public MotionEventCompat() {
	}

	public static float getX(MotionEvent event, int id) {
		return pointerIdSupported ? MotionEventHoneycomb.getX(event, id)
				: event.getX();
	}

	public static float getY(MotionEvent event, int id) {
		return pointerIdSupported ? MotionEventHoneycomb.getY(event, id)
				: event.getY();
	}

	public static int getPointerId(MotionEvent event, int id) {
		return pointerIdSupported ? MotionEventHoneycomb.getPointerId(event, id)
				: 0;
	}

	public static int findPointerIndex(MotionEvent event, int id) {
		// The fallback knows only pointer 0: id 0 gives index 0 and any other id gives -1.
		return pointerIdSupported ? MotionEventHoneycomb.findPointerIndex(event, id)
				: (id != 0 ? -1 : 0);
	}

	/**
	 * Has no initializer, so the value set in the static block stands.
	 */
	public static boolean pointerIdSupported;
}
