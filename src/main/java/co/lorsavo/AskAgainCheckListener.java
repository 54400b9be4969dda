/*
 * Stores the state of the save-credential dialog's ask-again checkbox in the default shared
 * preferences under ask_for_save_credential, using the base context of the dialog's main activity.
 */
package co.lorsavo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * Updates the preference of whether to save a credential.
 *
 */
class AskAgainCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SaveCredentialDialog dialog;
	AskAgainCheckListener(SaveCredentialDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(dialog.mainActivity.getBaseContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ask_for_save_credential", isChecked);
		// commit() writes synchronously, and each toggle overwrites the previous value under the
		// same key.
		editor.commit();
	}
}
