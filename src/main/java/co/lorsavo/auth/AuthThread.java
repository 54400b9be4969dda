package co.lorsavo.auth;

import android.util.Log;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.Session;

/**
 * Runs the initial auth request on a worker thread; does nothing unless a pending session was
 * given.
 */
class AuthThread extends Thread {
	final Authenticator startAuth;
	AuthSession pending;

	AuthThread(Authenticator a, AuthSession s) {
		super();
		this.startAuth = a;
		pending = s;
	}

	void begin() {
		if (pending != null) {
			// Posted before start(), so onStart always reaches the handler ahead of the done task.
			this.startAuth.handler.post(new AuthStartTask(this));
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
		this.startAuth.handler.post(new AuthDoneTask(this));
	}
}
