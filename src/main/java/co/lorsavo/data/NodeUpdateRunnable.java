package co.lorsavo.data;

/**
 * Runs processNode on the listener's UI thread for one received node.
 */
class NodeUpdateRunnable implements Runnable
{
	final UdpListenerThread refreshThread;
	
	private final Node node;
	
	NodeUpdateRunnable(UdpListenerThread refreshThread_, Node n)
	{
		refreshThread = refreshThread_;
		node = n;
	}
	
	public void run() 
	{
		refreshThread.owner.processNode(node);
	}

}
