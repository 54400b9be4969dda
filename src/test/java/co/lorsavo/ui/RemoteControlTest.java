/*
 * Tests the remote-control screen and the screenshot viewer over a session that
 * SessionScreenTest.logIn opens against a StandInNode. Each test builds the activity from a plain
 * intent, sends touches or keys, then polls the node's record of desktop events, such as
 * "MOUSE_COMMAND 1 30 -10". waitFor advances the main looper's clock in 50 ms steps while sleeping
 * in real time, so delayed handlers in the app (holds, repeats) fire while the node's threads
 * answer. The node and the SessionManager singleton are static state shared across tests, and they
 * are reset in close().
 */
package co.lorsavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import app.layout.SessionEvent;
import co.lorsavo.OneIdApplication;
import co.lorsavo.node.NodeNavigationActivity;
import co.lorsavo.node.NodeScreenShotViewer;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;
import co.lorsavo.widget.MyInputText;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInNode;

/**
 * Remote control and screenshot viewer against the in-process stand-in node, logged in through
 * ProtocolClient and opened the way the session screen opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	/**
	 * The application from logIn; the intents that open each screen are built against it.
	 */
	private OneIdApplication app;

	@Before
	public void logIn() throws Exception {
		app = SessionScreenTest.logIn();
	}

	@After
	public void close() {
		// Sessions are closed before the node stops, so no session talks to a node that is gone.
		SessionManager.getInstance().closeAll();
		StandInNode.stop();
	}

	@Test
	public void dragOnPadSendsMoveWithOffsets() {
		View pad = openRemote().findViewById(ViewIds.mouse_pad);
		long t = SystemClock.uptimeMillis();
		// A drag from (100,100) to (130,90) must reach the node as a move of dx 30, dy -10.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 130, 90, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 130, 90, 0));
		waitForEvent("MOUSE_COMMAND 1 30 -10");
	}

	@Test
	public void scrollBarSendsArrowDownThenUp() {
		View bar = openRemote().findViewById(ViewIds.mouse_pad_scroller_y);
		long t = SystemClock.uptimeMillis();
		// Dragging the vertical scroll bar up from y 100 to y 80 sends key 38 twice: first with
		// code 1, then with code 2. The check on event 0 makes sure the code 1 event comes first.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 80, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 80, 0));
		waitForEvent("KEYBOARD_COMMAND 2 38");
		assertEquals("KEYBOARD_COMMAND 1 38", events().get(0));
	}

	@Test
	public void tapOnPadSendsLeftClickAndHoldSendsButtonDownUp() {
		View pad = openRemote().findViewById(ViewIds.mouse_pad);
		long t = SystemClock.uptimeMillis();
		// A 50 ms tap with no movement sends MOUSE_COMMAND 2.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		waitForEvent("MOUSE_COMMAND 2");
		t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Moving the looper clock 1100 ms past the press lets the app's hold handler run. The
		// later move and release then produce MOUSE_COMMAND 3 followed by 4.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, 101, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 101, 100, 0));
		waitForEvent("MOUSE_COMMAND 4");
		assertTrue(events().contains("MOUSE_COMMAND 3"));
		// A hold that the system cancels lets the button go as well.
		t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, 101, 100, 0));
		// The second hold must have sent its own 3 before the cancel, so that the second 4 can be
		// told apart as coming from the cancel.
		waitFor(() -> Collections.frequency(events(), "MOUSE_COMMAND 3") == 2);
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_CANCEL, 101, 100, 0));
		waitFor(() -> Collections.frequency(events(), "MOUSE_COMMAND 4") == 2);
	}

	@Test
	public void unbindingDuringDragKeepsStatusMonitor() throws Exception {
		View pad = openRemote().findViewById(ViewIds.mouse_pad);
		long t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 130, 90, 0));
		// The drag pauses the helper, so the monitor waits in its paused loop when the screen lets go.
		Thread.sleep(3000);
		Session session = SessionManager.getInstance().getActiveSession();
		session.detach();
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(session.getSessionId());
		// Reads the private "connection" and "monitor" fields by reflection to check that the
		// thread survived detach.
		Thread monitor = ReflectionHelpers.getField(ReflectionHelpers.getField(session, "connection"), "monitor");
		assertTrue(monitor.isAlive());
	}

	@Test
	public void keypadButtonSendsItsCodeAndRepeatsWhileHeld() throws Exception {
		NodeNavigationActivity remote = openRemote();
		// The keypad switch must make the key pad visible before its buttons can be clicked.
		remote.findViewById(ViewIds.keypad_switch).performClick();
		assertEquals(View.VISIBLE, remote.findViewById(ViewIds.key_pad).getVisibility());
		remote.findViewById(ViewIds.kp_btn_enter).performClick();
		// A single click on enter sends KEYBOARD_COMMAND 3 13.
		waitForEvent("KEYBOARD_COMMAND 3 13");
		View up = remote.findViewById(ViewIds.kp_btn_up);
		long t = SystemClock.uptimeMillis();
		up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Holding up for 500 ms of looper time must repeat code 38 at least three times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		up.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
		waitFor(() -> Collections.frequency(events(), "KEYBOARD_COMMAND 3 38") >= 3);
		// A press that ends in a cancel stops repeating too.
		t = SystemClock.uptimeMillis();
		up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		up.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		// The sleep lets any sends still in flight arrive before the count is taken. The count
		// must then stay the same after another 1000 ms of looper time, which shows no repeat is
		// left scheduled after a cancel.
		Thread.sleep(1000);
		int sent = Collections.frequency(events(), "KEYBOARD_COMMAND 3 38");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Thread.sleep(500);
		assertEquals(sent, Collections.frequency(events(), "KEYBOARD_COMMAND 3 38"));
	}

	@Test
	public void resumeAfterSessionEndedLeavesWakeLockAlone() {
		ActivityController<NodeNavigationActivity> remote = Robolectric.buildActivity(NodeNavigationActivity.class,
				new Intent(app, NodeNavigationActivity.class)).setup();
		remote.pause();
		SessionManager.getInstance().closeAll();
		// Resuming with no session open must finish the screen, and the pause after it must still
		// complete.
		remote.resume().pause();
		assertTrue(remote.get().isFinishing());
	}

	@Test
	public void keyboardTextGoesAsKeyCharAndKeysAsDownUp() {
		NodeNavigationActivity remote = openRemote();
		remote.findViewById(ViewIds.keypad_switch_keyboard).performClick();
		MyInputText input = (MyInputText) remote.findViewById(ViewIds.keypad_input_text);
		assertEquals(View.VISIBLE, input.getVisibility());
		// Committed text goes out as one KEYBOARD_COMMAND 4 with each character's code followed by
		// ';', here 72 and 105 for "Hi". The input field is then left empty.
		input.onCreateInputConnection(new EditorInfo()).commitText("Hi", 1);
		waitForEvent("KEYBOARD_COMMAND 4 72;105;");
		assertEquals("", input.getText().toString());
		// A delete key goes out as a down (code 1) and an up (code 2) of code 8.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
		waitForEvent("KEYBOARD_COMMAND 2 8;");
		assertTrue(events().contains("KEYBOARD_COMMAND 1 8;"));
	}

	@Test
	public void lockStatusClosesRemote() {
		NodeNavigationActivity remote = openRemote();
		// The lock is set on the node's side; the screen's status polling must notice it, close
		// the screen and show the logged-out toast.
		StandInNode.desktop.status = SessionEvent.LOCK;
		waitFor(remote::isFinishing);
		assertEquals(remote.getString(StringResources.remote_control_log_out), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseDisconnectsSender() throws Exception {
		ActivityController<NodeNavigationActivity> remote = Robolectric.buildActivity(NodeNavigationActivity.class,
				new Intent(app, NodeNavigationActivity.class)).setup();
		// Once paused, a click sends nothing to the node, even after 500 ms.
		remote.pause();
		remote.get().findViewById(ViewIds.kp_btn_enter).performClick();
		Thread.sleep(500);
		assertTrue(events().isEmpty());
	}

	@Test
	public void viewerShowsScreenshotAndSharesIt() throws Exception {
		NodeScreenShotViewer viewer = Robolectric.buildActivity(NodeScreenShotViewer.class,
				new Intent(app, NodeScreenShotViewer.class)).setup().get();
		ImageView image = (ImageView) viewer.findViewById(ViewIds.screenshot_viewer);
		// The viewer loads the screenshot in the background, so the test polls until the image has
		// a drawable.
		waitFor(() -> image.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(StandInNode.desktop.screen.getWidth(), shown.getWidth());
		assertEquals(StandInNode.desktop.screen.getHeight(), shown.getHeight());

		// Share starts a chooser that wraps a share intent. The subject names the machine, and the
		// stream is a non-empty JPEG under the app's external cache directory.
		shadowOf(viewer).clickMenuItem(ViewIds.menu_share);
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains(StandInNode.MACHINE_NAME));
		File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(file.getPath().endsWith("/Android/data/" + app.getPackageName() + "/cache/screenshot-oneid.jpg"));
		assertTrue(file.length() > 0);
	}

	@Test
	public void viewerShowsErrorAnswer() {
		// Clearing the node's sessions makes the screenshot request fail with the invalid-session
		// message, and no image is set.
		StandInNode.sessions.clear();
		NodeScreenShotViewer viewer = Robolectric.buildActivity(NodeScreenShotViewer.class,
				new Intent(app, NodeScreenShotViewer.class)).setup().get();
		String message = viewer.getString(StringResources.error_message_invalid_session);
		waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ((ImageView) viewer.findViewById(ViewIds.screenshot_viewer)).getDrawable());
	}

	private NodeNavigationActivity openRemote() {
		return Robolectric.buildActivity(NodeNavigationActivity.class,
				new Intent(app, NodeNavigationActivity.class)).setup().get();
	}

	private static List<String> events() {
		// The copy is taken while holding StandInNode.class's monitor, so the callers' contains
		// and frequency checks run on a snapshot, not on the live list.
		synchronized (StandInNode.class) {
			return new ArrayList<String>(StandInNode.desktop.events);
		}
	}

	private static void waitForEvent(String event) {
		waitFor(() -> events().contains(event));
	}

	/** Runs the main looper (and its clock) while the node and the app's threads answer, up to 10 s. */
	private static void waitFor(BooleanSupplier condition) {
		// Each round advances the looper by 50 ms so delayed posts fire, checks the condition,
		// then sleeps 20 ms of real time. If the condition never holds, the failure message lists
		// the events received.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("condition not met in 10 s; events: " + events());
	}
}
