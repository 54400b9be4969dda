package co.lorsavo.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;

import app.layout.FieldList;
import app.layout.NodeState;
import app.layout.OsType;
import app.layout.RemoteCommand;
import app.layout.SessionEvent;
import app.layout.TokenMessage;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.OneIdApplication;
import co.lorsavo.SslHttpClient;
import co.lorsavo.data.Node;
import co.lorsavo.session.ResponseData;
import co.lorsavo.session.Session;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInNode;

@RunWith(RobolectricTestRunner.class)
public class ProtocolClientTest {
	private final ProtocolClient pc = ProtocolClient.getInstance();
	private OneIdApplication app;

	@Before
	public void setUp() throws Exception {
		StandInNode.start(0);
		app = (OneIdApplication) RuntimeEnvironment.getApplication();
		// The key store is loaded here; the returned value is not used.
		app.getKeyStore();
	}

	@After
	public void tearDown() throws Exception {
		StandInNode.stop();
		app.getNodeManager().getDatabase().close();
	}

	/**
	 * requestRegToken must store on the node the token it returns. That response then carries the
	 * pass, auth mode 2001 and the hash of 12345 as device key into register.
	 */
	private ResponseData register(String regPass) throws Exception {
		Node node = new Node();
		node.setHost("127.0.0.1");
		node.setPort(StandInNode.port);
		ResponseData request = pc.requestRegToken(node);
		assertEquals(node.getToken(), request.getToken());
		request.setMessage(regPass);
		request.setAuthMode(2001);
		request.setDeviceKey(pc.hashString("12345"));
		return pc.register(request);
	}

	/** Registers, saves the row as NodeRegisterActivity does, and logs in with the PIN's key. */
	private Session login(String pin) throws Exception {
		ResponseData reg = register(StandInNode.regPass);
		// The row holds the registration's id, token and auth mode for the session titled with the
		// node id to authenticate against.
		ContentValues row = new ContentValues();
		row.put("nodeid", StandInNode.NODE_ID);
		row.put("host", "127.0.0.1");
		row.put("port", StandInNode.port);
		row.put("registered", 1);
		row.put("regid", reg.getRegId());
		row.put("regtoken", reg.getRegToken());
		row.put("authmode", reg.getAuthMode());
		app.getNodeManager().getDatabase().insertNode(row);
		Session session = new Session();
		session.setTitle(StandInNode.NODE_ID);
		// initAuthSession comes before the key is set. finishAuth succeeds only when the PIN
		// hashes to the device key given at registration, which is 12345 here.
		pc.initAuthSession(session);
		session.setKey(pc.hashString(pin));
		return pc.finishAuth(session, 2001);
	}

	/**
	 * The host field carries the command's argument, such as a service name or a key, and is null
	 * when there is none.
	 */
	private Session run(Session session, RemoteCommand cmd, String host) throws Exception {
		session.setCommand(cmd);
		session.setHost(host);
		return pc.runCommand(session);
	}

