/*
 * Posted after a receive timeout; it calls the listener's onTimeout only when syncNodes loaded no
 * manual node.
 */
package co.lorsavo.data;

class TimeoutNotifier implements Runnable
{
	final UdpListenerThread refreshThread;
	
	TimeoutNotifier(UdpListenerThread refreshThread)
	{
		this.refreshThread = refreshThread;
	}
	
	@Override
	public void run() 
	{
		if(!refreshThread.owner.hasManualNode)
		{
			refreshThread.owner.listener.onTimeout();
		}
	}
	
	
}
