/*
 * Hosts the mouse fragment for the active session and keeps it wired to that session's connection
 * while the activity is in the foreground. On each resume it registers itself as the status
 * listener, binds the fragment to the connection and asks for the current status, which it
 * forwards to the fragment. With no active session or no connection, it closes. A dim-screen wake
 * lock is held from resume to pause when the keep-screen-on setting is enabled, and the
 * FragmentHost methods expose only the activity and its helper.
 */
package co.lorsavo.node;

import app.layout.SessionEvent;

import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import co.lorsavo.format.ActivityHelper;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionConnection;
import co.lorsavo.session.SessionManager;
import co.lorsavo.session.StatusListener;
import co.lorsavo.ui.FragmentHost;
import co.lorsavo.ui.HeaderFragment;
import co.lorsavo.ui.MouseFragment;
import co.lorsavo.widget.Workspace;

public class NodeNavigationActivity extends FragmentActivity implements
		StatusListener, FragmentHost {
	private ActivityHelper activityHelper;
	private MouseFragment mouseFragment;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Records whether the lock was acquired, so that onPause releases only a lock that was
	 * actually taken.
	 */
	private boolean keepScreenOn;

	/**
	 * The setting is read on every resume, so a change takes effect the next time the activity
	 * returns to the foreground.
	 */
	private void applyKeepScreenOn() {
		keepScreenOn = Utils.isKeepScreenOn(getBaseContext());
		Log.v("tab","keepScreenOn:" + keepScreenOn );
		
		if (keepScreenOn) {
			wakeLock.acquire();
		}
		
	}

	@Override
	public void onStatusChanged(Session session, SessionEvent newStatus,
			SessionEvent oldStatus, boolean notifyChange) {
		// Status events from the connection are passed straight to the mouse fragment.
		mouseFragment.onNodeStatusChange(session, newStatus, oldStatus, notifyChange);
		
	}

	@Override
	public FragmentActivity getHostActivity() {
		return this;
	}

	@Override
	public HeaderFragment getHeaderFragment() {
		return null;
	}

	@Override
	public View getTopView() {
		return null;
	}

	@Override
	public View getBottomView() {
		return null;
	}

	@Override
	public Workspace getWorkspace() {
		return null;
	}

	@Override
	public ActivityHelper getNavigationHelper() {
		return activityHelper;
	}

	@Override
	public void onWindowClosed() {
		// Closing the fragment's window finishes this activity.
		Log.v( "tab", "NavigationWindow Closed() called by FragmentClose(0" );
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityHelper = ActivityHelper.create(this);
		setContentView(LayoutIds.activity_navigation);
		final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// The lock is created once here but is acquired only in applyKeepScreenOn.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "WakeUp");
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rval = true;
		switch (item.getItemId()) {
		// The home/up button simply finishes the activity; every other item goes to the
		// superclass.
		case android.R.id.home:
			finish();
			break;

		default:
			rval = super.onOptionsItemSelected(item);
			break;
		}
		return rval;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the acquire in applyKeepScreenOn; cleared so that a resume that finishes
		// early, without acquiring, is not released again.
		if (keepScreenOn) {
			wakeLock.release();
			keepScreenOn = false;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Looked up here, which runs before onResume, so the fragment is already set when the
		// connection binds it.
		mouseFragment = (MouseFragment) getSupportFragmentManager()
				.findFragmentById(ViewIds.mouseFragment);
		activityHelper.setupActivity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without an active session or its connection there is nothing to control, so the activity
		// finishes.
		Session session = SessionManager.getInstance().getActiveSession();
		if (session != null) {
			SessionConnection sc = session.getConnection();
			if (sc != null) {
				// The listener is set first, so the status sent by notifyCurrentStatus reaches
				// this activity and then the fragment.
				sc.setListener(this);
				sc.bindHelper(mouseFragment);
				// notify status afterwards
				sc.notifyCurrentStatus();
				applyKeepScreenOn();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		activityHelper.enableHomeUp();
	}

}
