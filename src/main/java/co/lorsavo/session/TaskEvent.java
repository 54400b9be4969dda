package co.lorsavo.session;

import app.layout.RemoteCommand;

/**
 * One phase of a helper task; result and error are set only for AfterExecute.
 */
public class TaskEvent {
	ExecutionPhase phase;
	final SessionConnection connection;
	CommandTask task;
	RemoteCommand command;
	Object result;
	Exception error;

	public TaskEvent(SessionConnection c) {
		this.connection = c;
	}
}
