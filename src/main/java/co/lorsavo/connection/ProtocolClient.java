package co.lorsavo.connection;

import app.layout.FieldList;
import app.layout.MediaItemBuilder;
import app.layout.MediaQuery;
import app.layout.MediaQueryBuilder;
import app.layout.NodeState;
import app.layout.OsType;
import app.layout.RemoteCommand;
import app.layout.SessionRecord;
import app.layout.SessionStats;
import app.layout.TokenMessage;
import app.layout.TokenMessageBuilder;
import app.layout.ValueList;

import android.database.Cursor;
import android.util.Log;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.HttpClientFactory;
import co.lorsavo.OneIdApplication;
import co.lorsavo.SslHttpClient;
import co.lorsavo.data.Node;
import co.lorsavo.data.NodeManager;
import co.lorsavo.session.ResponseData;
import co.lorsavo.session.Session;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

/**
 * The app's side of the node protocol. A node announces itself by UDP with a MediaQuery
 * (parseNodeInfo); everything else is an HTTPS POST to https://host:port/PATH (reg/init, reg,
 * auth/init, auth, cmd) whose body is a TokenMessage: header {id = a number argument, name = the
 * caller (device hash, or the session id for cmd), type = the command} and payload = a MediaQuery of
 * string arguments. The node answers a TokenMessage whose header id is 0 or an error code and whose
 * name is its message; the payload carries the answer's body.
 */
public class ProtocolClient {
	private static final ProtocolClient instance = new ProtocolClient();

	/**
	 * Connect and read timeout of the shared client (ms).
	 */
	private static final int TIMEOUT = 15000;

