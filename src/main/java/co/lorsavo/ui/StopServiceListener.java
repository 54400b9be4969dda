/*
 * OK handler of the stop service warning: sends STOP_SERVICE with the service name from the row's
 * param, only after the user confirms.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import app.layout.RemoteCommand;

class StopServiceListener implements DialogInterface.OnClickListener{
	final AppControlClickListener control;
	private final String name;
	StopServiceListener(AppControlClickListener c, final String name){
		control = c;
		this.name = name;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		control.fragment.nodeController.sendCommandToNode(
				RemoteCommand.STOP_SERVICE,
				name);
	}
}
