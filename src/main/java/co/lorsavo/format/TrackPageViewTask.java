package co.lorsavo.format;

import android.util.Log;

/**
 * Sends one page view to the GoogleAnalyticsUtils tracker. trackPageView runs it on a new thread,
 * off the caller's thread.
 */
class TrackPageViewTask implements Runnable {
	final GoogleAnalyticsUtils analyticsUtils;

	private final String pageName;

	TrackPageViewTask(GoogleAnalyticsUtils analyticsUtils,
			String pageName) {
		this.analyticsUtils = analyticsUtils;
		this.pageName = pageName;
	}

	@Override
	public void run() {
		try {
			analyticsUtils.tracker.trackPageView(pageName);
			Log.d("GoogleAnalyticsUtils", "Analytics trackPageView: " + pageName);
		} catch (Exception exception) {
			Log.w("GoogleAnalyticsUtils",
					"Analytics trackPageView error: " + pageName, exception);
		}
	}
}