	private static final String ASCII_KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	/**
	 * Asynchronous commands (key and mouse events) run here, one at a time, in the order sent.
	 */
	private final ExecutorService asyncQueue = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "node-commands");
		t.setDaemon(true);
		return t;
	});

	private HttpClientFactory factory;
	private SslHttpClient client;

	private ProtocolClient() {
	}

	public static ProtocolClient getInstance() {
		return instance;
	}

	/**
	 * Announcement: name = node id, title = machine name, artist = host, limit = HTTPS port, offset =
	 * OsType number, album = OS version.
	 */
	public Node parseNodeInfo(byte[] data) throws IOException {
		MediaQuery info = ((MediaQueryBuilder) MediaQueryBuilder.create().mergeFrom(new ByteArrayInputStream(data))).buildParsed();
		OsType os = OsType.forNumber(info.getOffset());
		Node node = new Node();
		node.setNodeId(info.getName());
		node.setName(info.getTitle());
		node.setHost(info.getArtist());
		node.setPort(info.getLimit());
		node.setOsType(os == null ? OsType.UNKNOWN : os);
		node.setOsVersion(info.getAlbum());
		return node;
	}

	/**
	 * Asks a host for its node information (the announcement, as the payload of the answer to
	 * "info"), for a node added by hand.
	 */
	public Node fetchNodeInfo(String host, int port) throws Exception {
		TokenMessage answer = post(client(), "https://" + host + ":" + port + "/info", message(0, deviceHash(), null));
		return parseNodeInfo(answer.getPayload().toByteArray());
	}

	/**
	 * Starts a registration: the node answers a registration token (payload) and a message for the
	 * user, both set on the node. 1103 when nobody is logged in at the node's desktop.
	 */
	public ResponseData requestRegToken(Node node) throws Exception {
		long start = System.currentTimeMillis();
		String url = "https://" + node.getHost() + ":" + node.getPort() + "/";
		TokenMessage answer = post(client(), url + "reg/init", message(0, deviceHash(), null));
		node.setToken(answer.getPayload().toStringUtf8());
		node.setMessage(answer.getHeader().getName());
		ResponseData result = new ResponseData(url, System.currentTimeMillis() - start);
		result.setSecure(true);
		result.setToken(node.getToken());
		result.setMessage(node.getMessage());
		return result;
	}

	/**
	 * Sends the regpass (message), auth mode, device key and gesture with the token; the node
	 * answers the registration id (header name) and registration token (payload), kept in the
	 * request.
	 */
	public ResponseData register(ResponseData request) throws Exception {
		MediaQuery args = args(request.getMessage(), request.getToken(), hex(request.getDeviceKey()), hex(request.getGesture()));
		TokenMessage answer = post(client(), request.getUrl() + "reg", message(request.getAuthMode(), deviceHash(), args));
		request.setRegId(answer.getHeader().getName().getBytes(StandardCharsets.US_ASCII));
		request.setRegToken(answer.getPayload().toByteArray());
		return request;
	}

	/**
	 * Reads the node's saved row (by the session title, the node id) and asks the node for a
	 * challenge, and keeps the node's URL, registration id, registration token, auth mode and
	 * challenge in the session.
	 */
	public void initAuthSession(Session session) throws Exception {
		NodeManager nodes = application().getNodeManager();
		Cursor row = nodes.getDatabase().queryNodes(null, new String[] { "host", "port", "regid", "regtoken", "authmode" },
				"nodeid=? AND registered=1", new String[] { session.getTitle() }, null);
		try {
			if (!row.moveToFirst())
				throw new ErrorCodeException(1204, "not registered with " + session.getTitle());
			session.setNodeUrl("https://" + row.getString(0) + ":" + row.getInt(1) + "/");
			session.setRegId(new String(row.getBlob(2), StandardCharsets.US_ASCII));
			session.setRegToken(row.getBlob(3));
			session.setAuthMode(row.getInt(4));
		} finally {
			row.close();
		}
		TokenMessage answer = post(client(), session.getNodeUrl() + "auth/init",
				message(session.getAuthMode(), deviceHash(), args(session.getRegId(), null, null, null)));
		session.setChallenge(answer.getPayload().toByteArray());
	}

	/**
	 * Proves the key: SHA-1 of registration token + key + challenge. The node answers
	 * the session id.
	 */
	public Session finishAuth(Session session, int authType) throws Exception {
		byte[] token = session.getRegToken(), key = session.getKey(), challenge = session.getChallenge();
		byte[] proof = new byte[token.length + key.length + challenge.length];
		System.arraycopy(token, 0, proof, 0, token.length);
		System.arraycopy(key, 0, proof, token.length, key.length);
		System.arraycopy(challenge, 0, proof, token.length + key.length, challenge.length);
		TokenMessage answer = post(client(), session.getNodeUrl() + "auth",
				message(authType, deviceHash(), args(session.getRegId(), null, hex(sha1(proof)), null)));
		session.setSessionId(answer.getPayload().toStringUtf8());
		session.setAuthMode(authType);
		session.setTimestamp(System.currentTimeMillis());
		return session;
	}

	public boolean isSha1Length(byte[] key) {
		return key != null && key.length == 20;
	}

	public byte[] hashString(String text) throws NoSuchAlgorithmException {
		return sha1(text.getBytes(StandardCharsets.UTF_8));
	}

	public byte[] sha1(byte[] data) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-1").digest(data);
	}

	/**
	 * Turns 20 random bytes into 20 letters and digits, so the key survives a trip through ASCII
	 * text (a gesture's name).
	 */
	public byte[] toAsciiKey(byte[] random) {
		if (!isSha1Length(random))
			throw new IllegalArgumentException("a key has 20 bytes");
		byte[] key = new byte[random.length];
		for (int i = 0; i < random.length; i++)
			key[i] = (byte) ASCII_KEY_CHARS.charAt((random[i] & 0xff) % ASCII_KEY_CHARS.length());
		return key;
	}

	/**
	 * Runs the session's command with its host, user and password on the shared client.
	 */
	public Session runCommand(Session session) throws Exception {
		return doCommand(session, false, client());
	}

	/**
	 * Sets the answer's header as result and its body as data. With async the command is queued
	 * and the call returns at once; its answer is only checked, and failures are logged.
	 */
	public Session doCommand(final Session session, boolean async, final SslHttpClient client) throws Exception {
		if (session.getNodeUrl() == null || session.getSessionId() == null)
			throw new ErrorCodeException(510, "no session");
		final RemoteCommand cmd = session.getCommand();
		final String url = session.getNodeUrl() + "cmd";
		final TokenMessage request = message(0, session.getSessionId(),
				args(session.getHost(), session.getUser(), session.getPassword(), null), cmd);
		if (!async) {
			read(session, cmd, post(client, url, request));
		} else {
			asyncQueue.execute(() -> {
				try {
					post(client, url, request);
				} catch (Exception e) {
					Log.w("ProtocolClient", cmd + ": " + e.getMessage());
				}
			});
		}
		return session;
	}

	private void read(Session session, RemoteCommand cmd, TokenMessage answer) throws IOException {
		session.setResult(answer.getHeader());
		InputStream body = new ByteArrayInputStream(answer.getPayload().toByteArray());
		switch (cmd) {
		case GET_LOGIN_STATUS:
			session.setData(NodeState.parseFrom(body));
			break;
		case GET_SCREENSHOT:
		case SEND_MESSAGE:
			session.setData(answer);
			break;
		case GET_SERVICES:
			session.setData(FieldList.parseFrom(body));
			break;
		case GET_APPLICATIONS:
			session.setData(ValueList.parseFrom(body));
			break;
		case GET_SESSIONS:
		case GET_PERFORMANCE_INFO:
			session.setData(SessionStats.parseFrom(body));
			break;
		case GET_SYSTEM_INFO:
			session.setData(SessionRecord.parseFrom(body));
			break;
		default:
			session.setData(answer.getHeader());
		}
	}

	/**
	 * An answer that is not a TokenMessage with a header is 2103; a header id other than 0 is the
	 * node's error.
	 */
	private TokenMessage post(SslHttpClient client, String url, TokenMessage request) throws IOException, ErrorCodeException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new ByteArrayEntity(request.toByteArray()));
		HttpResponse response = client.execute(post);
		HttpEntity entity = response.getEntity();
		TokenMessage answer;
		try {
			if (response.getStatusLine().getStatusCode() != 200 || entity == null)
				throw new ErrorCodeException(2103, "invalid answer: " + response.getStatusLine());
			answer = TokenMessage.parseFrom(entity.getContent());
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw new ErrorCodeException(2103, "invalid answer: " + e.getMessage());
		} finally {
			EntityUtils.consume(entity);
		}
		if (answer.getHeader().getId() != 0)
			throw new ErrorCodeException(answer.getHeader().getId(), answer.getHeader().getName());
		return answer;
	}

	private TokenMessage message(int number, String caller, MediaQuery args) throws IOException {
		return message(number, caller, args, RemoteCommand.UNKNOWN);
	}

	private TokenMessage message(int number, String caller, MediaQuery args, RemoteCommand cmd) throws IOException {
		TokenMessageBuilder b = TokenMessageBuilder.create().setHeader(
				MediaItemBuilder.create().setId(number).setCount(0).setName(caller).setType(cmd).build());
		if (args != null)
			b.setPayload(com.google.protobuf.ByteString.copyFrom(args.toByteArray()));
		return b.build();
	}

	private MediaQuery args(String name, String title, String artist, String album) throws IOException {
		return MediaQueryBuilder.create().setCategory(RemoteCommand.UNKNOWN).setName(name == null ? "" : name)
				.setTitle(title == null ? "" : title).setArtist(artist == null ? "" : artist)
				.setAlbum(album == null ? "" : album).build();
	}

	private static String hex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		if (data != null)
			for (byte b : data)
				sb.append(String.format("%02x", b));
		return sb.toString();
	}

	private String deviceHash() throws NoSuchAlgorithmException {
		return hex(hashString(String.valueOf(OneIdApplication.deviceId)));
	}

	/**
	 * The application that built the key store (OneIdApplication.getKeyStore).
	 */
	private static OneIdApplication application() throws IOException {
		if (HttpClientFactory.getAppContext() == null)
			throw new IOException("no key store: OneIdApplication.getKeyStore() was not called");
		return (OneIdApplication) HttpClientFactory.getAppContext();
	}

	/**
	 * One pooled client per key store; a released store (a new factory) gets a new client.
	 */
	private synchronized SslHttpClient client() throws Exception {
		HttpClientFactory current = application().getKeyStore();
		if (current != factory) {
			factory = current;
			client = current.createClient(true, TIMEOUT);
		}
		return client;
	}
}
