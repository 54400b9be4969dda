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
	private int authMode;

	private String sessionId = null;
	private String nodeUrl;
	private byte[] challenge;
	private byte[] key;
	private byte[] regToken;
	private RemoteCommand lastCommand = null;

	private long timestamp = 0;
	private RemoteCommand command = null;
	private byte[] content;
	private MediaItem result;
	private String host = null;
	private String user = null;
	private String password = null;
	private Object data;
	private String regId;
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

	public int getAuthMode() {
		return authMode;
	}

	public void setAuthMode(int authMode) {
		this.authMode = authMode;
	}

	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	/**
	 * Drops error, authMode, timestamp, server session id and key, and stops the background
	 * connection; command, credentials and data are kept.
	 */
	public void reset() {
		setError(null);
		setAuthMode(0);
		setTimestamp(0l);
		setSessionId(null);
		setKey(null);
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

	public byte[] getChallenge() {
		return challenge;
	}

	public void setChallenge(byte[] challenge) {
		this.challenge = challenge;
	}

	public String getNodeUrl() {
		return nodeUrl;
	}

	public void setNodeUrl(String nodeUrl) {
		this.nodeUrl = nodeUrl;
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

	public String getRegId() {
		return regId;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	public byte[] getRegToken() {
		return regToken;
	}

	public void setRegToken(byte[] regToken) {
		this.regToken = regToken;
	}

}
