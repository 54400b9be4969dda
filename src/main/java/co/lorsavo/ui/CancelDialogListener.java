/*
 * Cancels the dialog and then calls the fragment's onDialogCancelled, so a subclass can react when
 * the user declines a confirmation.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	final SessionBaseFragment fragment;
	CancelDialogListener(SessionBaseFragment f){
		fragment = f;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		fragment.onDialogCancelled();
	}
}
