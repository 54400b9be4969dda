/*
 * Delivers the thread's final result to onRegisterResult on the UI thread, reading the field when
 * the runnable runs.
 */
package co.lorsavo.reg;

class RegisterResultRunnable implements Runnable {
	final RegisterThread thread;

	RegisterResultRunnable(RegisterThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.onRegisterResult(thread.result);
	}

}
