package co.lorsavo.ui;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/**
 * Process-wide wake lock held while the remote control is connected, so commands keep going out
 * when the screen dims; the screen itself follows keepScreenOnPref. acquire() and release() are
 * counted.
 */
public class ScreenLock {
	private static final ScreenLock instance = new ScreenLock();
	private PowerManager.WakeLock wakeLock;
	private int holders;

	private ScreenLock() {
	}

	public static ScreenLock getInstance() {
		return instance;
	}

	public synchronized void acquire() {
		if (holders++ == 0 && getWakeLock() != null)
			wakeLock.acquire();
	}

	public synchronized void release() {
		if (holders > 0 && --holders == 0 && wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
	}

	private PowerManager.WakeLock getWakeLock() {
		if (wakeLock == null) {
			try {
				// The application of this process; the callers pass no context.
				Context app = (Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null);
				PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
				wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "oneid:ScreenLock");
			} catch (Exception e) {
				Log.e("tab", "no wake lock: " + e, e);
			}
		}
		return wakeLock;
	}
}
