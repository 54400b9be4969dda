package co.lorsavo;

import android.content.DialogInterface;

/**
 * Dialog button listener that cancels the dialog, so any cancel handling on it runs.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final NodeMainActivity activity;

	CancelDialogListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	/**
	 * Cancels a dialog.
	 *
	 * @param dialog The dialog.
	 * @param which The button that was clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
