/*
 * Drives registration and login from the home screen's node menu against a StandInNode, which is
 * started in setUp before the home screen is launched. The tests follow a fixed cycle: pick a menu
 * item, take the activity the screen started for a result, build that activity with Robolectric,
 * fill it in, and feed its result code and intent back with receiveResult. Registration always
 * comes first, and it ends on the home screen's "save_credential" dialog. The login tests then
 * close that dialog, drop every session through SessionManager and pick a menu item again, so the
 * next login starts fresh. StandInNode's static phones and sessions are how the tests read the
 * outcome on the node's side.
 */
package co.lorsavo.reg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import co.lorsavo.HomeTest;
import co.lorsavo.auth.GestureAuthActivity;
import co.lorsavo.auth.PincodeAuthActivity;
import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.node.NodeDetailActivity;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.oneid.personal.MainActivity;
import co.lorsavo.session.SessionManager;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.StandInNode;

/**
 * Registration and login from the home screen's node menu, against the stand-in node.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {
	/**
	 * The PIN is typed twice in the registration wizard and again on the login auth screen, and
	 * its hash is the key the node is expected to store.
	 */
	static final String PIN = "24680";
	MainActivity home;

	/**
	 * The node must be up before the home screen starts, and the wait makes sure its row shows
	 * node_available before any test opens its menu.
	 */
	@Before
	public void setUp() throws Exception {
		StandInNode.start(0);
		home = HomeTest.start(true);
		HomeTest.waitForNode(home, StringResources.node_available);
	}

	/**
	 * Teardown is delegated to a fresh HomeTest instance, which holds the shared cleanup.
	 */
	@After
	public void tearDown() {
		new HomeTest().tearDown();
	}

	/**
	 * Whether the screen has started an activity for a result (plain starts are dropped).
	 */
	static boolean startedForResult(Activity a) {
		// A request code below zero marks a plain start, which is taken off the queue and thrown
		// away. Peeking leaves the first real for-result entry in place, so started() can then
		// take that same entry; if the queue runs out, the answer is false.
		IntentForResult r;
		while ((r = shadowOf(a).peekNextStartedActivityForResult()) != null && r.requestCode < 0)
			shadowOf(a).getNextStartedActivityForResult();
		return r != null;
	}

	/**
	 * The next activity the screen starts for a result, once it has started one.
	 */
	static IntentForResult started(Activity a) throws InterruptedException {
		// Polls for up to 15 s because the screen may start its activity from a callback after the
		// node answers.
		HomeTest.waitFor("started activity", 15000, () -> startedForResult(a));
		return shadowOf(a).getNextStartedActivityForResult();
	}

	/**
	 * Picks "register" in the node's menu and opens the screen the home screen starts.
	 */
	NodeRegisterActivity openRegister(IntentForResult[] request) throws InterruptedException {
		// The request is handed back through the one-element array so the caller can later return
		// the register screen's result to home with the original intent.
		assertTrue(HomeTest.pick(home, StandInNode.MACHINE_NAME, ViewIds.node_register));
		request[0] = started(home);
		// setup() runs create, start and resume, so the screen is live and has already made its
		// own first start-for-result.
		return Robolectric.buildActivity(NodeRegisterActivity.class, request[0].intent).setup().get();
	}

	/**
	 * Runs the wizard's PIN page for the screen and hands its answer back.
	 */
	static void wizardPin(NodeRegisterActivity reg) throws InterruptedException {
		// The register screen starts the local-auth wizard for a result, and the PIN page is
		// answered through that wizard.
		IntentForResult request = started(reg);
		RegLocalAuthWizardActivity wizard = Robolectric.buildActivity(RegLocalAuthWizardActivity.class, request.intent)
				.setup().get();
		// PIN mode is chosen before the fields are filled. Both fields get the same PIN so that
		// Next is accepted.
		wizard.findViewById(ViewIds.radio_pincode).performClick();
		((EditText) wizard.findViewById(ViewIds.vfPincode)).setText(PIN);
		((EditText) wizard.findViewById(ViewIds.vfPincodeAgain)).setText(PIN);
		wizard.findViewById(ViewIds.btnNext).performClick();
		// The wizard's own result is passed back under the request intent, the way the framework
		// would return it.
		shadowOf(reg).receiveResult(request.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
	}

	/**
	 * Types the pass into the token field and sends it with the button; callers check the toast or
	 * the finish state afterwards.
	 */
	static void enterPass(NodeRegisterActivity reg, String pass) {
		((EditText) reg.findViewById(ViewIds.edtNodeToken)).setText(pass);
		reg.findViewById(ViewIds.btnNodeToken).performClick();
	}

	/**
	 * Registers (the PIN wizard, or a gesture answer) with the node's pass and hands the result
	 * to the home screen, which logs in with the new key and asks whether to save it.
	 */
	DialogFragment register(boolean gesture) throws Exception {
		// A one-element array lets openRegister return the home screen's request as well as the
		// screen it opened.
		IntentForResult[] request = new IntentForResult[1];
		NodeRegisterActivity reg = openRegister(request);
		// The gesture path skips the wizard screen entirely. It answers the wizard request with
		// mode 1001, a 20-byte ASCII device key and a 3-byte gesture, and
		// poorGestureThreeTimesEndsTheLogin later expects those 3 bytes back.
		if (gesture) {
			IntentForResult wizard = started(reg);
			shadowOf(reg).receiveResult(wizard.intent, Activity.RESULT_OK, new Intent()
					.putExtra("co.lorsavo.data.WIZARD_MODE", 1001)
					.putExtra("co.lorsavo.data.DEV_KEY", "ABCDEFGHIJKLMNOPQRST".getBytes("US-ASCII"))
					.putExtra("co.lorsavo.data.GESTURE", new byte[] { 1, 2, 3 }));
		} else {
			wizardPin(reg);
		}
		// This is the node's real pass, so registration succeeds, unlike in
		// wrongPassClosesTheScreen.
		enterPass(reg, StandInNode.regPass);
		// The register screen finishes only after the node accepts the pass. Its result is then
		// routed to home under the request intent from openRegister.
		HomeTest.waitFor("registered", 15000, reg::isFinishing);
		shadowOf(home).receiveResult(request[0].intent, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
		// On that result the home screen logs in with the new key and shows the save dialog.
		return saveDialog();
	}

	DialogFragment saveDialog() throws InterruptedException {
		// The dialog is looked up by its "save_credential" tag, and the wait allows for the login
		// to finish on other threads first.
		HomeTest.waitFor("save dialog", 15000,
				() -> home.getSupportFragmentManager().findFragmentByTag("save_credential") != null);
		return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("save_credential");
	}

	/**
	 * Waits for the home screen to start the session screen.
	 */
	void sessionScreen() throws InterruptedException {
		HomeTest.waitFor("session screen", 15000, () -> {
			// Takes plain started activities off the queue until one carries the session action;
			// every intent before it is consumed and lost.
			for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null;)
				if ("co.lorsavo.oneid.session".equals(i.getAction()))
					return true;
			return false;
		});
	}

	/**
	 * Closes the dialog with its button (cancel: open the session unsaved), then drops the
	 * sessions as Exit does, and starts a login from the node's menu.
	 */
	void closeAndLogin(DialogFragment dialog, int button) throws InterruptedException {
		// Uses the node_login menu item; closeAndPick allows any other item, such as a node
		// command.
		closeAndPick(dialog, button, ViewIds.node_login);
	}

	void closeAndPick(DialogFragment dialog, int button, int item) throws InterruptedException {
		// Clicks the given dialog button, waits for the session screen, then closes every session.
		// Without closeAll the next pick would reuse the open session and skip the auth screen.
		dialog.getDialog().findViewById(button).performClick();
		sessionScreen();
		SessionManager.getInstance().closeAll();
		assertTrue(HomeTest.pick(home, StandInNode.MACHINE_NAME, item));
	}

	/**
	 * Enters the PIN on the auth screen the home screen starts and hands its answer back.
	 */
	void enterPin(String pin) throws InterruptedException {
		// The login must open the PIN auth screen, because registration used PIN mode.
		IntentForResult request = started(home);
		assertEquals(PincodeAuthActivity.class.getName(), request.intent.getComponent().getClassName());
		PincodeAuthActivity auth = Robolectric.buildActivity(PincodeAuthActivity.class, request.intent).setup().get();
		((EditText) auth.findViewById(ViewIds.edtPincode)).setText(pin);
		auth.findViewById(ViewIds.btnPincode).performClick();
		// The auth screen's answer goes back to home, which then finishes the login or shows the
		// node's error.
		shadowOf(home).receiveResult(request.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
	}

	/**
	 * Resolves the string id once, then waits until the latest toast shows exactly that text.
	 */
	void waitForToast(int id) throws InterruptedException {
		String text = home.getString(id);
		HomeTest.waitFor(text, 15000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pinRegistrationFromTheHomeMenu() throws Exception {
		register(false);
		// Only one registration has happened, so the first phone is the only one.
		StandInNode.Phone phone = StandInNode.phones.values().iterator().next();
		// A PIN registration is stored with auth mode 2001, while the gesture path sends 1001.
		assertEquals(2001, phone.authMode);
		// The key is the PIN hash taken as an unsigned number and zero-padded to 40 lowercase hex
		// digits (20 bytes), so a hash that begins with zero bytes still compares equal.
		assertEquals(String.format("%040x", new BigInteger(1, ProtocolClient.getInstance().hashString(PIN))), phone.key);
		assertEquals(home.getString(StringResources.node_registered),
				HomeTest.text(HomeTest.row(home, StandInNode.MACHINE_NAME), ViewIds.node_desc));
	}

	@Test
	public void wrongPassClosesTheScreen() throws Exception {
		NodeRegisterActivity reg = openRegister(new IntentForResult[1]);
		wizardPin(reg);
		// Picks a six-digit pass that is sure to differ from the node's pass.
		enterPass(reg, StandInNode.regPass.equals("123456") ? "654321" : "123456");
		HomeTest.waitFor("closed", 15000, reg::isFinishing);
		assertEquals(home.getString(StringResources.invalid_input_regpass), ShadowToast.getTextOfLatestToast());
		// A rejected pass leaves no phone registered on the node.
		assertTrue(StandInNode.phones.isEmpty());
	}

	@Test
	public void passOfWrongLengthIsNotSent() throws Exception {
		NodeRegisterActivity reg = openRegister(new IntentForResult[1]);
		wizardPin(reg);
		// A 3-character pass and an 11-character pass are each refused on the device with their
		// own toast, and the screen stays open for another try.
		enterPass(reg, "123");
		assertEquals(home.getString(StringResources.too_short_input_regpass), ShadowToast.getTextOfLatestToast());
		enterPass(reg, "12345678901");
		assertEquals(home.getString(StringResources.too_long_input_regpass), ShadowToast.getTextOfLatestToast());
		assertFalse(reg.isFinishing());
	}

	@Test
	public void nodeWithoutDesktopLoginAnswers1103() throws Exception {
		// With the node's desktop logged off, the register screen closes on its own with the
		// desktop-not-logged-in warning, before any pass is entered.
		StandInNode.desktop.status = SessionEvent.LOGOFF;
		NodeRegisterActivity reg = openRegister(new IntentForResult[1]);
		HomeTest.waitFor("closed", 15000, reg::isFinishing);
		assertEquals(home.getString(StringResources.reg_warning_desktop_not_login), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinLoginOpensTheSessionScreen() throws Exception {
		// Cancelling the first dialog still opens a session, so this second login adds the node's
		// second session; that is why the count is 2.
		closeAndLogin(register(false), ViewIds.btn_cancel);
		enterPin(PIN);
		saveDialog().getDialog().findViewById(ViewIds.btn_cancel).performClick();
		sessionScreen();
		assertEquals(2, StandInNode.sessions.size());
		assertNotNull(SessionManager.getInstance().getActiveSession().getSessionId());
	}

	@Test
	public void wrongPinShowsTheNodesError() throws Exception {
		closeAndLogin(register(false), ViewIds.btn_cancel);
		// A wrong PIN shows the node's auth-token error, and only the session from registration
		// remains.
		enterPin("13579");
		waitForToast(StringResources.error_message_authreq_authtoken_invalid);
		assertEquals(1, StandInNode.sessions.size());
	}

	@Test
	public void poorGestureThreeTimesEndsTheLogin() throws Exception {
		// Each of the three tries starts GestureAuthActivity with the stored 3-byte gesture and
		// answers with a 4-byte key that does not match the one registered. After the third try a
		// max-retry toast appears and no fourth auth screen is started.
		closeAndLogin(register(true), ViewIds.btn_cancel);
		for (int i = 0; i < 3; i++) {
			IntentForResult request = started(home);
			assertEquals(GestureAuthActivity.class.getName(), request.intent.getComponent().getClassName());
			assertArrayEquals(new byte[] { 1, 2, 3 }, request.intent.getByteArrayExtra("co.lorsavo.data.GESTURE"));
			shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
					new Intent().putExtra("co.lorsavo.data.DEV_KEY", new byte[] { 1, 2, 3, 4 }));
		}
		waitForToast(StringResources.authcode_max_retry_count);
		assertFalse(startedForResult(home));
	}

	@Test
	public void savedKeyIsUsedWithoutTheAuthScreen() throws Exception {
		// A node command from the menu logs in and queues the command for the session screen.
		closeAndPick(register(false), ViewIds.btn_save_credential, ViewIds.node_lock);
		sessionScreen();
		// The LOCK command picked from the menu waits on the new session's connection.
		assertEquals(RemoteCommand.LOCK, SessionManager.getInstance().getActiveSession().getConnection().popCommand().getCommand());
		// Because the key was saved, no auth screen and no save dialog appear, yet the node still
		// counts two sessions.
		assertFalse(startedForResult(home));
		assertNull(home.getSupportFragmentManager().findFragmentByTag("save_credential"));
		assertEquals(2, StandInNode.sessions.size());
	}

	@Test
	public void reAuthenticationAsksForTheKeyAgain() throws Exception {
		closeAndPick(register(false), ViewIds.btn_save_credential, ViewIds.node_lock);
		sessionScreen();
		// reAuthPref set to true makes the home screen ask for the PIN even though a saved key
		// exists.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("reAuthPref", true).commit();
		assertTrue(HomeTest.pick(home, StandInNode.MACHINE_NAME, ViewIds.node_login));
		assertEquals(PincodeAuthActivity.class.getName(), started(home).intent.getComponent().getClassName());
	}

	@Test
	public void askAgainOffSkipsTheDialog() throws Exception {
		DialogFragment dialog = register(false);
		// Clicking the ask-again box before cancelling means the second login ends on the session
		// screen with no save dialog.
		dialog.getDialog().findViewById(ViewIds.chk_save_credential_ask_again).performClick();
		closeAndLogin(dialog, ViewIds.btn_cancel);
		enterPin(PIN);
		sessionScreen();
		assertNull(home.getSupportFragmentManager().findFragmentByTag("save_credential"));
	}

	/**
	 * Walks the view tree depth first and joins every TextView's text, each followed by a newline.
	 * A view that is neither a TextView nor a ViewGroup adds nothing.
	 */
	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + "\n";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	@Test
	public void detailsListTheNodesSystemSessionsAndServices() throws Exception {
		// The key is saved so that the details item can act without a login prompt.
		register(false).getDialog().findViewById(ViewIds.btn_save_credential).performClick();
		sessionScreen();
		assertTrue(HomeTest.pick(home, StandInNode.MACHINE_NAME, ViewIds.menu_details));
		Intent[] details = new Intent[1];
		// Takes plain starts off the queue until one names NodeDetailActivity; details[0] lets the
		// lambda hand that intent out.
		HomeTest.waitFor("details", 15000, () -> (details[0] = shadowOf(home).getNextStartedActivity()) != null
				&& String.valueOf(details[0].getComponent()).contains("NodeDetailActivity"));
		NodeDetailActivity screen = Robolectric.buildActivity(NodeDetailActivity.class, details[0]).setup().get();
		String table = texts(screen.findViewById(ViewIds.node_detail_info));
		// The whole table text is the failure message, so a missing row is visible in the test
		// report.
		assertTrue(table, table.contains(StandInNode.MACHINE_NAME) && table.contains("(guest)") && table.contains("Print Spooler"));
	}
}
