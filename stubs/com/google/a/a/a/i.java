/*
 * Stand-in for the old analytics tracker (shrunk names as the app calls them). It sends nothing:
 * it keeps the page views and custom variables it is given, and dispatch clears the page views.
 */
package com.google.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {
	private static final i instance = new i();

	final List<String> pageViews = new ArrayList<String>();
	final List<String> customVars = new ArrayList<String>();

	public static i a() {
		return instance;
	}

	/** Starts the tracker for an account with a dispatch period in seconds. */
	public void a(String accountId, int dispatchPeriod, Context context) {
	}

	/** Sets a custom variable in a slot and scope. */
	public void a(int index, String name, String value, int scope) {
		synchronized (customVars) {
			customVars.add(index + ":" + name + "=" + value);
		}
	}

	/** Tracks a page view. */
	public void a(String page) {
		synchronized (pageViews) {
			pageViews.add(page);
		}
	}

	/** Dispatches the queued page views. */
	public void d() {
		synchronized (pageViews) {
			pageViews.clear();
		}
	}
}
