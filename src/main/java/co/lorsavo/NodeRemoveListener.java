package co.lorsavo;

import android.content.DialogInterface;
import android.widget.Toast;

import co.lorsavo.data.Node;
import co.lorsavo.oneid.R;

/**
 * Removes the node captured at construction when a dialog button is clicked.
 */
class NodeRemoveListener implements DialogInterface.OnClickListener {
	private final Node node;
	final NodeMainActivity activity;

	NodeRemoveListener(NodeMainActivity mainActivity, Node node)
	{
		activity=mainActivity;
		this.node=node;
	}
	/**
	 * Removes the specified node.
	 *
	 * @param dialog The dialog.
	 * @param which The button that was clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The toast appears only when removeNode reports success; a failure shows nothing.
		if (activity.nodeManager.removeNode(node)) {
			Toast.makeText(activity, R.string.node_remove_done, Toast.LENGTH_SHORT).show();
		}
	}
}
