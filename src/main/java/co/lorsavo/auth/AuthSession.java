package co.lorsavo.auth;

import co.lorsavo.session.Session;

/**
 * A reference class containing all of the data required to authenticate a Credential,
 * attached exclusively to an authenticating credential.
 */
class AuthSession {
	/**
	 * Back reference to the owning Authenticator; startSession fills in the other fields.
	 */
	final Authenticator authenticator;
	Session credential;
	AuthCallback callback;
	int authType;
	byte[] key;

	AuthSession(Authenticator authenticator) {
		this.authenticator = authenticator;
	}
}
