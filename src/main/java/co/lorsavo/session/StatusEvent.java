package co.lorsavo.session;

import app.layout.NodeState;

/**
 * Either node is set, or error is set with lostSession or rebindRequired marking the kind.
 */
class StatusEvent {
	NodeState node;
	final SessionConnection connection;
	Exception error;
	boolean lostSession;
	boolean rebindRequired;
	
	StatusEvent(SessionConnection c) {
		this.connection = c;
	}
}
