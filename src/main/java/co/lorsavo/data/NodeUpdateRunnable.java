/*
 * Carries one parsed node from the listener thread through runOnUiThread to the owning manager's
 * processNode.
 */
package co.lorsavo.data;

class NodeUpdateRunnable implements Runnable
{
	final UdpListenerThread refreshThread;
	
	private final Node node;
	
	NodeUpdateRunnable(UdpListenerThread refreshThread, Node node)
	{
		this.refreshThread = refreshThread;
		this.node = node;
	}
	
	public void run() 
	{
		refreshThread.owner.processNode(node);
	}

}
