package co.lorsavo.auth;

import android.util.Log;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.Session;

/**
 * Runs the initial auth request on a worker thread; does nothing unless a pending session was
 * given.
 */
class AuthThread extends Thread {
	final Authenticator authenticator;
	AuthSession pending;

	AuthThread(Authenticator authenticator, AuthSession pending) {
		super();
		this.authenticator = authenticator;
		this.pending = pending;
	}

	void begin() {
		if (pending != null) {
			// Posted before start(), so onStart always reaches the handler ahead of the done task.
			this.authenticator.handler.post(new AuthStartTask(this));
			start();
		}
	}

	@Override
	public void run() {
		Session credential = pending.credential;
		try {
			credential.clearOutcome();
			ProtocolClient.getInstance()
					.initAuthSession(credential);
		} catch (Exception e) {
			Log.e("Authenticator", e.getMessage(), e);
			credential.setError(e);
		}
		this.authenticator.handler.post(new AuthDoneTask(this));
	}
}
