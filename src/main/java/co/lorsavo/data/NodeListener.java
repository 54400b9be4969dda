package co.lorsavo.data;

import java.util.List;

/**
 * What NodeManager and UdpListenerThread report to: the screen that shows the nodes of the
 * current network.
 */
public interface NodeListener {

	/**
	 * Hands over the manager's live list; later changes arrive through notifyNodesChanged.
	 */
	public void setNodes(List nodes);

	public void notifyNodesChanged();

	/**
	 * True when the listener does not show the given list yet, so the manager must reload it.
	 */
	public boolean isNodesChanged(List nodes);

	/**
	 * No announcement arrived within the receive timeout.
	 */
	public void onTimeout();

	public void runOnUiThread(Runnable action);
}
