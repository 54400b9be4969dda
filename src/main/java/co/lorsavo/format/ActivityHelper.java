/*
 * Connects the host screen's module fragments to the active session. create picks a subclass from
 * Utils platform checks, and addModuleFragments turns each class in ModuleRegistry into a fragment
 * tagged with its index ("0", "1", ...). ScreenChangeListener uses those tags to set currentScreen
 * and currentFragment as the workspace scrolls, and bindFragment then attaches the fragment to the
 * session connection and refreshes the header. Session status changes go to the current fragment
 * and the header. ModuleRegistry must be initialized first, or its list is empty and no fragments
 * are added.
 */
package co.lorsavo.format;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;
import co.lorsavo.ui.FragmentHost;
import co.lorsavo.ui.HeaderFragment;
import co.lorsavo.ui.SessionBaseFragment;
import co.lorsavo.widget.Workspace;

import java.util.Iterator;

public class ActivityHelper {

	protected FragmentHost activity;

	/**
	 * Index of the last handled workspace screen, written by ScreenChangeListener and reset to -1
	 * by bindCurrentFragment, so that a later change to screen 0 is not skipped as a repeat.
	 */
	int currentScreen;

	/**
	 * Module count taken in addModuleFragments. With fewer than 2, ScreenChangeListener detaches
	 * itself after its first bind.
	 */
	int moduleCount;

	/**
	 * Fragment bound to the connection and told of status changes. It is replaced by a tag lookup
	 * on each screen change.
	 */
	SessionBaseFragment currentFragment;

	protected ActivityHelper(FragmentHost activity) {
		this.activity = activity;
	}

	/**
	 * The Honeycomb-MR check comes first. If it fails, a platform before Ice Cream Sandwich gets
	 * the base helper and a later one gets the ICS helper.
	 */
	public static ActivityHelper create(FragmentHost activity) {
		if (Utils.isHoneycombMr())
			return new ActivityHelperHoneycomb(activity);
		if (!Utils.isIceCreamSandwichOrLater())
			return new ActivityHelper(activity);

		return new ActivityHelperIcs(activity);
	}

	/**
	 * Does nothing for a null fragment, so rebindFragment is harmless before any screen has been
	 * chosen.
	 */
	void bindFragment(SessionBaseFragment fr) {
		if (fr == null) {
			return;
		}

		// Attach the current connection to the fragment and update the status
		Session session = SessionManager.getInstance().getActiveSession();
		// Without a session connection there is nothing to bind to, so the host is asked to close
		// and the header is not updated.
		if (session == null || session.getConnection() == null) {
			Log.d("tab", "The current session is NULL when bindFRagment.");
			activity.onWindowClosed();
			return;
		}

		Log.v("tab", "bind Helper to fragment: " + fr.getClass().getName());
		session.getConnection().bindHelper(fr);

		// For example, the second of four screens sends the fragment's title id, index 1 and count
		// 4.
		final HeaderFragment headerfr = activity.getHeaderFragment();
		if (headerfr != null) {
			headerfr.updateScreenIndicator(fr.getTitleId(), currentScreen,
					moduleCount);
		}
	}

	public void setupActivity() {

	}

	public void addModuleFragments(int layoutId) {

		// The count is read before the loop, so it covers modules whose classes later fail to
		// instantiate.
		this.moduleCount = ModuleRegistry.getInstance().getModules().size();
		Log.v("tab", "The Module count is:" + moduleCount);

		FragmentManager fm = activity.getHostActivity().getSupportFragmentManager();
		int i = 0;
		Iterator iterator = ModuleRegistry.getInstance().getModules()
				.iterator();
		do {
			if (!iterator.hasNext())
				return;

			// in case of reCreate or configChanged, the fragment may be
			// retrieved and created if we don't cast current fragment index,
			// then it will create duplicate fragment
			String tag = String.valueOf(i);
			SessionBaseFragment sbf = (SessionBaseFragment) fm
					.findFragmentByTag(tag);
			if (sbf != null) {
				Log.v("tab", "the fragment already exists.tag:" + tag);
				fm.beginTransaction().remove(sbf).commit();
			}

			@SuppressWarnings("rawtypes")
			Class moduleClass = (Class) iterator.next();
			try {
				SessionBaseFragment fr = (SessionBaseFragment) moduleClass
						.newInstance();
				fm.beginTransaction().add(layoutId, fr, tag).commit();
				// i advances only after a successful add, so the tags stay contiguous for
				// ScreenChangeListener's lookups even when one module fails.
				i++;
				Log.v("tab", "fr " + fr.getClass().getName() + " ID:"
						+ fr.getId());

				// With a single module no screen change happens to bind it, so it becomes current
				// and is bound here.
				if (moduleCount == 1) {
					currentFragment = fr;
					bindFragment(fr);
				}
			} catch (Exception exception) {
				// An instantiation or cast failure is logged and the loop continues with the next
				// module.
				Log.e("tab", exception.getMessage(), exception);
			}
		} while (true);
	}

