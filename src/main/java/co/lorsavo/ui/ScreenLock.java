package co.lorsavo.ui;

import android.content.Context;
import android.os.PowerManager;

import co.lorsavo.HttpClientFactory;

/**
 * Process-wide wake lock held while the remote control is connected, so commands keep going out
 * when the screen dims; the screen itself follows keepScreenOnPref. The wake lock counts acquire()
 * and release() calls.
 */
public class ScreenLock {
	private static final ScreenLock instance = new ScreenLock();
	private PowerManager.WakeLock wakeLock;

	private ScreenLock() {
	}

	public static ScreenLock getInstance() {
		return instance;
	}

	public synchronized void acquire() {
		if (getWakeLock() != null)
			wakeLock.acquire();
	}

	public synchronized void release() {
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
	}

	/**
	 * Made from the application context the key store was built with (the session's login built
	 * it); null before that.
	 */
	private PowerManager.WakeLock getWakeLock() {
		Context app = HttpClientFactory.getAppContext();
		if (wakeLock == null && app != null) {
			PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "oneid:ScreenLock");
		}
		return wakeLock;
	}
}
