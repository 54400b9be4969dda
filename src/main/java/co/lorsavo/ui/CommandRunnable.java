/*
 * Runnable that hands a queued CommandRequest to the fragment's confirmAndExecute; onBound posts
 * it to the fragment's handler with a short delay.
 */
package co.lorsavo.ui;

import co.lorsavo.session.CommandRequest;

class CommandRunnable implements Runnable{
	final SessionBaseFragment fragment;
	private final CommandRequest request;

	CommandRunnable(SessionBaseFragment f, final CommandRequest request){
		fragment = f;
		this.request = request;
	}
	@Override
	public void run() {
		fragment.confirmAndExecute(request);			
	}

}
