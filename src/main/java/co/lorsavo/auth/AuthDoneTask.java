package co.lorsavo.auth;

import android.util.Log;

import co.lorsavo.session.Session;

class AuthDoneTask implements Runnable {
	private final AuthThread owner;

	AuthDoneTask(AuthThread t) {
		owner = t;
	}

	@Override
	public void run() {
		Log.v("Authenticator", "initauth finished");
		Session s = owner.pending.credential;
		// An error stored by AuthThread goes to onError; success resets the failure count, then
		// verifies a stored key if present, otherwise reports result 0.
		if (s.getError() != null) {
			owner.pending.callback.onSessionError(s, s.getError());
		} else {
			owner.authenticator.failedAttempts = 0;
			if (owner.authenticator.session.key != null) {
				owner.authenticator.verifyKey(owner.authenticator.session.key);
			} else {
				owner.pending.callback.onRetryRequested(owner.authenticator, s, 0);
			}
		}
	}
}
