/*
 * OK handler of the command confirmation dialog. It sends the request's command and arguments and
 * stores the returned id as pendingCommandId, so only this command's result or failure reaches the
 * subclass hooks.
 */
package co.lorsavo.ui;

import android.content.DialogInterface;

import co.lorsavo.session.CommandRequest;

class ConfirmCommandListener implements DialogInterface.OnClickListener{
	final SessionBaseFragment fragment;
	private final CommandRequest request;
	ConfirmCommandListener(SessionBaseFragment f, final CommandRequest request){
		fragment = f;
		this.request = request;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.pendingCommandId = fragment.nodeController.sendCommandWithArgs(request.getCommand(), request.getArgs(), false);
	}
	
}
