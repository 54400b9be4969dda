/*
 * Handles the Save button: saves the dialog's credential through the main activity, then opens its
 * session.
 */
package co.lorsavo;

import android.view.View;

class SaveCredentialListener implements View.OnClickListener {
	final SaveCredentialDialog dialog;

	SaveCredentialListener(SaveCredentialDialog dialog)
	{
		this.dialog = dialog;
	}
	// Just delegates to mainActivity
	@Override
	public void onClick(View v) {
		dialog.mainActivity.saveCredential(dialog.credential);

		dialog.mainActivity.openSessionActivity(dialog.credential);

		// dismiss() rather than cancel(), so the dialog's onCancel does not open the session a
		// second time.
		dialog.dismiss();
	}
}
