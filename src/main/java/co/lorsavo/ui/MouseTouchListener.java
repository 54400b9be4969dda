/*
 * Turns finger movement on a touchpad view into remote mouse commands. A GestureDetector sees each
 * event first, and a single tap is consumed there as a left click. While the finger stays within
 * the sensitivity radius, holding past the first delay sends a left button down, and holding past
 * the second delay sends a right click. Every move sends the rounded pixel delta since the last
 * sent position. The fragment is suspended on the first move and resumed only on paths that break
 * out of the switch.
 */
package co.lorsavo.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import app.layout.MouseEventType;
import co.lorsavo.command.CommandSender;
import co.lorsavo.format.Utils;

class MouseTouchListener implements View.OnTouchListener {
	
	final MouseFragment fragment;

	float lastX, lastY, downX, downY;
	long downTime;
	GestureDetector gestureDetector;
	boolean leftButtonDown, rightClickSent, moved, moveStarted;

	MouseTouchListener(MouseFragment fragment) {
		this.fragment = fragment;
		this.leftButtonDown = false;
		this.rightClickSent = false;
		this.moved = false;
		this.moveStarted = false;
		this.gestureDetector = new GestureDetector(fragment.getActivity(),
				new TapGestureListener(this));
	}

	public boolean onTouch(View view, MotionEvent event) {

		// A true result here means the detector took the event, such as a single tap, so none of
		// the state below is updated.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}		
		
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				downX = event.getX();
				downY = event.getY();
				downTime = event.getEventTime();
				leftButtonDown = false;
				rightClickSent = false;
				moved = false;
				return true;

			case MotionEvent.ACTION_MOVE:
			{
				Log.v("tab", "MouseMove");
				
				if (!moveStarted) {
					fragment.suspend();
					moveStarted = true;
				}
				
				// Once any move passes the sensitivity radius from the down point, moved stays
				// true and the long-press timers no longer apply for this gesture.
				if (!moved) {
					moved = Math.abs(event.getX() - downX) > MouseFragment.sensitivity
							|| Math.abs(event.getY() - downY) > MouseFragment.sensitivity;

					if (!moved) {
						long time = event.getEventTime() - downTime;
						
						if (!rightClickSent && time > MouseFragment.secondDelay) {
							try {
								rightClickSent = true;
								CommandSender.getInstance().sendMouseCommand(MouseEventType.RIGHT_BUTTON_CLICK, null, null);															
								Utils.vibrate(fragment.getActivity(), true);
							} catch(Exception ex){
								Log.e("tab", ex.getMessage(), ex);
								fragment.handleError(ex, true, true);
							}
						}
						else if (!leftButtonDown && time > MouseFragment.firstDelay) {
							try {
								leftButtonDown = true;
								CommandSender.getInstance().sendMouseCommand(MouseEventType.LEFT_BUTTON_DOWN, null, null);																			
								Utils.vibrate(fragment.getActivity(), false);
							} catch(Exception ex){
								Log.e("tab", ex.getMessage(), ex);
								fragment.handleError(ex, true, true);
							}
						}
					}
				} 
								
				// Rounding a small delta can give zero, as with 0.4 px, and then lastX is left as
				// it was. The movement therefore builds up, for example to 1.7 px, which rounds to
				// 2, before a move is sent.
				int offsetx = Math.round(event.getX() - lastX);
				int offsety = Math.round(event.getY() - lastY);

				Log.v("tab",
						"MouseMove, the offsetx :" + offsetx + " the offsety:"
								+ offsety);

				if ((offsetx != 0) || (offsety != 0)) {
					lastX = event.getX();
					lastY = event.getY();
					try {
						CommandSender.getInstance().sendMouseCommand(MouseEventType.MOVE, Integer
								.toString(offsetx), Integer.toString(offsety));																
					} catch(Exception ex){
						Log.e("tab", ex.getMessage(), ex);
						fragment.handleError(ex, true, true);
					}
					return true;
				}
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// When the left button was pressed by a hold, release sends the button up and
				// returns without reaching resume().
				if (leftButtonDown) {
					try {						
						CommandSender.getInstance().sendMouseCommand(MouseEventType.LEFT_BUTTON_UP, null, null);						
						return true;
					}
					catch (Exception ex) {
						Log.e("tab", ex.getMessage(), ex);
						fragment.handleError(ex, true, true);
						return true;
					}
				}				
				break;
			}
			
			// Reached only after a move whose deltas round to zero, or an up or cancel with no
			// left button held.
			fragment.resume();
			moveStarted = false;
		} catch (Exception e) {
			// ignored
		}
		
		return false;		
	}

}
