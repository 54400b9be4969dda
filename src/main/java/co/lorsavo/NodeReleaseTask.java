/*
 * Runnable that persists all nodes, finalizes the activity's node manager, then clears the
 * activity's reference to it.
 */
package co.lorsavo;

class NodeReleaseTask implements Runnable {
	final NodeMainActivity activity;

	NodeReleaseTask(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	@Override
	public void run() {
		activity.nodeManager.persistAll();
		activity.nodeManager.finalize();
		activity.nodeManager = null;
	}
}
