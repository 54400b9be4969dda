/*
 * Sends the pending view's key code each time it runs, then reposts itself 80 ms later until its
 * callbacks are removed.
 */
package co.lorsavo.ui;

import android.os.SystemClock;

class KeyRepeatRunnable implements Runnable {

	final MouseFragment fragment;

	KeyRepeatRunnable(MouseFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		if (fragment.pendingView != null) {
			fragment.sendKeyCode(fragment.pendingView);
		}
		fragment.keyRepeatHandler.postAtTime(this, SystemClock.uptimeMillis() + 80);
	}

}
