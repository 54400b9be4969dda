package co.lorsavo.session;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import android.util.Log;

import co.lorsavo.ErrorCodeException;

class CommandCompleteTask implements Runnable {
	final CommandThread thread;

	CommandCompleteTask(CommandThread t) {
		this.thread = t;
	}

	/**
	 * An error is reported and then passed to handleError, and a null result is reported as error
	 * 2103. Both failures set status to UNKNOWN. Success needs getResult but delivers getData. A
	 * helper unbound since the command was sent is told nothing.
	 */
	public void run() {

		Exception e = thread.envelope.session.getError();
		RemoteCommand command = thread.envelope.session.getCommand();
		if (e != null) {
			if (command != null) {
				Log.e("tab", "CMD " + command.toString() + " result: "+ e.getMessage());
			} else {
				Log.e("tab", e.getMessage(), e);
			}
			this.thread.connection.status = SessionEvent.UNKNOWN;			
			if (this.thread.connection.helper != null)
				this.thread.connection.helper.onCommandFailed(command,
						this.thread.envelope.timestamp, e, this.thread.async);
			this.thread.connection.handleError(e);
		}
		
		else if (this.thread.envelope.session.getResult() == null) {
			if (this.thread.connection.helper != null)
				this.thread.connection.helper.onCommandFailed(command,
						this.thread.envelope.timestamp,
						new ErrorCodeException(2103,
								"command response invalid."), this.thread.async);
			this.thread.connection.status = SessionEvent.UNKNOWN;
		}
		else {
			if (this.thread.connection.helper != null)
				this.thread.connection.helper.onCommandResult(command,
						this.thread.envelope.timestamp,
						this.thread.envelope.session.getData(), this.thread.async);
		}
	}
}
