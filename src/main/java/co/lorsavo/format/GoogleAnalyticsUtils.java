package co.lorsavo.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

public class GoogleAnalyticsUtils {
	private static GoogleAnalyticsUtils instance;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	/**
	 * The first call builds the instance from the application context, so the static field holds
	 * no Activity; contexts on later calls are ignored.
	 */
	public static GoogleAnalyticsUtils getInstance(Context context) {

		if (instance == null) {
			instance = new GoogleAnalyticsUtils(context.getApplicationContext());
		}

		return instance;
	}

	public void dispatch() {
		tracker.dispatch();
	}

	public void trackPageView(String page) {
		// Each page view runs on a new thread; TrackPageViewTask handles its errors.
		new Thread(new TrackPageViewTask(this, page)).start();
	}

	private GoogleAnalyticsUtils(Context context) {
		// Create the tracker
		tracker = com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 20, context);
		// Check if this is the first run so we can track apiLevel and model
		Log.d("GoogleAnalyticsUtils", "Initializing Analytics");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// use firstRun flag to track model only on first run
		if (prefs.getBoolean("firstRun", true) == true) {
			Log.d("GoogleAnalyticsUtils", "Analytics firstRun");

			int apiLevelSDK = Build.VERSION.SDK_INT;
			String apiLevel = Integer.toString(apiLevelSDK);

			String model = android.os.Build.MODEL;
			tracker.setCustomVar(1, "apiLevel", apiLevel, 1);
			tracker.setCustomVar(2, "model", model, 1);
			// Set Flage so we know we've executed at least once
			prefs.edit().putBoolean("firstRun", false).commit();
		}

	}

}
