package co.lorsavo;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import co.lorsavo.oneid.R;
import co.lorsavo.session.Session;

/**
 * A dialog box for choosing whether to save a credential.
 */

public class SaveCredentialDialog extends DialogFragment {

	Session credential;
	NodeMainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getDialog() is only non-null when this fragment is shown as a dialog.
		getDialog().setTitle(R.string.save_credential_dialog_title);

		View v = inflater.inflate(R.layout.fragment_save_credentials_dialog, container, false);

		// Initialize a listener for the "Save" button
		Button saveBtn = (Button)v.findViewById(R.id.btn_save_credential);
		saveBtn.setOnClickListener(new SaveCredentialListener(this));

		// Initialize a listener for the "Cancel" button
		Button cancelBtn = (Button)v.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new SaveCredentialCancelListener(this));

		// Initialize a listener for the "Ask again" checkbox
		CheckBox askAgainChk = (CheckBox)v.findViewById(R.id.chk_save_credential_ask_again);
		askAgainChk.setOnCheckedChangeListener(new AskAgainCheckListener(this));

		return v;
	}

	/**
	 * Picks the dialog theme according to the platform version.
	 *
	 * @param savedInstanceState The saved instance state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holo themes exist only from API 11, so older platforms use Theme_Dialog.
		if (Build.VERSION.SDK_INT < 11) {
			this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Dialog);
		} else {
			this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog);
		}
	}

	/**
	 * Just sets the fields on this dialog.
	 *
	 * @param mainActivity The mainActivity.
	 * @param credential The session to show upon dismissal of the dialog.
	 */
	public void init(NodeMainActivity mainActivity, Session credential)
	{
		// init must run before the dialog is shown, because onCancel and every listener
		// dereference mainActivity.
		this.credential = credential;
		this.mainActivity = mainActivity;
	}


	/**
	 * Essentially if canceled, open the session activity.
	 *
	 * @param dlg The dialogInterface
	 */
	@Override
	public void onCancel(DialogInterface dlg)
	{
		// The Cancel button and the back key both land here, so the session opens without being
		// saved.
		mainActivity.openSessionActivity(credential);
	}

}
