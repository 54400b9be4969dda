package co.lorsavo.session;

import app.layout.NodeState;
import app.layout.RemoteCommand;

import android.util.Log;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.connection.ProtocolClient;

import java.util.Iterator;
import java.util.List;

/**
 * Polls login status every 1.5 s on its own session copy, posts results to the connection's
 * handler, and runs the helper's tasks after each poll that returns data.
 */
class SessionMonitor extends Thread {
	final SessionConnection connection;
	Session session;
	boolean stopRequested;

	/**
	 * Copies only identity fields, so polling never touches the caller's command or credentials.
	 */
	SessionMonitor(SessionConnection c, Session s) {
		this.session = new Session();
		this.stopRequested = false;
		this.connection = c;
		this.session.setNodeUrl(s.getNodeUrl());
		this.session.setStatusCode(s.getStatusCode());
		this.session.setAuthMode(s.getAuthMode());
		this.session.setTimestamp(s.getTimestamp());
		this.session.setSessionId(s.getSessionId());
	}

	void postTaskEvent(TaskEvent e) {
		this.connection.handler.post(new EventDispatchTask(this, e));
	}

	void postStatus(StatusEvent e) {
		this.connection.handler.post(new StatusUpdateTask(this, e));
	}

	boolean isBound() {
		synchronized (this.connection.lock) {
			return this.connection.helper != null;
		}
	}

	/**
	 * Synchronized so a stop flag set on another thread is seen by this loop.
	 */
	synchronized void requestStop() {
		this.stopRequested = true;
	}

	synchronized boolean isStopRequested() {
		return this.stopRequested;
	}

	public void run() {
		Log.v("tab", "start session background Thread, ID:"
				+ Thread.currentThread().getId());
		boolean exitLoop = false;
		while ((!isStopRequested()) && (!exitLoop)) {
			// Blocks on the connection lock until bindHelper, unbindHelper or stop calls
			// notifyAll. The check is repeated under the lock, so a bind or stop between the
			// loop's check and the wait is not missed.
			while ((!isStopRequested()) && (!isBound())) {
				try {
					Log.v("tab", session.getSessionId()
							+ ":SessionHelper unbound.");
					synchronized (this.connection.lock) {
						if ((!isStopRequested()) && (!isBound()))
							this.connection.lock.wait();
					}
				} catch (InterruptedException e) {
					Log.e("tab", e.getMessage(), e);
				}
			}
			if (isStopRequested()) {
				break;
			}
			// Rechecks once a second while the helper is paused; a stop request or an unbind ends
			// the wait.
			ConnectionHelper helper;
			while ((!isStopRequested()) && ((helper = this.connection.helper) != null) && (helper.isPaused())) {
				Log.v("tab", "caller paused, sleep 1s");
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			this.session.clearOutcome();
			try {
				session.setCommand(RemoteCommand.GET_LOGIN_STATUS);
				Session s = ProtocolClient.getInstance().runCommand(session);
				// A poll with no data posts nothing and skips the tasks.
				if (s.getData() != null) {
					if (isStopRequested()) {
						break;
					}

					StatusEvent statusEvent = new StatusEvent(this.connection);
					statusEvent.node = ((NodeState) s.getData());
					statusEvent.error = null;
					statusEvent.lostSession = false;
					statusEvent.rebindRequired = false;

					postStatus(statusEvent);

					// The helper may have been unbound during the poll; then there are no tasks.
					helper = this.connection.helper;
					List taskList = (helper != null) ? helper.getTasks() : null;
					if ((taskList != null) && (taskList.size() > 0)) {
						Log.v("tab", "sub TaskList get count "+ taskList.size());
						Iterator it = taskList.iterator();
						for (; it.hasNext(); ) {
							CommandTask t = (CommandTask) it.next();
							// Not a copy: every task shares the monitor's session, so its outcome
							// is cleared before each one.
							this.session.clearOutcome();
							TaskEvent e = new TaskEvent(this.connection);
							try {
								e.phase = ExecutionPhase.BeforeExecute;
								e.task = t;
								e.command = t.getCommand();
								postTaskEvent(e);
								Session result = t.execute(session);
								// A null result or null data posts no AfterExecute event.
								if ((result != null) && (result.getData() != null)) {
									// A new event, since the handler may not have run the posted one yet.
									e = new TaskEvent(this.connection);
									e.phase = ExecutionPhase.AfterExecute;
									e.result = result.getData();
									e.command = t.getCommand();
									e.error = null;
									postTaskEvent(e);
								}
							} catch (Exception ex) {
								Log.e("tab", ex.getMessage(), ex);
								e = new TaskEvent(this.connection);
								e.phase = ExecutionPhase.AfterExecute;
								e.result = null;
								e.command = t.getCommand();
								e.error = ex;
								postTaskEvent(e);
							}
						}
					}
				}
			} catch (Exception e) {
				Log.e("tab", "RemoteServer error:" + e.getMessage()+ "Thread ID:" + Thread.currentThread().getId(), e);
				StatusEvent statusEvent = new StatusEvent(this.connection);
				statusEvent.error = e;
				statusEvent.node = null;
				// 510 marks a lost session and 511 a rebind; other ErrorCodeException codes set
				// neither; any other exception counts as lost. Only a lost session ends the loop.
				if ((e instanceof ErrorCodeException)) {
					switch (((ErrorCodeException) e).getCode()) {
					case 510:
						statusEvent.lostSession = true;
						break;
					case 511:
						statusEvent.rebindRequired = true;
						break;
					}
				} else {
					statusEvent.lostSession = true;
				}
				postStatus(statusEvent);
				if (statusEvent.lostSession) {
					exitLoop = true;
				}
			}
			try {
				Thread.sleep(1500L);
			} catch (InterruptedException e) {
				Log.e("tab", "INTERNAL INTERRUPTED OF STATUS MONITOR:"+ e.getMessage(), e);
			}
		}
		// Resets only the monitor's own copy.
		this.session.reset();
		Log.v("tab", "SessionConnection backThread stopped. ThreadID: "	+ Thread.currentThread().getId());
	}
}
