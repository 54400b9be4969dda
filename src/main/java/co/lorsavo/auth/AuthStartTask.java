package co.lorsavo.auth;

class AuthStartTask implements Runnable {
	final AuthThread owner;

	AuthStartTask(AuthThread t) {
		this.owner = t;
	}

	/**
	 * Runs on the authenticator's handler thread, before the auth request completes.
	 */
	public void run() {
		this.owner.pending.callback.onCredentialLoaded(this.owner.pending.credential);
	}
}
