package co.lorsavo.session;

import app.layout.RemoteCommand;

/**
 * Request to execute an remote-command
 */
public class CommandRequest {
	/**
	 * Always 1 when built by enqueueCommand; popCommand ignores it.
	 */
	int priority;
	/**
	 * remote-command
	 */
	RemoteCommand command;
	/**
	 * string-arguments
	 */
	String[] args;

	public RemoteCommand getCommand() {
		return this.command;
	}

	public String[] getArgs() {
		return this.args;
	}
}
