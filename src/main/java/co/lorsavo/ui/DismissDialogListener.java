/*
 * Cancel handler for the app control warning dialogs; it only cancels the dialog, so no command is
 * sent.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
	final AppControlClickListener control;
	DismissDialogListener(AppControlClickListener c){
		control = c;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
