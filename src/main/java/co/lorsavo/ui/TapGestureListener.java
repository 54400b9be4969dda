/*
 * Receives gesture callbacks for MouseTouchListener. A single tap sends a left click. A failure is
 * logged and passed to the fragment.
 */
package co.lorsavo.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import app.layout.MouseEventType;
import co.lorsavo.command.CommandSender;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MouseTouchListener touchListener;
	
	TapGestureListener(MouseTouchListener touchListener) {
		this.touchListener = touchListener;
	}
	
	public boolean onSingleTapUp(MotionEvent e) {
		try {
			CommandSender.getInstance().sendMouseCommand(MouseEventType.LEFT_BUTTON_CLICK, null, null);														
		} catch(Exception ex){
			Log.e("tab", ex.getMessage(), ex);
			touchListener.fragment.handleError(ex, true, true);
		}
		// Returning true from a tap makes MouseTouchListener return early, so its own down and up
		// handling is skipped for that event.
		return true;
	}

	public void onLongPress(MotionEvent e) {
	}

	public void onShowPress(MotionEvent e) {
	}

}
