/*
 * Stand-in for the old analytics tracker (only the members the app calls). It sends nothing:
 * it keeps the page views and custom variables it is given, and dispatch clears the page views.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	final List<String> pageViews = new ArrayList<String>();
	final List<String> customVars = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	/** Starts the tracker for an account with a dispatch period in seconds. */
	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
	}

	/** Sets a custom variable in a slot and scope. */
	public void setCustomVar(int index, String name, String value, int scope) {
		synchronized (customVars) {
			customVars.add(index + ":" + name + "=" + value);
		}
	}

	/** Tracks a page view. */
	public void trackPageView(String page) {
		synchronized (pageViews) {
			pageViews.add(page);
		}
	}

	/** Dispatches the queued page views. */
	public void dispatch() {
		synchronized (pageViews) {
			pageViews.clear();
		}
	}
}
