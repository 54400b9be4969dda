/*
 * Handles taps on the control buttons inside each row of an apps list and turns each button into a
 * remote command for that row's application, service or session. It reads the row's ListItem from
 * the tag on the clicked view's grandparent, and that item's param names the target. Stopping an
 * application or service, disconnecting and logging off first show a warning dialog that the user
 * can cancel; only its OK listener sends the command. Bring to front, minimize, maximize, restart
 * and start service go out at once through the owning fragment's nodeController.
 */
package co.lorsavo.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import co.lorsavo.data.ListItem;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import app.layout.RemoteCommand;

class AppControlClickListener implements View.OnClickListener{
	final AppsFragment fragment;
	AppControlClickListener(AppsFragment f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		Log.v("AppsActivity", "parent is"+ v.getParent().getParent().getClass().getName());
		// The button sits two levels below the row view, so the grandparent carries the ListItem
		// tag; a different row layout breaks this cast.
		ListItem item = (ListItem) ((View) v
				.getParent().getParent()).getTag();
		String param = item.param;
		Log.v("AppsActivity", "param = "+param);
		// If a row has no param, no button in it does anything.
		if (param != null) {
			// The builder is made on every click but shown only in the four confirming branches;
			// its Cancel button just dismisses.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					fragment.getActivity()).setCancelable(true)
					.setTitle(StringResources.app_control_warning)
					.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this));
			// Buttons are matched by view id; any other id does nothing.
			if (v.getId() == ViewIds.app_control_stop)
				builder.setMessage(
								StringResources.app_control_warning_stop_application)
						.setPositiveButton(android.R.string.ok, new StopApplicationListener(this, param)).create()
						.show();
			else if (v.getId() == ViewIds.app_control_bring_to_front)
				fragment.nodeController.sendCommandToNode(
						RemoteCommand.BRING_TO_FRONT_APPLICATION,
						param);
			else if (v.getId() == ViewIds.app_control_minimize)
				fragment.nodeController.sendCommandToNode(
						RemoteCommand.MINIMIZE_APPLICATION,
						param);
			else if (v.getId() == ViewIds.app_control_maximize)
				
				fragment.nodeController.sendCommandToNode(
						RemoteCommand.MAXIMIZE_APPLICATION, param);
			else if (v.getId() == ViewIds.svc_control_restart)
				
				fragment.nodeController.sendCommandToNode(
						RemoteCommand.RESTART_SERVICE,
						param);
			else if (v.getId() == ViewIds.svc_control_start)
				
				fragment.nodeController.sendCommandToNode(
						RemoteCommand.START_SERVICE, param);
			else if (v.getId() == ViewIds.svc_control_stop) {
				
				builder.setMessage(
								StringResources.app_control_warning_stop_service)
						.setPositiveButton(android.R.string.ok, new StopServiceListener(this, param)).create().show();
			} else if (v.getId() == ViewIds.ses_control_disconnect){
					
					builder.setMessage(
									StringResources.app_control_warning_disconnect_session)
							.setPositiveButton(android.R.string.ok, new DisconnectSessionListener(this, param)).create().show();
			} else if (v.getId() == ViewIds.ses_control_logoff){
					
					builder.setMessage(
									StringResources.app_control_warning_logout_session)
							.setPositiveButton(android.R.string.ok, new LogoffSessionListener(this, param)).create().show();
			}
		}
	}	
}
