/*
 * OK handler of the log off warning: sends LOGOFF_SESSION with the session name from the row's
 * param, through the owning fragment's nodeController.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import app.layout.RemoteCommand;

class LogoffSessionListener  implements DialogInterface.OnClickListener{
	final AppControlClickListener control;
	private final String name;
	LogoffSessionListener(AppControlClickListener c, final String name){
		control = c;
		this.name = name;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		control.fragment.nodeController.sendCommandToNode(
				RemoteCommand.LOGOFF_SESSION,
				name);
	}
}
