/*
 * Starts and stops key repeat for a pressed view, using the runnable and handler shared through
 * the fragment.
 */
package co.lorsavo.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class KeyRepeatTouchListener implements View.OnTouchListener {

	final MouseFragment fragment;

	KeyRepeatTouchListener(MouseFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onTouch(View v, MotionEvent m) {
		try {
			switch (m.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fragment.pendingView = v;
				// Removing any queued run first keeps a single repeat chain, even if a second down
				// arrives before an up.
				fragment.keyRepeatHandler.removeCallbacks(fragment.repeatRunnable);
				fragment.keyRepeatHandler.postAtTime(fragment.repeatRunnable,
						SystemClock.uptimeMillis() + 300);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				fragment.keyRepeatHandler.removeCallbacks(fragment.repeatRunnable);
				fragment.pendingView = null;
				break;
			}
		} catch (Exception e) {
			// ignored
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
