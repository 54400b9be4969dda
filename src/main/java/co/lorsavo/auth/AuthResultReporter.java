package co.lorsavo.auth;

import android.util.Log;

/**
 * A runnable that presents the results of an authentication to the UI.
 */
class AuthResultReporter implements Runnable {
	final CredentialVerifyThread verifyThread;
	
	AuthResultReporter(CredentialVerifyThread verifyThread){
		this.verifyThread = verifyThread;
	}
	@Override
	public void run() {
		// Verify that we were actually signed in.
		Exception error = this.verifyThread.session.credential.getError();
		// An error comes first, and a missing session id also counts as an error. Success needs a
		// session id and no error. Both sessions here are the same AuthSession.
		if (error != null) {
			Log.e("Authenticator", "authResult: "+error.getMessage());
			// This triggers the onCredentialError() callback
			this.verifyThread.authenticator.session.callback.onCredentialError(this.verifyThread.authenticator.session.credential, error);
		} else if (this.verifyThread.session.credential.getSessionId() == null) {
			this.verifyThread.authenticator.session.callback.onCredentialError(this.verifyThread.authenticator.session.credential, new Exception("session id invalid, TODO: localization"));
		} else {
			// success
			this.verifyThread.authenticator.session.callback.onSessionResult(this.verifyThread.authenticator.session.credential, true);
		}
	}
}
