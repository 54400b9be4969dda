/*
 * Base fragment for screens bound to one remote node session; it receives the connection's
 * callbacks as a ConnectionHelper. attachSession stores the session, its connection and the node
 * id, and commands go out through nodeController. Each asynchronous command shows a progress
 * dialog from onCommandStarted, which the result or failure callback dismisses. Only callbacks
 * whose handler id equals pendingCommandId reach the subclass hooks, while an UNREGISTER result
 * deletes the node's record and saved credential and closes the window. Error codes 510 and 511
 * reset the session and quit.
 */
package co.lorsavo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.List;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.OneIdApplication;
import co.lorsavo.data.Node;
import co.lorsavo.data.NodeManager;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.CommandRequest;
import co.lorsavo.session.CommandTask;
import co.lorsavo.session.ConnectionHelper;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionConnection;
import app.layout.RemoteCommand;
import app.layout.SessionEvent;

public abstract class SessionBaseFragment extends Fragment implements ConnectionHelper {

	/**
	 * Set in onAttach from the application; used to look up nodes and write to the database.
	 */
	protected NodeManager nodeManager;

	protected InputMethodManager inputMethodManager;

	/**
	 * Taken from the session title in attachSession; it is the key for the database rows and for
	 * the saved credential preference.
	 */
	protected String nodeId;

	protected FragmentHost host;

	/**
	 * Connection of the attached session; it stays null until attachSession, which is why onBound
	 * checks it.
	 */
	protected SessionConnection nodeController;

	/**
	 * Id returned by the last sendCommandWithArgs; results and failures with any other id are not
	 * forwarded to the subclass hooks.
	 */
	protected long pendingCommandId;

	/**
	 * Bound to the looper of the thread that builds the fragment; used to delay queued commands.
	 */
	protected Handler handler = new Handler();

	private ProgressDialog progressDialog;

	private Session nodeSession;

	/**
	 * Reported by isPaused and switched by suspend and resume, apart from the fragment's own
	 * onPause.
	 */
	private boolean suspended = false;

	protected abstract void onNodeStatusChange(Session session, SessionEvent event,
			SessionEvent oldEvent, boolean notifyChange);

	/**
	 * Called from onCreateView with the inflated root, before the view is returned.
	 */
	protected abstract void bindEvent(final ViewGroup view, Bundle savedInstanceState);

	protected abstract int getLayoutId();

	public abstract int getTitleId();

	/**
	 * Resets the session when one is attached, then lets the host close the window.
	 */
	protected void quit() {
		Log.v("tab", "quitFragment of " + this.getClass().getName());
		if (nodeSession != null)
			nodeSession.reset();
		host.onWindowClosed();
	}

	/**
	 * Records the command and time on the in-memory Node and in the database row for nodeId. When
	 * findNodeRecord finds nothing, it has already finished the activity, and nothing is saved.
	 */
	private void saveLastCommand(RemoteCommand cmd) {
		long timestamp = System.currentTimeMillis();
		Node node = findNodeRecord();
		if (node == null)
			return;
		node.setLastCommand(cmd);
		node.setLastAccess(timestamp);
		ContentValues values = new ContentValues();
		// Stored as the command's integer code.
		values.put("lastcmd", Integer.valueOf(cmd.getCode()));
		values.put("lastaccess", Long.valueOf(timestamp));
		if (nodeManager.getDatabase().update(null, values,
				"nodeid=?", new String[] { nodeId }) == 0)
			Log.e("tab", "saveLastCommand: update row count == 0");
	}

