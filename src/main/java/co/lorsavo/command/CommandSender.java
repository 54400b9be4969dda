package co.lorsavo.command;

import app.layout.KeyEventType;
import app.layout.MouseEventType;
import app.layout.RemoteCommand;

import android.util.Log;

import co.lorsavo.HttpClientFactory;
import co.lorsavo.SslHttpClient;
import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;

/**
 * Process-wide singleton that sends keyboard and mouse commands through the active session.
 */
public class CommandSender {
	private static final CommandSender instance = new CommandSender();
	private SslHttpClient connection;

	private CommandSender() {
	}
	public static CommandSender getInstance() {
		return instance;
	}

	/**
	 * Reuses the active session. Credentials and outcome are cleared first so values from an
	 * earlier command never carry over. A null argument leaves its field empty, and failures are
	 * only logged.
	 */
	private void sendCommand(RemoteCommand cmd, String host, String user, String pwd) {
		Session internalSession = SessionManager.getInstance().getActiveSession();
		internalSession.clearCredentials();
		internalSession.clearOutcome();
		internalSession.setCommand(cmd);
		if (host != null)
			internalSession.setHost(host);
		if (user != null)
			internalSession.setUser(user);
		if (pwd != null)
			internalSession.setPassword(pwd);

		try {
			ProtocolClient.getInstance().doCommand(internalSession, true,connection);
		} catch (Exception e) {
			Log.w("tab", e.getMessage(), e);
		}
	}

	/**
	 * Keyboard Command
	 * 
	 * @param event		 KeyEventType
	 * @param value	 the key codes
	 */	
	public void sendKeyboardCommand(KeyEventType event, String value) {
		// The event number travels in the host field and the value in the user field.
		sendCommand(RemoteCommand.KEYBOARD_COMMAND, Integer.toString(event.getNumber()), value, null);
	}

	/**
	 * Mouse Command
	 * 
	 * @param event		 MouseEventType
	 * @param value	 the x offset
	 * @param extra	 the y offset
	 */	
	public void sendMouseCommand(MouseEventType event, String value,String extra) {
		// Same layout as the keyboard command; the extra data travels in the password field.
		sendCommand(RemoteCommand.MOUSE_COMMAND,
				Integer.toString(event.getNumber()), value, extra);
	}

	/**
	 * Opens the HTTP client used for sending commands
	 * 
	 * @param clientFactory	 http-client-factory
	 */	
	public void connect(HttpClientFactory clientFactory){
		// Commands pass whatever client is held here, so call this before sending.
		connection=clientFactory.createClient(true,1000);
	}
	
	/**
	 * Shuts down the HTTP client
	 */	
	public void disconnect(){
		if(connection!=null){
			connection.getConnectionManager().shutdown();
			// Cleared so a second disconnect does nothing.
			connection=null;
		}
	}
}
