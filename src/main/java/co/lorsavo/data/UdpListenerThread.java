/*
 * Waits until the manager has a network id, binds a UDP socket on a fixed port, then receives
 * packets and hands each parsed Node to the listener's runOnUiThread. Binding is tried at most 21
 * times, once a second, and failure ends the thread. Each packet is trimmed to its length, parsed
 * by ProtocolClient, stamped with the current network id and name, and posted as a
 * NodeUpdateRunnable. The stop flag is guarded by a read-write lock and checked before each bind
 * attempt, around each receive and after parsing.
 */
package co.lorsavo.data;

import co.lorsavo.connection.ProtocolClient;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class UdpListenerThread extends Thread
{
	/**
	 * Socket read timeout in milliseconds; 10 seconds without any packet ends the thread.
	 */
	private static final int REQ_TIMEOUT = 10000;
	
	private static final int BIND_PORT = 4637; 

	final NodeManager owner;

	/**
	 * Written under writeLock by requestStop and read under readLock by isStopRequested, since
	 * another thread sets it.
	 */
	boolean stopRequested = false;
	
	private ReadWriteLock rw = new ReentrantReadWriteLock();
	private Lock writeLock = rw.writeLock(); 
	private Lock readLock = rw.readLock();

	UdpListenerThread(NodeManager owner)
	{
		super();
		this.owner = owner;
	}
	
	void requestStop() 
	{
		try
		{
			writeLock.lock();
			
			stopRequested = true;
			
		}
		finally
		{
			writeLock.unlock();
		}
	}

	
	void publishNode(Node newNode) 
	{	
		Log.v("NodeManager", "publishProgress @ Thread:"+Thread.currentThread().getId());
		
		
		// The parsed node gets the manager's current network id and name before it is queued;
		// processNode runs later through runOnUiThread.
		newNode.setNetworkId(owner.getNetworkId());
		newNode.setNetworkName(owner.networkName);
		owner.listener.runOnUiThread(new NodeUpdateRunnable(this, newNode));
	}
	
	void onReceiveError(Exception e) 
	{
		// Only a timeout posts TimeoutNotifier; the null passed for stops and bind failure just
		// logs the end of the thread.
		if (e != null && e instanceof SocketTimeoutException)
		{
			Log.v("NodeManager", "receiving timeout, notified listener");
			owner.listener.runOnUiThread(new TimeoutNotifier(this));
		}
		
		Log.d("NodeManager", "Node Update Thread terminated");
	}
	
	boolean isStopRequested()
	{
		try 
		{
			readLock.lock();
			
			return stopRequested;
		}
		finally
		{
			readLock.unlock();
		}
	}

	@Override
	public void run()
	{
		Log.d("NodeManager", "Start waiting for newtorkID");
				
		// Polls every 300 ms until a network id exists; an interrupt, as sent by
		// stopRefreshThread, ends the thread here.
		while (owner.getNetworkId() == null)
		{
			try
			{
				Thread.sleep(300);
				Log.d("NodeManager", "networkId is NULL, waiting for 300ms.");
			}
			catch(InterruptedException e)
			{
				Log.e("NodeManager", e.getMessage(), e);
				return;
			}
		}
		
		Log.d("NodeManager", "done, networkId is ready");
		
		
		DatagramSocket socket = null;	
		
		int triedTime=0;
			
		// retry binding the port up to 20 times.
		while(triedTime<=20)
		{
			try
			{
				if (isStopRequested())
				{
					
					onReceiveError(null);
					return;
				}
				else
				{
					// A failed bind, e.g. while a previous thread still holds the port, falls into
					// the catch and is retried after 1 second.
					socket = new DatagramSocket(BIND_PORT);
					socket.setSoTimeout(REQ_TIMEOUT);
					
					Log.v("NodeManager", "init udp listener success(), break.");
					//if success, break, continue subsequent procs.
					break;
				}
			}
			catch (Exception e)
			{
				Log.v("NodeManager", "init udp listener failed (), retry");

				try
				{
					Thread.sleep(1000);
					triedTime++;
					continue;
				}
				catch(InterruptedException ex)
				{
					Log.e("NodeManager", ex.getMessage(), ex);
					return;
				}	
				
			}
			
		}

		
		// triedTime exceeds 20 only after 21 failed binds; a successful bind leaves it at 20 or
		// less.
		if(triedTime >20)
		{

			Log.v("NodeManager", "init udp for 20 times and failed. return.");
			onReceiveError(null);
			return;
		}
		
		// A packet longer than 256 bytes is cut to the buffer size by receive.
		byte[] receivedData = new byte[256];
		DatagramPacket packet = new DatagramPacket(receivedData, receivedData.length);
		Log.v("NodeManager", "Start receiving");
		
		try
		{
			while (true)
			{
				if (isStopRequested())
				{
					onReceiveError(null);
					return;
				}
				else
				{
					try
					{
						// receive shrinks the packet length to the last datagram's size, so it is
						// reset each time or it would cap the next packet.
						packet.setLength(receivedData.length);
						socket.receive(packet);
						if (isStopRequested())
						{
							onReceiveError(null);
							return;
						}
						else
						{
							try
							{
								byte[] data = packet.getData();
	
								// getData returns the whole 256-byte buffer, so it is copied down
								// to the packet length; e.g. a 40-byte packet becomes a 40-byte
								// array.
								if (data.length != packet.getLength())
								{
									byte[] temp = new byte[packet.getLength()];
									System.arraycopy(data, packet.getOffset(), temp, 0, packet.getLength());
									data = temp;
								}
								
								Node newNode = ProtocolClient.getInstance().parseNodeInfo(data);		
								if (isStopRequested())
								{
									onReceiveError(null);
									return;
								}
								else
								{
									publishNode(newNode);
								}
							}
							catch (Exception e)
							{
								// A parse failure drops only this packet and the loop goes on.
								Log.v("NodeManager", "parse Node: " + e.getMessage());
							}
						}
			
					}
					catch(SocketTimeoutException e)
					{
						Log.v("NodeManager", "receiving data TimeOut: " + e.getMessage());
	
						// A timeout ends the thread; TimeoutNotifier is posted, unless a stop was
						// requested meanwhile, and nothing retries.
						onReceiveError(isStopRequested() ? null : e);
						return;
					}
					catch(IOException e)
					{
						// Other I/O errors are logged and receiving continues.
						Log.v("NodeManager", "receiving data error: " + e.getMessage());
					}
				}
			}
		}
		finally
		{
			// Closing the socket here releases the port for the next thread's bind; socket is
			// always set once this try is entered.
			while (!socket.isClosed())
			{
				socket.close();
			}
			
			Log.v("NodeManager", "canceled  and closed the socket, done.");
		}
	}
}
