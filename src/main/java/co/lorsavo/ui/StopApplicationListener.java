/*
 * OK handler of the stop application warning: sends END_APPLICATION with the application name from
 * the row's param, so the remote stop happens only after the user confirms.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import app.layout.RemoteCommand;

class StopApplicationListener implements DialogInterface.OnClickListener{
	final AppControlClickListener control;
	private final String name;
	StopApplicationListener(AppControlClickListener c, final String name){
		control = c;
		this.name = name;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		control.fragment.nodeController.sendCommandToNode(
				RemoteCommand.END_APPLICATION,
				name);
	}	
}
