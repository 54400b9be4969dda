package co.lorsavo.ui;

import android.view.MotionEvent;

/**
 * Same drag logic on the X axis. Leftward motion sends the getUpKeyCode value and rightward motion
 * the getDownKeyCode value.
 */
class HorizontalScrollTouchListener extends VerticalScrollTouchListener {

	HorizontalScrollTouchListener(MouseFragment fragment) {
		super(fragment);
	}
	
	float getPosition(MotionEvent m) {
		return m.getX();
	}
	
	// key code sent for scrolling left
	int getUpKeyCode() {
		return 37;
	}
	
	// key code sent for scrolling right
	int getDownKeyCode() {
		return 39;
	}

}
