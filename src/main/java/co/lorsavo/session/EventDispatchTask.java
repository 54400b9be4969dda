package co.lorsavo.session;

class EventDispatchTask implements Runnable {
	final SessionMonitor mon;
	private final TaskEvent event;

	EventDispatchTask(SessionMonitor mon, TaskEvent e) {
		this.mon = mon;
		this.event = e;
	}

	/**
	 * Hands a task event to the connection on its handler thread.
	 */
	public void run() {
		this.mon.connection.dispatchTaskEvent(this.event);
	}
}
