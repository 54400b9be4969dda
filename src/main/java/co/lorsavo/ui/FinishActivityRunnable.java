package co.lorsavo.ui;

class FinishActivityRunnable implements Runnable {
	
	final MouseFragment fragment;
	
	FinishActivityRunnable(MouseFragment fragment) {
		this.fragment = fragment;
	}
	
	public void run() {
		// Skips finish() when getActivity() returns null at the time this runs.
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}

}
