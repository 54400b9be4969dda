package co.lorsavo.session;

import app.layout.NodeState;
import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import android.os.Handler;
import android.util.Log;

import co.lorsavo.ErrorCodeException;

import java.util.Stack;

/**
 * Owns the background status monitor for one session. It reports status, task and command outcomes
 * to the bound helper on the handler of the thread that created it.
 */
public class SessionConnection {
	private StatusListener listener;
	private boolean notifyOnChange;
	private SessionMonitor monitor = null;

	Handler handler = null;
	private Stack commandStack;
	ConnectionHelper helper;
	Object lock;
	SessionEvent status;
	private Session session;

	/**
	 * The monitor starts at once but waits on lock until a helper is bound.
	 */
	public SessionConnection(Session session) {
		this.status = SessionEvent.UNKNOWN;
		this.notifyOnChange = true;
		this.handler = new Handler();
		this.commandStack = new Stack();
		this.lock = new Object();
		Log.v("tab", "new SessionConnection created.");
		this.session = session;
		this.helper = null;
		this.monitor = new SessionMonitor(this, session);
		this.monitor.start();
	}

	private void notifyStatus(Session s, SessionEvent newStatus, SessionEvent oldStatus, boolean changed) {
		if (this.listener != null)
			this.listener.onStatusChanged(s, newStatus, oldStatus, changed);
	}

	/**
	 * Dropped silently while no helper is bound or when the event is null.
	 */
	void dispatchTaskEvent(TaskEvent e) {
		if ((this.helper != null) && (e != null)) {
			if (e.phase == ExecutionPhase.BeforeExecute) {
				this.helper.onTaskStarted(e.task, e.command);
			} else if (e.phase == ExecutionPhase.AfterExecute) {
				if (e.error != null) {
					this.helper.onTaskFailed(e.command, e.error);
				} else {
					this.helper.onTaskResult(e.command, e.result);
				}
			}
		}
	}

	void handleStatus(StatusEvent s) {
		// A missing node or an error resets status to UNKNOWN, so the next good poll counts as a
		// change. Lost-session and rebind errors also reset the session, which stops this monitor.
		if (s.node == null || s.error != null) {
			this.status = SessionEvent.UNKNOWN;
			if (s.error != null) {
				if (s.lostSession) {
					this.session.reset();
					if (this.helper != null)
						this.helper.onSessionLost();
				}else if(s.rebindRequired){
					this.session.reset();
					if (this.helper != null)
						this.helper.onRebindRequired();					
				} else {	
					Log.e("tab", s.error.getMessage(), s.error);
				}
			}
		} else {
			NodeState node = s.node;
			SessionEvent newStatus = node.getStatus();			
			// Reported only on change; notifyOnChange is true only when the online state is 1.
			if (newStatus != status) {
				this.notifyOnChange = (node.getOnlineState() == 1);
				Log.v("tab","the raw node status is:" + newStatus + " and the old status is:" + this.status);
				notifyStatus(this.session, newStatus, this.status, notifyOnChange);
				this.status = newStatus;
			}
		}
	}

	/**
	 * 510 is handled as a lost session and 511 as a rebind, the same mapping SessionMonitor uses;
	 * other codes are only logged.
	 */
	void handleError(Exception e) {
		if ((e instanceof ErrorCodeException)) {
			ErrorCodeException ne = (ErrorCodeException) e;
			switch (ne.getCode()) {
			case 510:
				this.session.reset();
				if (this.helper != null)
					this.helper.onSessionLost();
				break;
				
			case 511:
				this.session.reset();
				if (this.helper != null)
					this.helper.onRebindRequired();
				break;
				
			default:
				Log.e("tab", "command sending NodeException exception: "
						+ ne.getCode());
			}
		} else {
			Log.e("tab", "command sending generic exception:" + e.getMessage(),
					e);
		}
	}

	public long sendCommand(RemoteCommand cmd) {
		return sendCommandAsync(cmd, false);
	}

	public long sendCommandToNode(RemoteCommand cmd, String host) {
		return sendCommandFull(cmd, host, null, null, false);
	}

	/**
	 * Returns the start time that pairs onCommandStarted with the later result, or -1 when no
	 * helper is bound. The session's host, user and password are overwritten, even with nulls.
	 */
	public long sendCommandFull(RemoteCommand cmd, String host, String user,
			String pwd, boolean async) {
		long ts = -1L;
		if ((this.session != null) && (this.helper != null)) {
			session.setCommand(cmd);
			session.clearCredentials();
			session.setHost(host);
			session.setUser(user);
			session.setPassword(pwd);
			ts = System.currentTimeMillis();
			CommandEnvelope envelope = new CommandEnvelope();
			envelope.session = session;
			envelope.timestamp = ts;
			this.helper.onCommandStarted(cmd, ts, async);
			new CommandThread(this, async, envelope).start();
		}
		return ts;
	}

	public long sendCommandAsync(RemoteCommand cmd, boolean async) {
		return sendCommandFull(cmd, null, null, null, async);
	}

	public long sendCommandWithArgs(RemoteCommand cmd, String[] args,
			boolean async) {
		if (args != null) {
			String host = null;
			String user = null;
			String pwd = null;
			// Only the first three args are used, as host, user and password; missing ones stay
			// null.
			for (int i = 0; (i < args.length) && (i <= 2); i++)
				switch (i) {
				case 0:
					host = args[i];
					break;
				case 1:
					user = args[i];
					break;
				case 2:
					pwd = args[i];
				}
			return sendCommandFull(cmd, host, user, pwd, async);
		}
		return sendCommandAsync(cmd, async);
	}

	/**
	 * Last in, first out: the most recently enqueued request comes out first; null when empty.
	 */
	public CommandRequest popCommand() {
		return this.commandStack.isEmpty() ? null
				: (CommandRequest) this.commandStack.pop();
	}

	public void enqueueCommand(RemoteCommand cmd, String... args) {
		CommandRequest request = new CommandRequest();
		request.priority = 1;
		request.command = cmd;
		request.args = args;
		this.commandStack.push(request);
	}

	public void setListener(StatusListener listener) {
		this.listener = listener;
	}

	public void bindHelper(ConnectionHelper helper) {
		if (helper == null) {
			Log.e("tab", "bind helper is NULL!");
		} else {
			Log.v("tab", "bind Helper:" + helper.getClass().getName());
			// The session is attached and the current status pushed before the helper becomes
			// visible to the monitor, which notifyAll then wakes.
			helper.attachSession(session);
			notifyCurrentStatus();
			synchronized (this.lock) {
				this.helper = helper;
				this.lock.notifyAll();
			}
			helper.onBound();
		}
	}

	public void notifyCurrentStatus() {
		notifyStatus(this.session, this.status, this.status, this.notifyOnChange);
	}

	/**
	 * Only flags the monitor and wakes it if waiting; a poll or sleep already under way finishes
	 * first.
	 */
	public void stop() {
		Log.v("tab", "stop SessionConnection started");
		if (this.monitor != null) {
			this.monitor.requestStop();
			synchronized (this.lock) {
				lock.notifyAll();
			}
			this.monitor = null;
		}
	}

	/**
	 * The monitor is woken before the old helper is told, and status resets so the next bind
	 * starts from UNKNOWN.
	 */
	public void unbindHelper() {
		ConnectionHelper old = this.helper;
		synchronized (this.lock) {
			this.helper = null;
			this.lock.notifyAll();
		}
		this.status = SessionEvent.UNKNOWN;
		if (old != null)
			old.onUnbound();
	}
}
