package co.lorsavo.auth;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.Session;

/**
 * A thread that finishes the authentication handshake and obtains a session ID.
 *
 */
class CredentialVerifyThread extends Thread {
	final Authenticator authenticator;

	AuthSession session;

	CredentialVerifyThread(final Authenticator authenticator, final AuthSession session) {
		super();
		this.authenticator = authenticator;
		this.session = session;
	}

	/**
	 * Uses ProtocolClient.finishAuth to finish the authentication, if
	 * successful we get a sessionID.
	 */
	@Override
	public void run() {
		Session credential = this.session.credential;

		try {
			// The outcome is cleared before the call, so an earlier error is not reported again.
			credential.clearOutcome();
			credential = ProtocolClient.getInstance().finishAuth(credential, this.session.authType);
		} catch (Exception e) {
			// On failure, the credential from before the call carries the error.
			credential.setError(e);
		}

		// store the results back to our session.
		this.session.credential = credential;
		// Results reach the callbacks on the Authenticator's handler thread, not on this thread.
		this.authenticator.handler.post(new AuthResultReporter(this));
	}

}
