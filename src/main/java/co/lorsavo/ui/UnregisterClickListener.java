/*
 * OK handler of the unregister dialog: sends UNREGISTER without arguments; the local record is
 * removed later, in onCommandResult.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import app.layout.RemoteCommand;

class UnregisterClickListener implements DialogInterface.OnClickListener{
	final SessionBaseFragment fragment;
	UnregisterClickListener(SessionBaseFragment f){
		fragment = f;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.nodeController.sendCommand(RemoteCommand.UNREGISTER);
	}
	
}
