/*
 * Dialog button listener that cancels its dialog and does nothing else.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final SessionBaseFragment fragment;
	CancelClickListener(SessionBaseFragment f){
		fragment = f;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
