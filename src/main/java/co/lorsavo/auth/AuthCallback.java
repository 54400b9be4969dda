package co.lorsavo.auth;

import co.lorsavo.session.Session;

/**
 * A simple interface that must be implemented by anything that
 * initiates an auth request.
 *
 */
public interface AuthCallback {

	public void onCredentialFetched(String nodeId, Session credential);

	public void onCredentialVerified(Session credential);

	/**
	 * retryCount is 1 or 2; a third failed key goes to onAuthFinished instead.
	 */
	public void onRetryRequested(Authenticator authenticator, Session credential, int retryCount);

	public void onCredentialLoaded(Session credential);

	public void onSessionError(Session credential, Exception error);

	/**
	 * fromServer is false when an existing session was reused without authenticating.
	 */
	public void onSessionResult(Session credential, boolean fromServer);

	public void onCredentialError(Session credential, Exception error);

	public void onAuthFinished(boolean success);
}