	public void openSessionActivity(RemoteCommand command) {
		Intent intent = new Intent();
		intent.setAction("co.lorsavo.oneid.session");
		intent.setPackage(activity.getHostActivity().getPackageName());
		// The intent is limited to this app's package, and its result comes back with request code
		// 5.
		activity.getHostActivity().startActivityForResult(intent, 5);
	}

	public void onActivityCreated(Bundle bundle) {

	}

	/**
	 * A null newStatus is logged as "Clear". The current fragment is told first, then the header.
	 */
	public void onSessionStatusChanged(Session session,
			SessionEvent newStatus, SessionEvent oldStatus,
			boolean notifyChange) {
		Log.v("tab",
				"deal session status::"
						+ ((newStatus == null) ? "Clear" : newStatus
								.toString()));

		if (currentFragment != null) {
			currentFragment.onNodeStatusChanged(session, newStatus,
					oldStatus, notifyChange);
		}

		HeaderFragment headerfr = activity.getHeaderFragment();

		if (headerfr != null) {
			headerfr.updateStatus(session, newStatus, oldStatus,
					notifyChange);
		}
	}

	/**
	 * Shows the bottom view and hides the top one. INVISIBLE keeps the hidden view's layout space.
	 */
	public void setSessionDetailVisible(final boolean modechanged) {
		Log.v("tab", "dislaySessionDetail");

		View summaryview = activity.getTopView();
		View detailview = activity.getBottomView();

		if (summaryview != null)
			summaryview.setVisibility(View.INVISIBLE);
		if (detailview != null)
			detailview.setVisibility(View.VISIBLE);

	}

	/**
	 * The reverse of setSessionDetailVisible, shown from the same two views.
	 */
	public void showSessionSummary() {
		Log.v("tab", "displaySessionSummary");

		View summaryview = activity.getTopView();
		View detailview = activity.getBottomView();

		if (summaryview != null)
			summaryview.setVisibility(View.VISIBLE);
		if (detailview != null)
			detailview.setVisibility(View.INVISIBLE);
	}

	/**
	 * Logs the category only, since the switch has just an empty default.
	 */
	public void selectCategory(int category) {

		Log.v("tab", "Category:" + category);

		switch (category) {
		default:
		}
	}

	public void attachScreenListener() {
		// for screen changing fragment and attach the fragment to activity.
		final Workspace workspace = activity.getWorkspace();

		if (workspace != null) {
			// The listener holds this helper so it can update currentScreen and currentFragment
			// directly.
			workspace
					.setOnScreenChangeListener(new ScreenChangeListener(this,
							workspace));
		}
	}

	/**
	 * Scrolls back only when the index is not already 0 and a workspace exists.
	 */
	public void resetWorkspaceScreen() {
		Log.v("tab", "reset workspace screen, the index is :" + currentScreen);
		// workspace scroll to the first screen.
		if (currentScreen != 0 && activity != null
				&& activity.getWorkspace() != null) {
			activity.getWorkspace().setCurrentScreen(0);
		}
	}

	public void rebindFragment() {
		bindFragment(currentFragment);
	}

	public void bindCurrentFragment() {
		// bind current fragment to the connection; without one, reset the
		// screen index and show the first screen.
		if (currentFragment != null)
			SessionManager.getInstance().getActiveSession().getConnection()
					.bindHelper(currentFragment);
		else {
			// Any real index now differs from -1, so the listener's same-index check cannot
			// swallow the jump to screen 0.
			currentScreen = -1;
			if (activity != null
					&& activity.getWorkspace() != null)
				activity.getWorkspace().setCurrentScreenNow(
						0);
		}
	}

	/**
	 * Base versions of these hooks do nothing; ActivityHelperHoneycomb overrides them with action
	 * bar, StrictMode and menu calls.
	 */
	public void enableHomeUp() {
		// do nothing
	}

	public void enableStrictModeThreadPolicy() {
		// create an empty method, and implement in the subclass
	}

	public void enableStrictModeDefaults() {
		// create an empty method, and implement in the subclass
	}

	public void invalidateMenu() {
		// do nothing
	}

}
