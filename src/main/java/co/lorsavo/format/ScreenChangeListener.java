/*
 * Workspace listener that follows screen changes. It looks up the fragment tagged with the new
 * index, idles the previous fragment and binds the new one through ActivityHelper.
 */
package co.lorsavo.format;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;
import co.lorsavo.ui.SessionBaseFragment;
import co.lorsavo.widget.Workspace;

//Implement the workspace handler

class ScreenChangeListener implements
		Workspace.OnScreenChangeListener {

	ScreenChangeListener(ActivityHelper activityHelper,
			Workspace workspace) {
		this.activityHelper = activityHelper;
		this.workspace = workspace;
	}

	@Override
	public void onScreenChanged(View view, int newScreenIndex) {
		Log.d("tab", "onScreenChanged, currScreenIndex:"
				+ activityHelper.currentScreen + ", newScreenIndex:"
				+ newScreenIndex);

		// A repeat index is ignored, so the same fragment is not idled and rebound.
		if (activityHelper.currentScreen == newScreenIndex) {
			Log.d("tab", "screen Index is same, quit onScreenChanged.");
			return;
		}

		// The index is stored even when no session exists, so a later call with the same index
		// returns early.
		activityHelper.currentScreen = newScreenIndex;

		final Session currSession = SessionManager.getInstance()
				.getActiveSession();

		if (currSession != null) {

			if (activityHelper.currentFragment != null)
				activityHelper.currentFragment.onIdle();

			// The tag is the screen index as text, which matches the tags assigned in
			// addModuleFragments. A missing tag leaves currentFragment null, and bindFragment then
			// does nothing.
			Fragment fr = activityHelper.activity.getHostActivity()
					.getSupportFragmentManager()
					.findFragmentByTag(String.valueOf(newScreenIndex));

			activityHelper.currentFragment = (SessionBaseFragment) fr;
			Log.v("tab", "Screen Changed, the new screen index is:"
					+ newScreenIndex
					+ ", the fr is:"
					+ (activityHelper.currentFragment == null ? "NULL"
							: activityHelper.currentFragment.getId())
					+ ", view id:" + (view == null ? "IDNULL" : view.getId()));

			activityHelper.bindFragment(activityHelper.currentFragment);

			// Only one screen, not listener required, just detach the
			// listener.
			if (activityHelper.moduleCount < 2) {
				workspace.setOnScreenChangeListener(null);
				workspace.setOnTouchListener(null);
			}

		}

	}

	@Override
	public void onScreenChanging(View currview, int newScreenIndex) {
		Log.d("tab", "onScreenChanging, currScreenIndex:"
				+ activityHelper.currentScreen + ", newScreenIndex:"
				+ newScreenIndex);
	}

	final ActivityHelper activityHelper;

	private final Workspace workspace;

}
