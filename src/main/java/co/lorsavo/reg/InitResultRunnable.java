/*
 * Runs on the UI thread to close the init progress dialog and then pass the init ResponseData to
 * the activity's onInitResult.
 */
package co.lorsavo.reg;

import co.lorsavo.session.ResponseData;

class InitResultRunnable implements Runnable {
	final InitRegThread thread;
	private final ResponseData result;

	InitResultRunnable(InitRegThread thread, ResponseData result) {
		super();
		this.thread = thread;
		this.result = result;
	}

	@Override
	public void run() {
		thread.activity.dismissProgress();
		thread.activity.onInitResult(result);
	}

}
