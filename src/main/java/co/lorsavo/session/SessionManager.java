package co.lorsavo.session;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Singleton registry of sessions keyed by node ID; only the active-session reference is guarded by
 * the lock.
 */
public class SessionManager {
	private static SessionManager instance = new SessionManager();
	private HashMap sessions;
	private ReentrantLock lock;
	private Session activeSession;
	
	private SessionManager() {
		this.sessions = new HashMap();
		this.lock = new ReentrantLock();
		activeSession = null;
	}
	
	public static SessionManager getInstance() {
		return instance;
	}

	public Session openSession(String nodeID) {
		Log.v("SessionManager", "openSession:" + nodeID);
		Log.v("SessionManager", "Current sessionCount:" + this.sessions.size());
		Session session = findSession(nodeID);
		if (session == null) {
			session = new Session();
			session.setTitle(nodeID);
			// Keyed by node ID, which is also the title, so setActiveSession re-registers under
			// the same key.
			this.sessions.put(nodeID, session);
		}
		return session;
	}


	
	public void setActiveSession(Session session) {
		this.lock.lock();
		try {
			this.activeSession = session;	
		} finally {
			this.lock.unlock();
		}
		// Adds the session, or replaces any entry with the same title.
		if (session != null)
			this.sessions.put(session.getTitle(), session);
	}
	
	public Session getActiveSession() {
		this.lock.lock();
		try {
			return this.activeSession;
		} finally {
			this.lock.unlock();
		}
	}

	public Session findSession(String nodeID) {
		Log.v("SessionManager", "find Session on nodeID:" + nodeID);
		return (Session) this.sessions.get(nodeID);
	}

	/**
	 * Stops every monitor, empties the registry and clears the active session.
	 */
	public void closeAll() {
		for (Map.Entry entry : (Set<Map.Entry>) sessions.entrySet()) {
			Session s = (Session) entry.getValue();
			s.closeConnection();
		}
		this.sessions.clear();
		setActiveSession(null);
	}

	/**
	 * Unbinds helpers but keeps the sessions and their monitors alive.
	 */
	public void detachAll() {
		for (Map.Entry entry : (Set<Map.Entry>) sessions.entrySet()) {
			Session s = (Session) entry.getValue();
			s.detach();
		}
	}
}
