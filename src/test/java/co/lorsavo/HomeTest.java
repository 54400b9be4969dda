package co.lorsavo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.layout.MediaQueryBuilder;
import app.layout.RemoteCommand;

import co.lorsavo.data.Node;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.oneid.personal.MainActivity;
import co.lorsavo.session.SessionManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import com.google.ads.AdView;

import standin.StandInNode;

/**
 * The home screen, started as the app starts: Wi-Fi, discovery, manual nodes and removal.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Controller of the activity from the latest start. It is static so that AppStart and tearDown
	 * can end it, and it is null after tearDown.
	 */
	static ActivityController<MainActivity> controller;

	/**
	 * Starts the app on a Wi-Fi network "lab" (or with Wi-Fi off) and lets the connectivity
	 * broadcast reach the home screen.
	 */
	public static MainActivity start(boolean wifi) {
		Context app = RuntimeEnvironment.getApplication();
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// The Wi-Fi flag and connection info are set before the activity is built, so they are
		// already in place when setup creates and resumes it.
		wm.setWifiEnabled(wifi);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(info).setSSID("lab");
		shadowOf(wm).setConnectionInfo(info);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The broadcast is sent after setup, so the activity exists when idle delivers it. It
		// always reports a connected Wi-Fi network, even when start(false) has turned Wi-Fi off.
		Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(intent);
		idle();
		return controller.get();
	}

	/**
	 * Runs the tasks queued on the main looper. Work that other threads post shows up in the views
	 * only after this runs.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until the condition holds, for at most the given time.
	 */
	public static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
		// Idle runs before each check so the condition sees posted updates, and the condition is
		// tried at least once even with a zero time. Each retry sleeps 50 ms, so 15000 ms allows
		// at most about 300 tries. On timeout, the failure is an assertion naming what was
		// awaited.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out: " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	public static ListView list(MainActivity a) {
		return (ListView) a.findViewById(ViewIds.list_node);
	}

	/**
	 * The shown row of the node with the given name, or null.
	 */
	public static View row(MainActivity a, String name) {
		ListView list = list(a);
		// getView is given no recycled view, so each call builds a new row from the adapter rather
		// than returning the one on screen. The first node with a matching name wins.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (name.equals(((Node) list.getAdapter().getItem(i)).getName()))
				return list.getAdapter().getView(i, null, list);
		return null;
	}

	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Picks an item of the row's context menu, as a long press and a tap would.
	 */
	public static boolean pick(MainActivity a, String name, int itemId) {
		ListView list = list(a);
		int position = -1;
		// The loop does not stop on a match, so the last node with that name is used. With no
		// match the position stays -1.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (name.equals(((Node) list.getAdapter().getItem(i)).getName()))
				position = i;
		// No target view is given; the position serves as both position and id.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, position);
		// The item returns the prepared menu info from getMenuInfo, which is how the activity's
		// context-item handler receives the row position.
		return a.onContextItemSelected(new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		});
	}

	/**
	 * Ends the app and the stand-in node, and the sessions the singleton keeps across tests.
	 */
	@After
	public void tearDown() {
		if (controller != null)
			controller.pause().stop().destroy();
		controller = null;
		StandInNode.stop();
		SessionManager.getInstance().closeAll();
		System.clearProperty("oneid.announce.port");
	}

	/**
	 * Waits until the stand-in's row shows the given state.
	 */
	public static View waitForNode(MainActivity a, int state) throws InterruptedException {
		String text = a.getString(state);
		waitFor("node " + text, 15000, () -> row(a, StandInNode.MACHINE_NAME) != null
				&& text.equals(text(row(a, StandInNode.MACHINE_NAME), ViewIds.node_state)));
		return row(a, StandInNode.MACHINE_NAME);
	}

	/**
	 * Sends one announcement of a node, as a node agent does every second.
	 */
	static void announce(String nodeId, String name) throws Exception {
		byte[] data = MediaQueryBuilder.create().setName(nodeId).setCategory(RemoteCommand.UNKNOWN).setTitle(name)
				.setArtist("127.0.0.2").setLimit(1).setOffset(1).setAlbum("10").build().toByteArray();
		// A fresh socket is used for each call and closed after its single packet.
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 4637));
		}
	}

	static String state(MainActivity a, String name) {
		// Returns null when no row shows the name. Each call to row builds a new view.
		return row(a, name) == null ? null : text(row(a, name), ViewIds.node_state);
	}

	@Test
	public void announcedNodeIsOnlineAndGoesOfflineWhenSilent() throws Exception {
		StandInNode.start(0);
		MainActivity a = start(true);
		View row = waitForNode(a, StringResources.node_available);
		assertTrue(text(row, ViewIds.node_subtitle).startsWith("127.0.0.1 - "));
		// A node heard once, then silent while another keeps talking, goes offline after 6 s.
		String online = a.getString(StringResources.node_available);
		// Each try announces Silent PC once and waits 200 ms, until its row reads available.
		waitFor("silent node", 15000, () -> {
			try {
				announce("SILENT-1", "Silent PC");
				Thread.sleep(200);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return online.equals(state(a, "Silent PC"));
		});
		String offline = a.getString(StringResources.node_offline);
		// Now only Other PC is announced, about every 300 ms, so Silent PC is silent while the
		// listener still gets packets. The 12 s wait leaves room over the 6 s limit.
		waitFor("offline", 12000, () -> {
			try {
				announce("OTHER-1", "Other PC");
				Thread.sleep(300);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return offline.equals(state(a, "Silent PC"));
		});
		// Other PC kept talking, so it must still be available.
		assertEquals(online, state(a, "Other PC"));
	}

	@Test
	public void manualNodeIsAddedByHostAndRemoved() throws Exception {
		// The node is not heard on this network: its announcements go elsewhere.
		System.setProperty("oneid.announce.port", "4999");
		StandInNode.start(0);
		MainActivity a = start(true);
		a.openAddNode(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fetching with an empty host field shows an error in the fetch frame.
		dialog.findViewById(ViewIds.btnFetchInfo).performClick();
		assertEquals(a.getString(StringResources.node_add_host_empty), text(dialog.findViewById(ViewIds.frame_fetch), ViewIds.frame_fetch_error));
		((EditText) dialog.findViewById(ViewIds.node_hostname)).setText("127.0.0.1:" + StandInNode.port);
		dialog.findViewById(ViewIds.btnFetchInfo).performClick();
		// The add button turns enabled once the node's info arrives, so it signals that the fetch
		// has finished.
		waitFor("node info", 15000, () -> dialog.findViewById(ViewIds.btnAddNode).isEnabled());
		assertEquals(StandInNode.MACHINE_NAME, text(dialog.findViewById(ViewIds.frame_fetch), ViewIds.frame_fetch_info_machineName));
		dialog.findViewById(ViewIds.btnAddNode).performClick();
		// Runs the work posted by the add, so the toast and the list update become visible.
		idle();
		assertEquals(a.getString(StringResources.node_add_success), ShadowToast.getTextOfLatestToast());
		View row = row(a, StandInNode.MACHINE_NAME);
		// The manual marker is visible on the row of a node added by host.
		assertEquals(View.VISIBLE, row.findViewById(ViewIds.node_state_manual).getVisibility());

		assertTrue(pick(a, StandInNode.MACHINE_NAME, ViewIds.node_remove));
		// Removal asks for confirmation, and the positive button gives it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(a.getString(StringResources.node_remove_done), ShadowToast.getTextOfLatestToast());
		assertNull(row(a, StandInNode.MACHINE_NAME));
	}

	@Test
	public void wifiOffAsksToEnableIt() {
		MainActivity a = start(false);
		// With Wi-Fi off, the latest dialog asks the user to turn it on, and its positive button
		// must then enable Wi-Fi.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(StringResources.ask_user_to_enable_wifi),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(((WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
	}

	@Test
	public void appStartsWithTheAdBannerAndItsDeviceId() {
		MainActivity a = start(true);
		ViewGroup root = (ViewGroup) a.findViewById(ViewIds.home_root);
		// The ad view must be the last child of home_root.
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
		assertNotNull(OneIdApplication.deviceId);
		// The node manager's device info must carry the same id as the application's static
		// deviceId.
		assertEquals(OneIdApplication.deviceId, ((NodeMainActivity) a).nodeManager.getDeviceInfo().getDeviceId());
	}

	@Test
	public void silentNetworkAsksToAddNodesManually() throws Exception {
		MainActivity a = start(true);
		TextView empty = (TextView) a.findViewById(ViewIds.list_node_empty);
		String ask = a.getString(StringResources.ask_user_to_use_manual_add);
		// The listener waits 10 s for a packet, after the port is free of an earlier listener's.
		waitFor("receive timeout", 25000, () -> ask.equals(empty.getText().toString()));
		// The same prompt must also appear as a toast.
		assertEquals(ask, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pausedHomeScreenGetsNoTimeoutMessage() throws Exception {
		MainActivity a = start(true);
		// refreshThread is a private field of the node manager, read by reflection.
		Thread listener = ReflectionHelpers.getField(((NodeMainActivity) a).nodeManager, "refreshThread");
		// Blocked in receive, the listener stays RUNNABLE; binding retries sleep between tries.
		waitFor("listener receiving", 25000, () -> {
			// Ten samples about 20 ms apart must all see RUNNABLE. A single other state, as during
			// a bind retry's sleep, sends the wait round again.
			for (int i = 0; i < 10; i++, LockSupport.parkNanos(20000000))
				if (listener.getState() != Thread.State.RUNNABLE)
					return false;
			return true;
		});
		controller.pause();
		// After the pause, join waits up to 15 s for the listener to end, and idle then runs
		// anything it posted. No toast may be shown.
		listener.join(15000);
		idle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void upgradeOpensTheMarketAndExitClearsTheSessions() {
		MainActivity a = start(true);
		// The upgrade item must start a view intent on a market details link.
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(ViewIds.menu_upgrade)));
		Intent market = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getDataString().startsWith("market://details?id="));
		// An active session for n1 is opened so that exit has something to clear.
		SessionManager.getInstance().setActiveSession(SessionManager.getInstance().openSession("n1"));
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(ViewIds.menu_exit)));
		assertNull(SessionManager.getInstance().getActiveSession());
		assertNull(SessionManager.getInstance().findSession("n1"));
		assertTrue(a.isFinishing());
	}
}
