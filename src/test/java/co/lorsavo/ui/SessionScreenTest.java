/*
 * Tests the session screen (SessionActivity) over a live session with a StandInNode. logIn
 * performs the whole sequence through ProtocolClient: register, save the node row, init the
 * NodeManager, authenticate, and mark the session active. RemoteControlTest uses the same method.
 * Each test opens the screen with the session action intent, acts on buttons, pages or lists, and
 * then polls screen text or the node's desktop state with waitFor, which runs the main looper
 * while the app's monitor and command threads answer. After each test, every session is closed and
 * the node is stopped.
 */
package co.lorsavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;
import co.lorsavo.OneIdApplication;
import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.data.ItemAdapter;
import co.lorsavo.data.ListItem;
import co.lorsavo.data.Node;
import co.lorsavo.data.NodeListener;
import co.lorsavo.data.NodeManager;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.ResponseData;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;
import co.lorsavo.widget.Workspace;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.StandInNode;

/**
 * The session screen against the in-process stand-in node: logged in through ProtocolClient, then
 * opened with the intent the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionScreenTest {
	/**
	 * The controller is kept so that sessionLostAnswerAfterScreenClosedResetsSession can drive the
	 * screen through pause, stop and destroy.
	 */
	private ActivityController<SessionActivity> controller;
	private SessionActivity screen;

	/**
	 * Registers with the in-process stand-in node, saves its row and logs in through
	 * ProtocolClient; the session is made the active one, as the home screen does.
	 */
	static OneIdApplication logIn() throws Exception {
		OneIdApplication app = (OneIdApplication) RuntimeEnvironment.getApplication();
		app.getKeyStore();
		// The node must be running before node info is fetched from it over loopback on its port.
		StandInNode.start(0);
		ProtocolClient pc = ProtocolClient.getInstance();
		Node node = pc.fetchNodeInfo("127.0.0.1", StandInNode.port);
		// The hash of "1234" is both the device key sent at registration and the key the session
		// authenticates with, so the two must match.
		byte[] key = pc.hashString("1234");
		ResponseData reg = pc.requestRegToken(node);
		reg.setMessage(StandInNode.regPass);
		// Auth mode 2001 is the mode that a PIN registration stores in RegisterLoginTest.
		reg.setAuthMode(2001);
		reg.setDeviceKey(key);
		pc.register(reg);
		ContentValues row = new ContentValues();
		row.put("nodeid", node.getNodeId());
		row.put("name", node.getName());
		row.put("host", node.getHost());
		row.put("port", node.getPort());
		// "net" must match the network id passed to init below, otherwise the saved row would not
		// belong to the network being loaded.
		row.put("network_id", "net");
		row.put("registered", 1);
		// The registration id and token come from the register answer and are stored with the row.
		row.put("regid", reg.getRegId());
		row.put("regtoken", reg.getRegToken());
		row.put("authmode", 2001);
		NodeManager nodes = app.getNodeManager();
		nodes.getDatabase().insertNode(row);
		// init loads the node list with an inline listener, and pause stops NodeManager's own
		// activity while the test drives the session.
		nodes.init(new Listener(), "net", "Net");
		nodes.pause();
		// The order matters: the session is opened for the node, its auth is initialised, its key
		// is set, and only then is auth finished in mode 2001.
		Session session = SessionManager.getInstance().openSession(node.getNodeId());
		pc.initAuthSession(session);
		session.setKey(key);
		pc.finishAuth(session, 2001);
		// Marking the session active is what lets SessionActivity and NodeNavigationActivity find
		// it when they open.
		SessionManager.getInstance().setActiveSession(session);
		return app;
	}

	@Before
	public void openSession() throws Exception {
		OneIdApplication app = logIn();
		// This action is the same one RegisterLoginTest waits for when the home screen opens a
		// session.
		controller = Robolectric.buildActivity(SessionActivity.class,
				new Intent("co.lorsavo.oneid.session").setPackage(app.getPackageName())).setup();
		screen = controller.get();
	}

	@After
	public void close() {
		SessionManager.getInstance().closeAll();
		StandInNode.stop();
	}

	@Test
	public void opensForActiveSessionAndShowsLogon() {
		waitFor(() -> text(ViewIds.session_node_status).equals(screen.getString(StringResources.node_status_logon)));
		assertEquals(StandInNode.MACHINE_NAME, text(ViewIds.session_node_name));
		assertEquals(screen.getString(StringResources.module_main) + " >",
				text(ViewIds.session_node_section_indicator_title));
	}

	@Test
	public void lockChangesHeaderToLocked() {
		waitFor(() -> text(ViewIds.session_node_status).equals(screen.getString(StringResources.node_status_logon)));
		// With 5 commands already counted, the lock becomes the sixth.
		screen.getSharedPreferences("PREF", 0).edit().putInt("cmd_performed", 5).commit();
		screen.findViewById(ViewIds.btnSessionLock).performClick();
		waitFor(() -> text(ViewIds.session_node_status).equals(screen.getString(StringResources.node_status_lock)));
		// The sixth command done asks for a rating.
		assertEquals(screen.getString(StringResources.ask_for_rating_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(SessionEvent.LOCK, StandInNode.desktop.status);
		// The node manager records LOCK as the node's last command.
		assertEquals(RemoteCommand.LOCK, nodes().findNode(StandInNode.NODE_ID).getLastCmd());
	}

	@Test
	public void shutdownAsksFirst() {
		screen.findViewById(ViewIds.btnSessionShutdown).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		// Running the looper before confirming shows that nothing reaches the node until the
		// positive button is pressed.
		idle();
		assertTrue(StandInNode.desktop.power.isEmpty());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> StandInNode.desktop.power.contains(RemoteCommand.SHUTDOWN));
	}

	@Test
	public void chatMessageIsSentAndShown() {
		// Page 1 is the chat page. Sending with an empty field adds no rows.
		screen.getWorkspace().setCurrentScreenNow(1);
		ViewGroupText chat = new ViewGroupText(ViewIds.chatList);
		View send = screen.findViewById(ViewIds.btnSendMessage);
		send.performClick();
		assertEquals(0, chat.count());
		((EditText) screen.findViewById(ViewIds.edtChat)).setText("hello");
		send.performClick();
		// Sending "hello" gives two rows: the message itself and the node's reply "Got it: hello".
		waitFor(() -> chat.count() == 2);
		assertEquals("hello", chat.at(0));
		assertEquals("Got it: hello", chat.at(1));
		assertEquals("hello", StandInNode.desktop.chat.get(0));
	}

	@Test
	public void swipeChangesScreenAndBindsFragment() {
		Workspace workspace = screen.getWorkspace();
		int width = workspace.getWidth();
		assertTrue(width > 0);
		long t = SystemClock.uptimeMillis();
		// The swipe goes from 90% to 10% of the width in eight 10 ms moves. One second of looper
		// time then lets the scroll settle on page 1, where scrollX equals the width.
		workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 50, 0));
		for (int i = 1; i <= 8; i++)
			workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, width * (0.9f - 0.1f * i), 50, 0));
		workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, width * 0.1f, 50, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(width, workspace.getScrollX());
		assertEquals("< " + screen.getString(StringResources.module_chat) + " >",
				text(ViewIds.session_node_section_indicator_title));
		// The chat fragment, tagged "1", must have its nodeController bound once its page is
		// shown.
		assertTrue(((ChatFragment) screen.getSupportFragmentManager().findFragmentByTag("1")).nodeController != null);
	}

	@Test
	public void sessionLostClosesScreen() {
		// With no session on the node, the screen's polling gets the invalid-session answer and
		// closes.
		StandInNode.sessions.clear();
		waitFor(() -> screen.isFinishing());
		assertEquals(screen.getString(StringResources.error_message_invalid_session), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void expiredSessionClosesScreen() {
		// A negative idle limit makes the node treat the session as expired at once.
		StandInNode.sessionIdleMs = -1;
		waitFor(() -> screen.isFinishing());
		assertEquals(screen.getString(StringResources.error_message_session_expired), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sessionLostAnswerAfterScreenClosedResetsSession() throws Exception {
		waitFor(() -> text(ViewIds.session_node_status).equals(screen.getString(StringResources.node_status_logon)));
		Session session = SessionManager.getInstance().getActiveSession();
		StandInNode.sessions.clear();
		screen.findViewById(ViewIds.btnSessionLock).performClick();
		// The answer (510) is posted before the user leaves the screen, and handled after.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals("CommandThread"))
				t.join(10000);
		screen.finish();
		controller.pause().stop().destroy();
		idle();
		assertNull(session.getSessionId());
	}

	@Test
	public void unregisterFromMenuDeletesNodeAndCloses() {
		waitFor(() -> text(ViewIds.session_node_status).equals(screen.getString(StringResources.node_status_logon)));
		// A saved credential is seeded so the test can check that unregistering removes it.
		screen.getSharedPreferences("SC", 0).edit().putString(StandInNode.NODE_ID + "_saved_credential", "x").commit();
		// The header's menu button opens a popup, and its unregister item asks for confirmation
		// before the node is dropped.
		screen.getHeaderFragment().onClick(screen.findViewById(ViewIds.menu_button));
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewIds.menu_unregister));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> screen.isFinishing());
		assertTrue(StandInNode.phones.isEmpty());
		assertEquals(null, nodes().findNode(StandInNode.NODE_ID));
		assertFalse(screen.getSharedPreferences("SC", 0).contains(StandInNode.NODE_ID + "_saved_credential"));
	}

	@Test
	public void monitorShowsFiguresAfterPoll() {
		StandInNode.desktop.disk = 77;
		// Page 2 is the monitor page. The figures appear after a poll, and then the progress
		// spinner is hidden.
		screen.getWorkspace().setCurrentScreenNow(2);
		waitFor(() -> text(ViewIds.mon_info).length() > 0);
		assertEquals(77, ((ProgressBar) screen.findViewById(ViewIds.monDisk)).getProgress());
		assertTrue(text(ViewIds.mon_info).contains(screen.getString(StringResources.mon_disk) + ": 77%"));
		assertEquals(View.GONE, screen.findViewById(ViewIds.monProgress).getVisibility());
	}

	@Test
	public void applicationsListShowsStandInApplications() {
		ListView list = showApps();
		assertEquals("Untitled - Notepad", item(list, 0).title);
		assertEquals("calc.exe", item(list, 1).param);
	}

	@Test
	public void stoppingApplicationAsksFirstAndRemovesIt() {
		ListView list = showApps();
		// Clicking a row expands its panel, and getView builds a fresh row that shows the panel.
		list.performItemClick(null, 0, 0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(ViewIds.app_func_panel).getVisibility());
		row.findViewById(ViewIds.app_control_stop).performClick();
		idle();
		// Stop asks first, so notepad is still running until the dialog is confirmed.
		assertTrue(StandInNode.desktop.apps.containsKey("notepad.exe"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("calc.exe", item(list, 0).param);
	}

	@Test
	public void serviceIsRestarted() {
		// Tab 1 shows two services; the second one, W32Time, starts out stopped.
		ListView list = showCategory(1, 2);
		assertEquals("Stopped", item(list, 1).state);
		control(list, 1, ViewIds.svc_control_restart);
		waitFor(() -> "Running".equals(item(list, 1).state));
		// Index 2 of the node's service entry holds its state.
		assertEquals("Running", StandInNode.desktop.services.get("W32Time")[2]);
	}

	@Test
	public void userSessionIsLoggedOff() {
		// Tab 2 lists two user sessions; the second has the parameter "2".
		ListView list = showCategory(2, 2);
		assertEquals("2", item(list, 1).param);
		control(list, 1, ViewIds.ses_control_logoff);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(1, StandInNode.desktop.userSessions.size());
	}

	@Test
	public void launchingApplicationAddsIt() {
		ListView list = showApps();
		((EditText) screen.findViewById(ViewIds.edtAppLaunch)).setText("mspaint.exe");
		screen.findViewById(ViewIds.btnAppLaunch).performClick();
		idle();
		// Launching also asks first, so the list grows to three rows only after confirmation.
		assertFalse(StandInNode.desktop.apps.containsKey("mspaint.exe"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("mspaint.exe", item(list, 2).param);
	}

	private ListView showApps() {
		// Page 3 holds the lists. The wait ends once the application list has loaded its two rows
		// from the node.
		screen.getWorkspace().setCurrentScreenNow(3);
		ListView list = (ListView) screen.findViewById(ViewIds.available_app_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		return list;
	}

	private ListView showCategory(int index, int rows) {
		// The applications page is shown first, so that the tab group and the shared list exist.
		showApps();
		RadioGroup tabs = (RadioGroup) screen.findViewById(ViewIds.appTab);
		// Checking a tab by its child's id switches the category, and the list reloads to the
		// expected number of rows.
		tabs.check(tabs.getChildAt(index).getId());
		ListView list = (ListView) screen.findViewById(ViewIds.generic_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private void control(ListView list, int position, int button) {
		((ItemAdapter) list.getAdapter()).selectPosition(position);
		list.getAdapter().getView(position, null, list).findViewById(button).performClick();
	}

	private static ListItem item(ListView list, int position) {
		return (ListItem) list.getAdapter().getItem(position);
	}

	private static NodeManager nodes() {
		try {
			// getNodeManager may throw a checked exception, which is turned into an assertion
			// failure.
			return ((OneIdApplication) RuntimeEnvironment.getApplication()).getNodeManager();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void idle() {
		// Runs only the tasks that are already due; unlike RemoteControlTest's waitFor, it does
		// not move the looper clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper while the monitor and command threads answer, up to 10 s. */
	private static void waitFor(BooleanSupplier condition) {
		// Checks the condition about every 20 ms of real time, so answers from background threads
		// can land between rounds, until 10 s have passed.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("condition not met in 10 s");
	}

	/**
	 * Reads the chat list: the number of rows, and the chat_content text of the row at a given
	 * index.
	 */
	private class ViewGroupText {
		final android.view.ViewGroup group;

		ViewGroupText(int id) {
			group = (android.view.ViewGroup) screen.findViewById(id);
		}

		int count() {
			return group.getChildCount();
		}

		String at(int i) {
			return ((TextView) group.getChildAt(i).findViewById(ViewIds.chat_content)).getText().toString();
		}
	}

	/**
	 * A node listener that does nothing, reports the list as always changed, and runs UI actions
	 * inline on the calling thread, so NodeManager can work without an activity.
	 */
	private static class Listener implements NodeListener {
		public void setNodes(List nodes) {
		}

		public void notifyNodesChanged() {
		}

		public boolean isNodesChanged(List nodes) {
			return true;
		}

		public void onTimeout() {
		}

		public void runOnUiThread(Runnable action) {
			action.run();
		}
	}
}