	// Restart, shutdown and unregister are only sent after the user confirms them.
	void confirmAndExecute(final CommandRequest request) {
		// -999 stays when the command needs no dialog, and the else branch then sends it at once
		// and keeps its id.
		int msg = -999;
		switch (request.getCommand()) {
		case RESTART:
			msg = StringResources.ask_user_to_restart_node;
			break;
		case SHUTDOWN:
			msg = StringResources.ask_user_to_shutdown_node;
			break;
		case UNREGISTER:
			msg = StringResources.ask_user_to_unregister_node;
		}
		if (msg != -999) {
			// The dialog cannot be cancelled by touching outside it, so the user must pick OK,
			// which sends through ConfirmCommandListener, or Cancel, which reaches
			// onDialogCancelled.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
					.setMessage(msg).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(android.R.string.dialog_alert_title)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new ConfirmCommandListener(this, request))
					.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
			builder.create().show();
		} else
			pendingCommandId = nodeController.sendCommandWithArgs(request.getCommand(), request.getArgs(), false);
	}

	/**
	 * Dismisses only a dialog that is still showing; an exception from dismiss is swallowed, and
	 * the reference is then kept.
	 */
	protected void dismissProgress() {
		if (progressDialog != null)
			if (progressDialog.isShowing())
				try {
					progressDialog.dismiss();
					progressDialog = null;
				} catch (Exception e) {
				}
	}

	/**
	 * Only an ErrorCodeException carries a code; any other exception counts as code 0 and takes
	 * the default branch, which toasts unless silent and quits if asked.
	 */
	protected void handleError(Exception e, boolean quit, boolean silent) {
		int code = 0;
		if (e instanceof ErrorCodeException)
			code = ((ErrorCodeException) e).getCode();
		switch (code) {
		default:
			if (!silent)
				Toast.makeText(host.getHostActivity(),
						Utils.getExceptionMessage(host.getHostActivity(), e),
						Toast.LENGTH_SHORT).show();
			if (quit)
				quit();
			return;
		// Codes 510 and 511 ignore quit and silent and use nodeSession, so a session must be
		// attached; 510 leads to onSessionLost, 511 to onRebindRequired, and both toast and quit.
		case 510:
			nodeSession.reset();
			onSessionLost();
			return;
		case 511:
			nodeSession.reset();
			onRebindRequired();
			return;
		}
	}

	public void onNodeStatusChanged(Session session, SessionEvent event, SessionEvent oldEvent, boolean notifyChange) {
		Log.v("tab", "Node Status changed: new:" + event + " old:" + oldEvent);
		onNodeStatusChange(session, event, oldEvent, notifyChange);
	}

	@Override
	public void onSessionLost() {
		Toast.makeText(host.getHostActivity(), StringResources.error_message_invalid_session, Toast.LENGTH_SHORT).show();
		quit();
	}

	/**
	 * The dialog has no cancel callback and can be dismissed by the user; a dialog already showing
	 * is replaced without being dismissed.
	 */
	protected void showProgress(String message) {
		progressDialog = ProgressDialog.show(host.getHostActivity(), "",
				message, true, true);
	}

	/**
	 * Subclass hook, reached only for the result whose handler id matches pendingCommandId.
	 */
	public void onCommandResult(RemoteCommand command, long handlerId,
			Object data) {
	}
	
	/**
	 * Subclass hook, reached only for the failure whose handler id matches pendingCommandId.
	 */
	public void onCommandFailed(RemoteCommand command, long handlerId,
			Exception e) {
	}	
	@Override
	public void onCommandFailed(RemoteCommand command, long handlerId,
			Exception e, boolean synchronous) {
		// Every failure dismisses the progress dialog and shows a toast, whether its id matches or
		// not.
		dismissProgress();
		Log.e("tab", e.getMessage(), e);
		Toast.makeText(host.getHostActivity(),
				Utils.getExceptionMessage(host.getHostActivity(), e), Toast.LENGTH_SHORT)
				.show();
		if (handlerId == pendingCommandId)
			onCommandFailed(command, handlerId, e);

	}
	@Override
	public void onTaskResult(RemoteCommand command, Object data) {
	}	
	@Override
	public void onTaskFailed(RemoteCommand command, Exception e) {
	}
	@Override
	public void onCommandResult(RemoteCommand command, long handlerId,
			Object data, boolean synchronous) {
		Log.v("tab", "Command exected:" + command.toString() + ", handler is:"
				+ handlerId);
		dismissProgress();
		// Runs for every successful command before the UNREGISTER check, so an unregistered node
		// gets its last command written just before its row is deleted.
		saveLastCommand(command);
		if (command == RemoteCommand.UNREGISTER) {
			Log.v("tab", "deRegister current Node");
			// Deletes the row, syncs the node list and removes this node's saved credential from
			// the "SC" preferences, then quits.
			if(nodeManager.getDatabase().delete( null, "nodeid=?", new String[]{nodeId})==0)
				Log.e("tab", "delete registration failed?? row count returns 0");
			nodeManager.syncNodes();
			getActivity().getSharedPreferences("SC", Context.MODE_PRIVATE).edit().remove(this.nodeId + "_saved_credential").commit();
			quit();				
		} else if (handlerId == pendingCommandId)
			onCommandResult(command, handlerId, data);

	}

	@Override
	public void onCommandStarted(RemoteCommand command, long handlerId,
			boolean synchronous) {
		// Only asynchronous commands show progress; the English fallback text is used if the
		// resource lookup throws.
		if (!synchronous) {
			String prompt = "Waiting for command...";
			try {
				prompt = getString(StringResources.wait_for_cmd);
			} catch (Exception e) {
				Log.e("tab", e.getMessage(), e);
			}
			showProgress(prompt);
		}
	}

	@Override
	public void onTaskStarted(CommandTask task, RemoteCommand command) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the unregister item is handled here; its OK button sends UNREGISTER through
		// UnregisterClickListener, and every other item goes to the superclass.
		if (item.getItemId() == ViewIds.menu_unregister) {
			Log.d("tab", "Unregister menau call sent to fragment.");
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(StringResources.ask_user_to_unregister_node)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(android.R.string.dialog_alert_title)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new UnregisterClickListener(this))
					.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
			builder.create().show();
		} else
			return super.onOptionsItemSelected(item);
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses host, which onAttach sets; the framework calls onAttach before onCreate.
		inputMethodManager = ((InputMethodManager) host.getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
		Log.v("tab", "OnCreate SessionBaseFragment," + getClass().getName() + " Hash:" + this.hashCode());
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.v("tab", "onCreateView Start");
		// Not attached to the container, because the framework adds the returned root itself.
		ViewGroup view = (ViewGroup) inflater.inflate(getLayoutId(),
				container, false);
		bindEvent(view, savedInstanceState);
		Log.v("tab", "onCreateView");
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("tab", this.getClass().getName() + " Resumed.");
	}

	@Override
	public void onPause() {
		Log.v("tab", this.getClass().getName() + ": OnPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		Log.v("tab", "OnDestroy " + getClass().getName());
		super.onDestroy();
	}

	

	/**
	 * Empty by default; called after the Cancel button of the command confirmation dialog.
	 */
	public void onDialogCancelled() {
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the node manager cannot be fetched, the activity is finished and host is left unset.
		try {
			nodeManager = ((OneIdApplication) activity.getApplication()).getNodeManager();
		} catch (Exception e) {
			Log.e("tab", e.getMessage(), e);
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
			activity.finish();
			return;
		}
		try {
			host = (FragmentHost) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentHost");
		}
		Log.d("tab", this.getClass().getName() + ": onAttach");
	}

	@Override
	public void onRebindRequired() {
		Toast.makeText(host.getHostActivity(), StringResources.error_message_session_expired, Toast.LENGTH_SHORT).show();
		quit();

	}

	public void onUnbound() {
		
	}

	@Override
	public void onIdle() {

	}

	@Override
	public void onBound() {
		// When the connection is bound, a queued request is taken from it and, after 200 ms on the
		// handler, goes through confirmAndExecute.
		if (nodeController != null) {
			CommandRequest req = nodeController.popCommand();
			if (req != null)
				handler.postDelayed(new CommandRunnable(this, req), 200L);
		}
	}

	@Override
	public void attachSession(Session session) {
		Log.d("tab", this.getClass().getName() + ": onBindSession");
		nodeSession = session;
		nodeController = nodeSession.getConnection();
		nodeId = session.getTitle();
	}

	@Override
	public boolean isPaused() {
		return suspended;
	}

	public void suspend() {
		suspended = true;
	}

	public void resume() {
		suspended = false;
	}

	@Override
	public List getTasks() {
		return null;
	}

	/**
	 * Looks up the node for nodeId; if none is found, it shows a toast and finishes the host
	 * activity, so callers must stop on null.
	 */
	private Node findNodeRecord() {
		Node node = nodeManager.findNode(nodeId);
		if (node == null) {
			Toast.makeText(host.getHostActivity(),
					StringResources.node_session_invalid_session_id, Toast.LENGTH_SHORT).show();
			host.getHostActivity().finish();
			return null;
		}
		return node;
	}	
}