	private void assertCode(int code, Session session, RemoteCommand cmd) throws Exception {
		// fail raises an AssertionError, which the catch for ErrorCodeException lets through, so a
		// command that succeeds still fails the test.
		try {
			run(session, cmd, null);
			fail(cmd + " should fail");
		} catch (ErrorCodeException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void registrationKeepsPhoneWithItsKey() throws Exception {
		String pass = StandInNode.regPass;
		ResponseData reg = register(pass);
		StandInNode.Phone phone = StandInNode.phones.get(new String(reg.getRegId(), "US-ASCII"));
		assertEquals(2001, phone.authMode);
		assertArrayEquals(phone.regToken, reg.getRegToken());
		assertTrue(!pass.equals(StandInNode.regPass));
		try {
			register("000000x");
			fail("wrong pass accepted");
		} catch (ErrorCodeException e) {
			assertEquals(1201, e.getCode());
		}
	}

	@Test
	public void authGivesSessionOnlyForTheRightKey() throws Exception {
		Session session = login("12345");
		assertTrue(StandInNode.sessions.containsKey(session.getSessionId()));
		// A fresh auth round with the hash of 54321, which differs from the registered key, must
		// be refused with 1206.
		pc.initAuthSession(session);
		session.setKey(pc.hashString("54321"));
		try {
			pc.finishAuth(session, 2001);
			fail("wrong key accepted");
		} catch (ErrorCodeException e) {
			assertEquals(1206, e.getCode());
		}
	}

	@Test
	public void queriesAndActionsChangeTheNode() throws Exception {
		Session session = login("12345");
		assertEquals(SessionEvent.LOGON, ((NodeState) run(session, RemoteCommand.GET_LOGIN_STATUS, null).getData()).getStatus());
		run(session, RemoteCommand.LOCK, null);
		// Lock answers with a result id of 0, and the next status query must report the locked
		// state.
		assertEquals(0, session.getResult().getId());
		assertEquals(SessionEvent.LOCK, ((NodeState) run(session, RemoteCommand.GET_LOGIN_STATUS, null).getData()).getStatus());
		// Stopping Spooler must show as Stopped on the first item of the service list.
		run(session, RemoteCommand.STOP_SERVICE, "Spooler");
		FieldList services = (FieldList) run(session, RemoteCommand.GET_SERVICES, null).getData();
		assertEquals("Stopped", services.getItem(0).getStatus());
		byte[] jpeg = ((TokenMessage) run(session, RemoteCommand.GET_SCREENSHOT, null).getData()).getPayload().toByteArray();
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	@Test
	public void keptConnectionSendsKeyEventsInOrder() throws Exception {
		Session session = login("12345");
		session.setCommand(RemoteCommand.KEYBOARD_COMMAND);
		for (String key : new String[] { "1", "2" }) {
			session.setHost(key);
			// Both keys go out through doCommand with true and a client from createClient(true,
			// 1000), on the same session.
			pc.doCommand(session, true, app.getKeyStore().createClient(true, 1000));
		}
		for (int i = 0; i < 50 && StandInNode.desktop.events.size() < 2; i++)
			Thread.sleep(100);
		assertEquals(Arrays.asList("KEYBOARD_COMMAND 1", "KEYBOARD_COMMAND 2"), StandInNode.desktop.events);
	}

	@Test
	public void errorAnswersBecomeErrorCodes() throws Exception {
		Session session = login("12345");
		assertCode(1209, session, RemoteCommand.GET_FILES);
		// With sessionIdleMs at -1, the first status query is answered with 511 and the repeat
		// with 510, in that order.
		StandInNode.sessionIdleMs = -1;
		assertCode(511, session, RemoteCommand.GET_LOGIN_STATUS);
		assertCode(510, session, RemoteCommand.GET_LOGIN_STATUS);
	}

	@Test
	public void releasedKeyStoreShutsItsClientsDown() throws Exception {
		Session session = login("12345");
		SslHttpClient kept = app.getKeyStore().createClient(true, 1000);
		app.releaseKeyStore();
		// The client made before the release may shut down a little later, so the test polls for
		// it.
		for (int i = 0; i < 50 && !shutDown(kept); i++)
			Thread.sleep(100);
		assertTrue(shutDown(kept));
		// Commands on the session still succeed after the release.
		assertEquals(0, run(session, RemoteCommand.UNLOCK, null).getResult().getId());
	}

	/**
	 * Asking a shut-down connection manager for a connection throws IllegalStateException. On a
	 * live manager the request is aborted at once, so the probe keeps no connection.
	 */
	private static boolean shutDown(SslHttpClient client) {
		try {
			client.getConnectionManager().requestConnection(new HttpRoute(new HttpHost("127.0.0.1")), null).abortRequest();
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	@Test(expected = IOException.class)
	public void deadNodeIsAnIoError() throws Exception {
		Session session = login("12345");
		StandInNode.stop();
		run(session, RemoteCommand.GET_LOGIN_STATUS, null);
	}

	@Test
	public void parsesTheAnnouncement() throws Exception {
		// Port 0 picks a free port, and the 5 s timeout makes receive throw instead of hanging
		// when nothing arrives.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			socket.setSoTimeout(5000);
			System.setProperty("oneid.announce.port", Integer.toString(socket.getLocalPort()));
			StandInNode.start(0);
			DatagramPacket packet = new DatagramPacket(new byte[256], 256);
			socket.receive(packet);
			// Only the received bytes are parsed, since the buffer is 256 bytes long.
			Node node = pc.parseNodeInfo(Arrays.copyOf(packet.getData(), packet.getLength()));
			assertEquals(StandInNode.NODE_ID, node.getNodeId());
			assertEquals(StandInNode.port, node.getPort());
			assertEquals("127.0.0.1", node.getHost());
			assertTrue(node.getOsType() != OsType.UNKNOWN);
		} finally {
			// The property is cleared even on failure, so the port does not reach later tests.
			System.clearProperty("oneid.announce.port");
		}
	}
}
