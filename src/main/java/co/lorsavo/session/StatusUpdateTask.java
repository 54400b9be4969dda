package co.lorsavo.session;

class StatusUpdateTask implements Runnable {
	final SessionMonitor mon;
	private final StatusEvent event;

	StatusUpdateTask(SessionMonitor mon, StatusEvent e) {
		this.mon = mon;
		this.event = e;
	}

	/**
	 * Runs on the connection's handler thread, keeping handleStatus off the monitor thread.
	 */
	public void run() {
		this.mon.connection.handleStatus(this.event);
	}
}
