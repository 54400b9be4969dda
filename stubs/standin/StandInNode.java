// Stand-in for the node agent (the PC program the app commands), for tests and the README's start.
// A plain Java program: announces itself by UDP every second and answers the app's HTTPS requests
// (see ProtocolClient) with real state and checks. Tests start it in-process and read its fields.
package standin;

import app.layout.MediaItem;
import app.layout.MediaItemBuilder;
import app.layout.MediaQuery;
import app.layout.MediaQueryBuilder;
import app.layout.OsType;
import app.layout.RemoteCommand;
import app.layout.TokenMessage;
import app.layout.TokenMessageBuilder;

import co.lorsavo.HttpClientFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInNode {
	/** A registered phone. */
	public static class Phone {
		public String regId, deviceHash, key, gesture;
		public int authMode;
		public byte[] regToken, challenge;
	}

	/** An error answer: the code Utils.getErrorMessage knows, and a message. */
	static class NodeError extends Exception {
		final int code;

		NodeError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	public static final String NODE_ID = System.getProperty("oneid.node.id", "STANDIN-0001");
	public static final String MACHINE_NAME = "Stand-in PC";

	// State, readable (and settable) by tests; start() makes it new.
	public static String regPass;
	public static long regPassExpiry;
	public static long sessionIdleMs = 30 * 60 * 1000L;
	/** Registration tokens handed out by reg/init and not used yet. */
	public static Map<String, Long> regTokens;
	/** Registered phones by registration id. */
	public static Map<String, Phone> phones;
	/** Open sessions: session id to phone, and to the time of the last use. */
	public static Map<String, Phone> sessions;
	public static Map<String, Long> sessionUse;
	public static Desktop desktop;
	public static int port;

	private static HttpsServer server;
	private static Thread announcer;
	private static final SecureRandom random = new SecureRandom();

	public static synchronized void start(int httpsPort) throws Exception {
		stop();
		sessionIdleMs = 30 * 60 * 1000L;
		regTokens = new HashMap<String, Long>();
		phones = new HashMap<String, Phone>();
		sessions = new HashMap<String, Phone>();
		sessionUse = new HashMap<String, Long>();
		desktop = new Desktop();
		newRegPass();
		char[] password = HttpClientFactory.PASSWORD.toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("oneid.keystore", "res/raw/lorsavo"))) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		// Listens only on the loopback address, so clients on other machines cannot reach it.
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", StandInNode::handle);
		server.start();
		port = server.getAddress().getPort();
		announcer = new Thread(StandInNode::announce, "standin-announce");
		announcer.setDaemon(true);
		announcer.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			announcer.interrupt();
			server.stop(0);
			server = null;
		}
	}

	/** The UDP announcement (see ProtocolClient.parseNodeInfo). */
	public static byte[] announcement() throws Exception {
		String os = System.getProperty("os.name").toLowerCase();
		OsType type = os.contains("win") ? OsType.WINDOWS : os.contains("mac") ? OsType.MAC : OsType.LINUX;
		return MediaQueryBuilder.create().setName(NODE_ID).setCategory(RemoteCommand.UNKNOWN).setTitle(MACHINE_NAME)
				.setArtist("127.0.0.1").setLimit(port).setOffset(type.getNumber())
				.setAlbum(System.getProperty("os.version")).build().toByteArray();
	}

	private static void announce() {
		try (DatagramSocket socket = new DatagramSocket()) {
			InetAddress to = InetAddress.getByName(System.getProperty("oneid.announce.host", "127.0.0.1"));
			int toPort = Integer.getInteger("oneid.announce.port", 4637);
			while (!Thread.currentThread().isInterrupted()) {
				byte[] data = announcement();
				socket.send(new DatagramPacket(data, data.length, to, toPort));
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			// stopped
		} catch (Exception e) {
			System.err.println("announcement failed: " + e);
		}
	}

	private static void newRegPass() {
		regPass = String.format("%06d", random.nextInt(1000000));
		regPassExpiry = System.currentTimeMillis() + 10 * 60 * 1000L;
		System.out.println("Registration pass of " + MACHINE_NAME + ": " + regPass);
	}

	private static synchronized void handle(HttpExchange exchange) {
		RemoteCommand cmd = RemoteCommand.UNKNOWN;
		TokenMessage answer;
		try {
			TokenMessage request = TokenMessage.parseFrom(exchange.getRequestBody());
			MediaItem h = request.getHeader();
			cmd = h.getType();
			MediaQuery args = request.hasPayload() ? ((MediaQueryBuilder) MediaQueryBuilder.create()
					.mergeFrom(new ByteArrayInputStream(request.getPayload().toByteArray()))).buildParsed() : null;
			answer = answer(exchange.getRequestURI().getPath(), h, args);
		} catch (NodeError e) {
			answer = reply(e.code, e.getMessage(), cmd, null);
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			answer = reply(1100, "invalid request: " + e.getMessage(), cmd, null);
		} catch (Exception e) {
			answer = reply(1, String.valueOf(e), cmd, null);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			byte[] bytes = answer.toByteArray();
			exchange.sendResponseHeaders(200, bytes.length);
			out.write(bytes);
		} catch (Exception e) {
			System.err.println("answer failed: " + e);
		}
	}

	private static TokenMessage answer(String path, MediaItem h, MediaQuery args) throws Exception {
		switch (path) {
		case "/info":
			return reply(0, MACHINE_NAME, h.getType(), announcement());
		case "/reg/init": {
			if (desktop.status != app.layout.SessionEvent.LOGON)
				throw new NodeError(1103, "nobody is logged in at " + MACHINE_NAME);
			String token = hex(randomBytes(16));
			regTokens.put(token, System.currentTimeMillis());
			return reply(0, "Registering with " + MACHINE_NAME, h.getType(), token.getBytes(StandardCharsets.UTF_8));
		}
		case "/reg":
			return register(h, args);
		case "/auth/init": {
			Phone phone = phone(h, args);
			phone.challenge = randomBytes(20);
			return reply(0, "challenge", h.getType(), phone.challenge);
		}
		case "/auth":
			return authenticate(h, args);
		case "/cmd":
			return command(h, args);
		default:
			throw new NodeError(1100, "unknown request " + path);
		}
	}

	private static TokenMessage register(MediaItem h, MediaQuery args) throws Exception {
		if (regTokens.remove(args.getTitle()) == null)
			throw new NodeError(1203, "unknown registration token");
		if (System.currentTimeMillis() > regPassExpiry)
			throw new NodeError(1202, "registration pass expired");
		if (!regPass.equals(args.getName()))
			throw new NodeError(1201, "wrong registration pass");
		if (h.getId() != 1001 && h.getId() != 2001 && h.getId() != 3001)
			throw new NodeError(1209, "unknown auth mode " + h.getId());
		if (args.getArtist().length() != 40)
			throw new NodeError(1100, "a device key has 20 bytes");
		for (Phone p : phones.values())
			if (p.deviceHash.equals(h.getName()))
				throw new NodeError(1208, "this phone is already registered");
		Phone phone = new Phone();
		phone.regId = UUID.randomUUID().toString();
		phone.deviceHash = h.getName();
		phone.authMode = h.getId();
		phone.key = args.getArtist();
		phone.gesture = args.getAlbum();
		phone.regToken = randomBytes(20);
		phones.put(phone.regId, phone);
		newRegPass();
		return reply(0, phone.regId, h.getType(), phone.regToken);
	}

	private static Phone phone(MediaItem h, MediaQuery args) throws NodeError {
		Phone phone = phones.get(args.getName());
		if (phone == null)
			throw new NodeError(1204, "unknown registration id");
		if (!phone.deviceHash.equals(h.getName()))
			throw new NodeError(1205, "registered for another device");
		return phone;
	}

	private static TokenMessage authenticate(MediaItem h, MediaQuery args) throws Exception {
		Phone phone = phone(h, args);
		if (h.getId() != phone.authMode)
			throw new NodeError(1207, "registered with auth mode " + phone.authMode);
		byte[] challenge = phone.challenge;
		phone.challenge = null;
		if (challenge == null)
			throw new NodeError(1206, "no challenge pending");
		byte[] key = unhex(phone.key);
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update(phone.regToken);
		sha1.update(key);
		sha1.update(challenge);
		if (!hex(sha1.digest()).equals(args.getArtist()))
			throw new NodeError(1206, "wrong key");
		String id = hex(randomBytes(16));
		sessions.put(id, phone);
		sessionUse.put(id, System.currentTimeMillis());
		return reply(0, "logged in", h.getType(), id.getBytes(StandardCharsets.UTF_8));
	}

	private static TokenMessage command(MediaItem h, MediaQuery args) throws Exception {
		String id = h.getName();
		Phone phone = sessions.get(id);
		if (phone == null)
			throw new NodeError(510, "invalid session");
		if (System.currentTimeMillis() - sessionUse.get(id) > sessionIdleMs) {
			sessions.remove(id);
			throw new NodeError(511, "session expired");
		}
		sessionUse.put(id, System.currentTimeMillis());
		if (h.getType() == RemoteCommand.UNREGISTER) {
			phones.remove(phone.regId);
			sessions.values().removeIf(p -> p == phone);
			return reply(0, "unregistered", h.getType(), null);
		}
		return desktop.run(h.getType(), args.getName(), args.getTitle(), args.getArtist());
	}

	static TokenMessage reply(int code, String message, RemoteCommand cmd, byte[] payload) {
		try {
			TokenMessageBuilder b = TokenMessageBuilder.create().setHeader(header(code, message, cmd, 0));
			if (payload != null)
				b.setPayload(com.google.protobuf.ByteString.copyFrom(payload));
			return b.build();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static MediaItem header(int code, String message, RemoteCommand cmd, int count) throws Exception {
		return MediaItemBuilder.create().setId(code).setCount(count).setName(message).setType(cmd).build();
	}

	private static byte[] randomBytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	static String hex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data)
			sb.append(String.format("%02x", b));
		return sb.toString();
	}

	private static byte[] unhex(String text) {
		byte[] b = new byte[text.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** Starts the node on the port given (default 4638) and keeps running until killed. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 4638);
		System.out.println(MACHINE_NAME + " (" + NODE_ID + ") serves https://127.0.0.1:" + port + "/");
	}
}
