package co.lorsavo.session;

/**
 * Pairs a session with the start time returned by sendCommandFull.
 */
class CommandEnvelope {
	long timestamp;
	Session session;
}
