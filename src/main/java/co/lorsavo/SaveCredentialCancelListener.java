package co.lorsavo;

import android.view.View;

/**
 * Just cancels this dialog when the associated button is tapped.
 */
class SaveCredentialCancelListener implements View.OnClickListener {
	final SaveCredentialDialog dialog;

	SaveCredentialCancelListener(SaveCredentialDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// cancel() rather than dismiss(), so onCancel still opens the session.
		dialog.getDialog().cancel();
	}
}
