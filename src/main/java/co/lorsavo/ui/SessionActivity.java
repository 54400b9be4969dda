/*
 * Hosts the session header and the module fragments inside a Workspace, and ties them to the
 * active session. ActivityHelper does the fragment work: onCreate adds the module fragments and
 * the screen listener, onPostCreate finishes the setup, and onResume binds the fragment on show.
 * Before that binding, the activity registers itself as the connection's status listener, and it
 * passes status changes straight to the helper. As FragmentHost it supplies the header and
 * workspace, and no top or bottom view.
 */
package co.lorsavo.ui;

import app.layout.SessionEvent;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;

import co.lorsavo.OneIdApplication;
import co.lorsavo.data.Node;
import co.lorsavo.format.ActivityHelper;
import co.lorsavo.format.GoogleAnalyticsUtils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;
import co.lorsavo.session.StatusListener;
import co.lorsavo.widget.Workspace;

/**
 * The session screen (action co.lorsavo.oneid.session): the header and the module fragments in a
 * workspace, bound to the active session's connection while shown.
 */
public class SessionActivity extends FragmentActivity implements FragmentHost, StatusListener {
	private ActivityHelper activityHelper;
	private HeaderFragment headerFragment;
	private Workspace workspace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityHelper = ActivityHelper.create(this);
		setContentView(LayoutIds.activity_session);
		// The header is declared in the layout, so it exists as soon as setContentView returns.
		headerFragment = (HeaderFragment) getSupportFragmentManager().findFragmentById(ViewIds.header_fragment);
		workspace = (Workspace) findViewById(ViewIds.all_fragments_container);
		// Needs the workspace container in place, so this call must come after setContentView.
		activityHelper.addModuleFragments(ViewIds.all_fragments_container);
		activityHelper.attachScreenListener();
		GoogleAnalyticsUtils.getInstance(this).trackPageView("/session");
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has added the module fragments and attached the screen listener.
		activityHelper.setupActivity();
	}

	@Override
	protected void onStart() {
		super.onStart();
		activityHelper.enableHomeUp();
	}

	/**
	 * Without an active session the screen closes; otherwise the header gets the node's name and
	 * the fragment on show is bound to the connection.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, because the session may have ended while the screen was away.
		Session session = SessionManager.getInstance().getActiveSession();
		if (session == null) {
			finish();
			return;
		}
		// Registering before the fragment is bound sends every later status change to
		// onStatusChanged.
		session.getConnection().setListener(this);
		String name = session.getTitle();
		// Any failure while looking up the node is ignored and the session's own title is kept; a
		// node without a name also keeps that title.
		try {
			Node node = ((OneIdApplication) getApplication()).getNodeManager().findNode(name);
			if (node != null && node.getName() != null)
				name = node.getName();
		} catch (Exception e) {
		}
		headerFragment.setTitle(name);
		activityHelper.bindCurrentFragment();
	}

	/**
	 * Leaving the screen unbinds the session, so its monitor waits until a screen binds it again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Session session = SessionManager.getInstance().getActiveSession();
		// Only a real finish detaches the session; a destroy without isFinishing, such as one for
		// a configuration change, leaves it attached.
		if (isFinishing() && session != null)
			session.detach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up closes this screen instead of starting a parent activity.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStatusChanged(Session session, SessionEvent newStatus, SessionEvent oldStatus,
			boolean notifyChange) {
		activityHelper.onSessionStatusChanged(session, newStatus, oldStatus, notifyChange);
	}

	@Override
	public FragmentActivity getHostActivity() {
		return this;
	}

	@Override
	public HeaderFragment getHeaderFragment() {
		return headerFragment;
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
		return workspace;
	}

	@Override
	public ActivityHelper getNavigationHelper() {
		return activityHelper;
	}

	@Override
	public void onWindowClosed() {
		// Closing the window finishes the activity.
		finish();
	}
}
