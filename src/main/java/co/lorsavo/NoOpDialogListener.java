/*
 * Dialog button listener whose onClick ignores both the dialog and the pressed button and does
 * nothing.
 */
package co.lorsavo;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final NodeMainActivity activity;

	NoOpDialogListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		// no implementation
	}
}
