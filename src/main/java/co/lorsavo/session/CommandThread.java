package co.lorsavo.session;

import android.util.Log;

import co.lorsavo.connection.ProtocolClient;

class CommandThread extends Thread {
	final SessionConnection connection;
	boolean async;
	CommandEnvelope envelope;

	CommandThread(SessionConnection c, boolean async, CommandEnvelope envelope) {
		this.connection = c;
		this.async = async;
		this.envelope = envelope;
	}

	/**
	 * Skips entirely without a command or a bound helper. Errors are stored on the session, and
	 * completion is posted only if a helper is still bound.
	 */
	public void run() {
		if ((this.envelope != null)
				&& (this.envelope.session != null)
				&& (this.envelope.session.getCommand() != null)
				&& (this.connection.helper != null)) {
			Session session = this.envelope.session;
			try {
				Log.v("tab", "Start command:"+ session.getCommand().toString());
				session.clearOutcome();	
				ProtocolClient.getInstance().runCommand(session);			
				Log.v("tab", "End command:"	+ session.getCommand().toString());

			} catch (Exception e) {
				this.envelope.session.setError(e);
			}
			if (this.connection.helper != null)
				this.connection.handler.post(new CommandCompleteTask(this));
		}
	}
}
