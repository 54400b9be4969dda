package co.lorsavo.session;

import app.layout.RemoteCommand;

/**
 * Custom CommandTask
 */
public interface CommandTask {
	RemoteCommand getCommand();
	/**
	 * Called on the monitor thread with the monitor's own session, and may block.
	 */
	Session execute(Session s);
}
