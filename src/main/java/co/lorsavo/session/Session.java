package co.lorsavo.session;

import app.layout.MediaItem;
import app.layout.RemoteCommand;

import android.os.Bundle;
import android.util.Log;

/**
 * Mutable per-node state shared by command senders, auth and the status monitor; holds the current
 * command's inputs and its outcome.
 */
public class Session {
	private Exception error;
	SessionConnection connection;
	private Bundle extras;
	private int flags;
	private int mode;

	private String sessionId = null;
	private String nodeName;
	private byte[] request;
	private byte[] reply;
	private byte[] payload;
	private RemoteCommand lastCommand = null;

	private long timestamp = 0;
	private RemoteCommand command = null;
	private byte[] content;
	private MediaItem result;
	private String host = null;
	private String user = null;
	private String password = null;
	private Object data;
	private String label;
	private String title;
	private int statusCode;

	public Session() {
	}

	public RemoteCommand getLastCommand() {
		return lastCommand;
	}

	public void setLastCommand(RemoteCommand lastCommand) {
		this.lastCommand = lastCommand;
	}

	/**
	 * Unbinds the helper but leaves the connection and its monitor running.
	 */
	public void detach() {
		if (this.connection != null) {
			this.connection.unbindHelper();
		}
	}
	
	/**
	 * Clears only the error and extras; command, credentials and result stay.
	 */
	public void clearOutcome() {
		error = null;
		extras = null;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getSessionId() {
		return sessionId;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public RemoteCommand getCommand() {
		return command;
	}

	public void setCommand(RemoteCommand command) {
		this.command = command;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public MediaItem getResult() {
		return result;
	}

	public void setResult(MediaItem result) {
		this.result = result;
	}

	/**
	 * Called before each command so host, user and password from a previous command are not
	 * reused.
	 */
	public void clearCredentials() {
		this.host = null;
		this.user = null;
		this.password = null;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Exception getError() {
		return error;
	}

	public void setError(Exception error) {
		this.error = error;
	}

	public Bundle getExtras() {
		return extras;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public byte[] getReply() {
		return reply;
	}

	public void setReply(byte[] reply) {
		this.reply = reply;
	}

	/**
	 * Drops error, mode, timestamp, server session id and reply, and stops the background
	 * connection; command, credentials and data are kept.
	 */
	public void reset() {
		setError((Exception) null);
		setMode(0);
		setTimestamp(0l);
		setSessionId((String) null);
		setReply((byte[]) null);
		closeConnection();
	}

	/**
	 * Created lazily, which starts a monitor thread; SessionConnection builds a Handler, so the
	 * first call needs a thread with a Looper.
	 */
	public SessionConnection getConnection() {
		if (connection == null)
			connection = new SessionConnection(this);
		return connection;
	}

	public void closeConnection() {
		if (connection != null) {
			connection.stop();
			// Nulled so the next getConnection builds and starts a fresh monitor.
			connection = null;
			Log.v("tab", "clear SessionConnection, stopped");
		}
	}

	/**
	 * Identity is the session id alone: two null ids are equal, and a null id never equals a
	 * non-null one.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if ((o != null) && (o instanceof Session)) {
			Session s = (Session) o;
			if (s.getSessionId() == null && this.sessionId == null) {
				result = true;
			} else {			
				if(this.sessionId!=null){
					result = this.sessionId.equals(s.getSessionId());
				}
			}	
		}
		return result;
	}

	public byte[] getRequest() {
		return request;
	}

	public void setRequest(byte[] request) {
		this.request = request;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

}
