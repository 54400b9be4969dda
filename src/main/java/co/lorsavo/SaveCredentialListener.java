package co.lorsavo;

import android.view.View;

class SaveCredentialListener implements View.OnClickListener {
	final SaveCredentialDialog outer;

	SaveCredentialListener(SaveCredentialDialog dialog)
	{
		outer=dialog;
	}
	// Just delegates to mainActivity
	@Override
	public void onClick(View v) {
		// Saves before opening the session; dismiss() does not trigger onCancel, so the session
		// opens once.
		outer.mainActivity.saveCredential(outer.credential);

		outer.mainActivity.openSessionActivity(outer.credential);

		outer.dismiss();
	}
}
