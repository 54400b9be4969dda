/*
 * Lets the user type a host, fetches that node's details on a background thread, shows the result
 * or an error, and saves the fetched node through the activity's node manager. The node field ties
 * these steps together: it is cleared on each fetch, set only by a successful one, and read by the
 * Add button. showFrame enables that button only while the info frame is shown.
 */
package co.lorsavo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.data.Node;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;

/**
 * Adds a node by its host: fetches the node's information from the host, shows its machine name
 * and OS, and saves it as a manual node of the current network.
 */
class AddNodeDialog extends Dialog implements View.OnClickListener {
	/**
	 * The node's HTTPS port when the host is given without one.
	 */
	private static final int DEFAULT_PORT = 4638;

	final NodeMainActivity activity;

	/**
	 * What the host answered; null until a fetch succeeds.
	 */
	Node node;

	AddNodeDialog(NodeMainActivity mainActivity) {
		super(mainActivity);
		activity = mainActivity;
		setTitle(StringResources.node_add);
		setContentView(LayoutIds.activity_add_node);
		// All three buttons report to onClick, which tells them apart by id.
		findViewById(ViewIds.btnFetchInfo).setOnClickListener(this);
		findViewById(ViewIds.btnAddNode).setOnClickListener(this);
		findViewById(ViewIds.btnCancel).setOnClickListener(this);
	}

	/**
	 * Shows the one part of the fetch frame given: progress, info or error.
	 */
	private void showFrame(int id) {
		findViewById(ViewIds.frame_fetch).setVisibility(View.VISIBLE);
		for (int frame : new int[] { ViewIds.frame_fetch_progress, ViewIds.frame_fetch_info, ViewIds.frame_fetch_error })
			findViewById(frame).setVisibility(frame == id ? View.VISIBLE : View.GONE);
		// Add is enabled only alongside the info frame, and that frame is shown only after a fetch
		// has set node.
		findViewById(ViewIds.btnAddNode).setEnabled(id == ViewIds.frame_fetch_info);
	}

	private void showError(String message) {
		((TextView) findViewById(ViewIds.frame_fetch_error)).setText(message);
		showFrame(ViewIds.frame_fetch_error);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btnFetchInfo) {
			final String host = ((EditText) findViewById(ViewIds.node_hostname)).getText().toString().trim();
			// Cleared first so that a failed or empty fetch cannot leave an earlier node to save.
			node = null;
			if (host.length() == 0) {
				showError(getContext().getString(StringResources.node_add_host_empty));
				return;
			}
			showFrame(ViewIds.frame_fetch_progress);
			new Thread() {
				@Override
				public void run() {
					try {
						// Splits at the last colon: "nas:8443" gives host nas and port 8443, and
						// "nas" uses 4638. A bad port such as "nas:" throws in parseInt and ends
						// in the error frame.
						int colon = host.lastIndexOf(':');
						onFetched(colon < 0 ? ProtocolClient.getInstance().fetchNodeInfo(host, DEFAULT_PORT)
								: ProtocolClient.getInstance().fetchNodeInfo(host.substring(0, colon),
										Integer.parseInt(host.substring(colon + 1))), null);
					} catch (Exception e) {
						onFetched(null, e);
					}
				}
			}.start();
		} else if (v.getId() == ViewIds.btnAddNode) {
			// On failure the dialog stays open for another try.
			boolean saved = activity.nodeManager.saveNode(getContext().getContentResolver(), node, true);
			Toast.makeText(activity, saved ? StringResources.node_add_success : StringResources.node_add_failed,
					Toast.LENGTH_SHORT).show();
			if (saved) {
				activity.nodeManager.syncNodes();
				dismiss();
			}
		} else {
			cancel();
		}
	}

	private void onFetched(final Node result, final Exception error) {
		// The fetch runs on its own thread, and views may only be changed on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					showError(getContext().getString(StringResources.node_add_fetch_node_error,
							Utils.getExceptionMessage(activity, error)));
					return;
				}
				node = result;
				((TextView) findViewById(ViewIds.frame_fetch_info_machineName)).setText(node.getName());
				((TextView) findViewById(ViewIds.frame_fetch_info_OsType)).setText(node.getOsType() + " " + node.getOsVersion());
				showFrame(ViewIds.frame_fetch_info);
			}
		});
	}
}
