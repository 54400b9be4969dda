/*
 * OK handler of the disconnect warning: sends DISCONNECT_SESSION with the session name from the
 * row's param, through the fragment that owns the control listener.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import app.layout.RemoteCommand;

class DisconnectSessionListener  implements DialogInterface.OnClickListener{
	final AppControlClickListener control;
	private final String name;
	DisconnectSessionListener(AppControlClickListener c, final String name){
		control = c;
		this.name = name;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		control.fragment.nodeController.sendCommandToNode(
				RemoteCommand.DISCONNECT_SESSION,
				name);
	}
}
