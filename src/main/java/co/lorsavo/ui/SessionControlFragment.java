/*
 * Turns each button click into one node command or the start of another screen. Six buttons map to
 * LOGIN, LOGOUT, LOCK, UNLOCK, RESTART and SHUTDOWN. These go into the node controller's queue and
 * are handed straight to confirmAndExecute. The live-screen and navigation buttons open their
 * activities and send nothing. Each command result shows a toast with the command's name and then
 * the rating prompt.
 */
package co.lorsavo.ui;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.lorsavo.format.Utils;
import co.lorsavo.node.NodeNavigationActivity;
import co.lorsavo.node.NodeScreenShotViewer;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;

/**
 * Screen 0: login, logout, lock, unlock, restart and shutdown of the node (the last two asked
 * first by confirmAndExecute), and the way to the live screen and the remote control.
 */
public class SessionControlFragment extends SessionBaseFragment implements View.OnClickListener {

	/**
	 * Every id here gets this fragment as its click listener in bindEvent, and each one needs a
	 * case in onClick; an id without a case does nothing on click.
	 */
	private static final int[] BUTTONS = { ViewIds.btnSessionLogin, ViewIds.btnSessionLogout,
			ViewIds.btnSessionLock, ViewIds.btnSessionUnlock, ViewIds.btnSessionRestart,
			ViewIds.btnSessionShutdown, ViewIds.btnLiveScreen, ViewIds.btnNavigation };

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_basic;
	}

	@Override
	public int getTitleId() {
		return StringResources.module_main;
	}

	@Override
	protected void bindEvent(ViewGroup view, Bundle savedInstanceState) {
		// Each id must exist in fragment_basic; a missing one makes findViewById return null,
		// which fails at setOnClickListener.
		for (int id : BUTTONS)
			view.findViewById(id).setOnClickListener(this);
	}

	@Override
	protected void onNodeStatusChange(Session session, SessionEvent event, SessionEvent oldEvent,
			boolean notifyChange) {
	}

	@Override
	public void onClick(View v) {
		// Stays null for an id without a case, so nothing is sent.
		RemoteCommand cmd = null;
		switch (v.getId()) {
		case ViewIds.btnSessionLogin:
			cmd = RemoteCommand.LOGIN;
			break;
		case ViewIds.btnSessionLogout:
			cmd = RemoteCommand.LOGOUT;
			break;
		case ViewIds.btnSessionLock:
			cmd = RemoteCommand.LOCK;
			break;
		case ViewIds.btnSessionUnlock:
			cmd = RemoteCommand.UNLOCK;
			break;
		case ViewIds.btnSessionRestart:
			cmd = RemoteCommand.RESTART;
			break;
		case ViewIds.btnSessionShutdown:
			cmd = RemoteCommand.SHUTDOWN;
			break;
		case ViewIds.btnLiveScreen:
			startActivity(new Intent(getActivity(), NodeScreenShotViewer.class));
			return;
		case ViewIds.btnNavigation:
			startActivity(new Intent(getActivity(), NodeNavigationActivity.class));
			return;
		}
		// A click arriving while no controller is bound is dropped.
		if (cmd != null && nodeController != null) {
			// Queued and taken back at once, so the request goes through confirmAndExecute.
			nodeController.enqueueCommand(cmd);
			confirmAndExecute(nodeController.popCommand());
		}
	}

	@Override
	public void onCommandResult(RemoteCommand command, long handlerId, Object data) {
		// The toast shows only the command's name, whatever the result data holds.
		Toast.makeText(getActivity(), Utils.getCommandName(getActivity(), command), Toast.LENGTH_SHORT).show();
		Utils.showRatingPrompt(getActivity());
	}
}
