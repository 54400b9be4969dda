/*
 * Handles cancelling the registration progress dialog: whichever worker reference is still set is
 * interrupted and the dialog dismissed, and the activity finishes in every case. A reference is
 * non-null only while its stage runs, because each result handler clears its own.
 */
package co.lorsavo.reg;

import android.content.DialogInterface;
import android.util.Log;

class RegCancelListener implements DialogInterface.OnCancelListener {
	final NodeRegisterActivity activity;

	RegCancelListener(NodeRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Log.v("Registration", "Reg action canceled");

		if (activity.initThread != null) {
			activity.initThread.interrupt();
			activity.dismissProgress();

			Log.v("Registration", "initReg canceled");
		}

		if (activity.registerThread != null) {
			activity.registerThread.interrupt();
			activity.dismissProgress();

			Log.v("Registration", "Reg canceled");
		}

		activity.finish();
	}

}
