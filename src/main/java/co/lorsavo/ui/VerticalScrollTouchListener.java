/*
 * Turns drag movement into key events. Each move sends a key down for the direction of travel, and
 * lifting the finger sends one key up for the last direction. Subclasses choose the axis and the
 * codes.
 */
package co.lorsavo.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import app.layout.KeyEventType;

class VerticalScrollTouchListener implements View.OnTouchListener {

	final MouseFragment fragment;
	
	float lastPosition;
	/**
	 * Zero means no key down has been sent since the last touch down, so lifting sends no key up.
	 */
	int keyCode;
	
	VerticalScrollTouchListener(MouseFragment fragment) {
		this.fragment = fragment;
	}

	float getPosition(MotionEvent m) {
		return m.getY();
	}
	
	// key code sent for scrolling up
	int getUpKeyCode() {
		return 38;
	}
	
	// key code sent for scrolling down
	int getDownKeyCode() {
		return 40;
	}
	
	public boolean onTouch(View v, MotionEvent m) {
		try {
			switch(m.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				lastPosition = getPosition(m);
				keyCode = 0;
				break;
				
			case MotionEvent.ACTION_UP:
				if (keyCode != 0) {
					fragment.sendEvent(KeyEventType.KEY_UP, Integer.toString(keyCode));
				}
				break;
				
			case MotionEvent.ACTION_MOVE:
				float offset = getPosition(m) - lastPosition;
				
				if (offset != 0) {				
					// A negative offset means the position decreased since the last move, as in
					// 120 to 115, which picks the up code.
					if (offset < 0) {
						keyCode = getUpKeyCode();
					} else {
						keyCode = getDownKeyCode();
					}
					
					// Updated on every non-zero move, so each further move sends another key down.
					lastPosition = getPosition(m);
					
					Log.v("tab", "scroller mode, offset:" + offset);
					
					fragment.sendEvent(KeyEventType.KEY_DOWN, Integer.toString(keyCode));
				}
				break;
			}
		} catch (Exception e) {
			// Any failure reports the event as not handled.
			return false;
		}
		
		return true;
	}

}
