package co.lorsavo.auth;

import android.os.Handler;
import android.util.Log;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;

/**
 * Runs the authentication of a credential and reports its progress
 * to an AuthCallback.
 */
public class Authenticator {
	AuthSession session;
	int failedAttempts;

	/**
	 * Bound to the creating thread's looper, so results are posted back to that thread, which must
	 * have a looper.
	 */
	Handler handler = new Handler();


	private void startSession(
			Session credential, AuthCallback callback, byte[] key, int authType
	) {
		try {
			// Each Authenticator runs at most one session, and a second start throws.
			if (this.session != null) {
				throw new Exception("start method can not be executed twice.");
			}
			this.session = new AuthSession(this);
			this.session.credential = credential;
			this.session.callback = callback;
			this.session.authType = authType;
			this.session.key = key;
			Log.d("Authenticator", "auth Start. call InitAuthTask.");
			new AuthThread(this, this.session).begin();
		} catch (Throwable t) {
			// Rethrows the original throwable unchanged, without wrapping it or declaring it.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Delegates to the launching of an instance, storing in the "fat" AuthSession.
	 *
	 *
	 * @param id The id of the credential to open
	 */
	public static void authenticate(
			String id, AuthCallback callback, byte[] key, int authType, boolean reAuth
	) {
		SessionManager sessionManager = SessionManager.getInstance();
		Session credential = sessionManager.openSession(id);

		// Invoke CredentialFetch callback
		callback.onCredentialFetched(id, credential);

		// If reAuth is set, suppress the check against any existing sessions
		if (reAuth || key != null || credential.getSessionId() == null) {
			// Authenticates when proposing, when a key is supplied, or when there is no session
			// id; otherwise the existing session is reported with fromServer false.
			new Authenticator().startSession(credential, callback, key, authType);
		} else {
			// Let the activity know a session was already found.
			callback.onSessionResult(credential, false);
		}
	}

	/**
	 * Checks the key, if it's wrong then start again until 3 failed attempts have been made if
	 * correct send to 'finishAuth'.
	 *
	 * @param key The bytes of the hashedKey supplied by the user.
	 */
	public void verifyKey(byte[] key) {
		try {
			ProtocolClient pc = ProtocolClient.getInstance();

			// Only a key of SHA-1 length is accepted; any other length counts as a failed attempt.
			if (!pc.isSha1Length(key)) {
				this.failedAttempts++;
				// Attempts 1 and 2 ask for a retry, and the third calls onAuthFinished(false).
				if (this.failedAttempts < 3) {
					this.session.callback.onRetryRequested(this, this.session.credential, this.failedAttempts);
				} else {
					// notify the callback an error has occurred and done (for now).
					this.session.callback.onAuthFinished(false);
				}
			} else {

				this.session.credential.setKey(key);

				// Trigger the onCredentialVerified() callback
				this.session.callback.onCredentialVerified(this.session.credential);

				// we're ready to finish the authentication
				new CredentialVerifyThread(this, this.session).start();
			}
		} catch (Exception e) {
			// Any exception here, including one thrown from a callback, ends with
			// onAuthFinished(false).
			Log.e("Authenticator", e.getMessage(), e);
			this.session.callback.onAuthFinished(false);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
