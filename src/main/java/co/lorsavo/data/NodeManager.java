/*
 * Keeps an in-memory list of the current network's nodes, backed by a database table, and tracks
 * which nodes are online from UDP announcements. syncNodes loads the rows for the network id into
 * a list. It also builds a map from node id to a NodeRecord, which holds the node's list index, a
 * paused flag and its last-seen time; findNode, processNode and markOffline reach list entries
 * through that map. restartRefreshThread starts a UdpListenerThread that posts each parsed node
 * through the listener's runOnUiThread to processNode. processNode marks that node online and
 * marks other nodes offline after 6 seconds of silence. openDatabase must run before init,
 * syncNodes or any save, because they all use the database field.
 */
package co.lorsavo.data;

import app.layout.OsType;
import app.layout.RemoteCommand;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NodeManager {
	
	/**
	 * Columns loaded by syncNodes; the network id is filtered on rather than read back, since
	 * every loaded row shares it.
	 */
	private static final String[] nodeColumns = new String[] { "_id", "name",
			"desc", "nodeid", "host", "port",
			 "ostype", "osversion",
			"status", "lastaccess", "lastcmd",
			"network_name", "registered","manual" };
	/**
	 * Columns persistNode reads to compare a stored row with the in-memory node and to find the
	 * row id for the update.
	 */
	private static final String[] keyColumns = new String[] { "_id",  "host",
		 "port", "name",  "ostype","osversion" };
	
	/**
	 * Package-visible because UdpListenerThread and TimeoutNotifier call it directly, including
	 * its runOnUiThread.
	 */
	NodeListener listener;
	
	/**
	 * Entries are only appended, or the whole list is cleared or replaced, so positions stay
	 * stable; each NodeRecord stores an index into this list.
	 */
	private ArrayList nodes = null;
	/**
	 * Changed only together with nodes, in addNode, clearNodes and syncNodes, so record.index
	 * points at the matching list entry.
	 */
	private HashMap nodeMap = null;
	/**
	 * Accessed only through the synchronized getter and setter, since UdpListenerThread polls it
	 * from its own thread.
	 */
	private String networkId = null;

	/**
	 * Copied onto each announced node by UdpListenerThread and stored as network_name by saveNode.
	 */
	String networkName=null;
	
	/**
	 * Set by syncNodes when any loaded row has manual=1; while it is true, TimeoutNotifier does
	 * not pass a receive timeout to the listener.
	 */
	boolean hasManualNode ;
	
	/**
	 * Current listener thread; restartRefreshThread replaces it after asking the previous one to
	 * stop.
	 */
	private UdpListenerThread refreshThread = null;
	
	protected NodeDatabase database = null;

	/**
	 *  将Node加入Node集合，并创建用于记录最后在线时间的节点Record。
	 * @param node：更新的   Node对象
	 * @param online：将Node标志为  在线/非在线
	 */
	private void addNode(Node node, boolean online)
	{
		node.setOnline(online);
		nodes.add(node);
		
		NodeRecord record = new NodeRecord();
		// The record stores the position the node just took at the end of the list, e.g. the third
		// node added gets index 2; findNode relies on it.
		record.index = nodes.size()-1;
		record.paused = false; 
		// Starting lastSeen now gives a node added online 6 seconds before processNode can age it
		// out.
		record.lastSeen = System.currentTimeMillis();
		// A duplicate node id overwrites the map entry while the earlier list entry stays, so
		// lookups reach only the newest position.
		nodeMap.put(node.getNodeId(), record);
	}

	/**
	 * 通过对比nodeId更新Nodes列表，如果没有Node记录的话就先添加该Node，否则更新该Node记录的其他字段
	 * @param newNode更新节点
	 */
	private void updateNode(Node newNode)
	{	
		if (newNode == null || newNode.getNodeId() == null)
		{
			Log.v("NodeManager","updateNode: newNode is null or nodeId is null");
			return;
		}
		
		
		// findNode goes through nodeMap, so an id is new here exactly when processNode found no
		// record for it.
		Node oldNode = findNode(newNode.getNodeId());
		if (oldNode == null)
		{
			addNode(newNode, true);
		}
		else
		{
			// An existing Node is updated in place and keeps its list position and record. Only
			// these fields and the online flag are copied; registration, manual flag, last access
			// and network fields stay as loaded.
			oldNode.setName(newNode.getName());
			oldNode.setHost(newNode.getHost());
			oldNode.setPort(newNode.getPort());
			oldNode.setOsType(newNode.getOsType());
			oldNode.setOsVersion(newNode.getOsVersion());
			oldNode.setOnline(newNode.isOnline());
		}
	}
	
	/**
	 * 将节点写入数据库：不存在则插入，存在则只更新有变化的字段。
	 * @param node
	 * @return 是否写入成功
	 */
	private boolean persistNode(Node node)
	{
		boolean updateSuccess = false;
		
		// Host must be set because the update branch compares it with equals before any other
		// field.
		if (node == null || node.getNodeId() == null || node.getNetworkId()==null || node.getHost()==null)
			return false;
		
		// Rows are keyed by node id plus network id, so the same node can have one row per
		// network.
		Cursor cursor = database.queryNodes(null, keyColumns, "nodeid=? AND network_id=?", new String[] {node.getNodeId(),node.getNetworkId()}, null);
		
		ContentValues args;
		
		try
		{
			args= new ContentValues();
			
			// No row yet: insert identity, address and network columns; status, registered,
			// lastcmd and manual are not set by this path.
			if (cursor.getCount() == 0)
			{	
				args.put("nodeid", node.getNodeId());
				args.put("name", node.getName());
				args.put("host", node.getHost());
				args.put("port", node.getPort());
				args.put("ostype", node.getOsType().getNumber());
				args.put("osversion", node.getOsVersion());
				args.put("network_id", node.getNetworkId());
				args.put("network_name", node.getNetworkName());
				
				updateSuccess = (database.insertNode(args))>0;
				
				return updateSuccess;
			}
			else
			{
				cursor.moveToFirst();
				
				String nodeHost  = cursor.getString(cursor.getColumnIndex("host"));
				int nodePort = cursor.getInt(cursor.getColumnIndex("port"));
				String nodeName = cursor.getString(cursor.getColumnIndex("name"));
				String nodeOsVersion = cursor.getString(cursor.getColumnIndex("osversion"));
				int nodeOsType = cursor.getInt(cursor.getColumnIndex("ostype"));
				
				// Only changed columns go into args. For example, if only the port went from 8000
				// to 8001, args holds just port and one update runs.
				if( !node.getHost().equals(nodeHost))
				{
					args.put("host", node.getHost());
				}
				
				if( node.getPort()!=nodePort)
				{
					args.put("port", node.getPort());
				}
				
				if (!node.getName().equals(nodeName)) {
					args.put("name", node.getName());
				}
				
				if( node.getOsType().getNumber()!=nodeOsType)
				{
					args.put("ostype", node.getOsType().getNumber());
				}
				
				if(!node.getOsVersion().equals(nodeOsVersion))
				{
					args.put("osversion", node.getOsVersion());
				}
				
				
				long id = cursor.getLong(cursor.getColumnIndex("_id"));

				// Nothing changed counts as success without touching the database.
				if(args.size()<=0)
				{
					updateSuccess=true;
				}
				else
				{
					// A zero count from updateNodes leaves updateSuccess false.
					if(database.updateNodes(Long.toString(id), args,null,null)!=0)
					{
						Log.v("NodeManager","Node " + node.getName() + "changed, sync to db.");
						updateSuccess=true;
					}
				}
			}
		}
		finally
		{
			// Closes the cursor on every path, including the early return after the insert.
			cursor.close();
			
			Log.v("NodeManager","make sure persist finished");
		}
		
		return updateSuccess;
	}

	
	/**
	 * 处理UdpListenerThread收到的节点：新节点或暂停/离线的节点标记为在线并更新，同时刷新lastSeen；
	 * 其他在线节点超过6秒未收到则标记为离线，有变化时通知listener。
	 * @param newNode更新节点
	 */
	void processNode(Node newNode)
	{
		Log.v("NodeManager","processNode,Thread id:"+Thread.currentThread().getId());
		
		String nodeId = newNode.getNodeId();
		// Reached through NodeUpdateRunnable, which UdpListenerThread posts with the listener's
		// runOnUiThread rather than calling this directly.
		NodeRecord record = (NodeRecord)nodeMap.get(nodeId);
		long now = System.currentTimeMillis();
		boolean change = false;
		
		// Unknown id: the node is appended online through updateNode, which adds it because
		// findNode misses too.
		if (record == null)
		{	
			change = true;
			
			newNode.setOnline(true);
			updateNode(newNode);
			
			Log.v("NodeManager", "new Node now online: " + newNode.getName());
		}

		 else
		{
			Node oldNode = (Node)nodes.get(record.index);
			// A paused record or an offline node is refreshed from the packet. An already online,
			// unpaused node keeps its stored fields and only gets a new lastSeen.
			if (record.paused || !oldNode.isOnline())
			{
				change = true;						
				
				newNode.setOnline(true);
				updateNode(newNode);
				
				Log.v("NodeManager", "Node now online: " + newNode.getName() + ",ip:" + newNode.getHost());
				
				record.paused = false;

			}
			
			// Every packet renews its own node, so a node stays online as long as its packets
			// arrive less than 6 seconds apart.
			record.lastSeen = now;
		}
		
		// Other nodes are aged against this packet's time, so offline detection happens only when
		// some packet arrives. A node last seen at t=0 is marked offline by another node's packet
		// at t=6.5 s, but not at t=6.0 s, because the test is strictly greater than 6000 ms.
		for (Iterator iter = nodeMap.entrySet().iterator(); iter.hasNext(); ) 
		{
			Map.Entry entry = (Map.Entry)iter.next();
			NodeRecord re = (NodeRecord)entry.getValue();
			
			Node node = (Node)nodes.get(re.index);
			if ((re != null) && !((String)entry.getKey()).equals(nodeId))
			{
				if (node.isOnline())
				{
					long offset = now - re.lastSeen;
					
					if (offset > 6 * 1000)
					{
						Log.v("NodeManager", "node " + entry.getKey() + " is offline, offset: \t" + offset);
							
						node.setOnline(false);
						change = true;
					}
						
				}
			}
		}
		
		// The listener is told at most once per packet, and only when some node came online, was
		// added or went offline.
		if (change && listener != null)
		{
			listener.notifyNodesChanged();
		}		
	}
	
	/**
	 * 清除变量nodes和nodeMap列表
	 */
	private void clearNodes()
	{
		Log.v("NodeManager","all nodes cleared");
		
		// The null checks let init call this before syncNodes has created the containers for the
		// first time.
		if (nodes != null)
		{
			nodes.clear();
		}
		if (nodeMap != null)
		{
			nodeMap.clear();
		}
	}

	
	/**
	 * 停止更新节点的后台线程。
	 */
	private void stopRefreshThread()
	{
		Log.v("DEBUG","stop node Refresh, task is:"+ refreshThread);
		// requestStop sets the flag the thread checks between steps, and interrupt breaks a sleep
		// in its network-id wait or bind retry. The receive loop sees the flag after its next
		// packet or timeout.
		if (refreshThread != null && !refreshThread.isStopRequested())
		{
				refreshThread.requestStop();
				refreshThread.interrupt();
				Log.d("DEBUG","node Refresh stopped");
		}

	}

	/**
	 * 同步读取networkId，可被多个线程调用。
	 * @return networkId，未设置时为null
	 */
	public synchronized String getNetworkId(){
		return networkId;
	}
	
	public void openDatabase(Context context)
	{
		// Must be called before init, saves or syncNodes, which all use database.
		database = NodeDatabase.getInstance(context.getApplicationContext());
	}
	
	/**
	 * 绑定listener与网络。网络未变化且节点未变化时只通知listener，
	 * 否则从数据库重新加载节点并重启刷新线程。
	 * @param newListener通知其更新节点状态的监听者
	 * @param lastNetworkId
	 * @param lastNetworkName
	 */
	public void init(NodeListener newListener, String lastNetworkId, String lastNetworkName)
	{
		// Without a network id or a listener, nothing is bound and the old state stays.
		if (lastNetworkId == null || newListener==null)
			return;
		
		listener = newListener;	
		
		// Same network and no change reported by the listener: the existing list is handed over as
		// is and the running thread is left alone.
		if(lastNetworkId.equals(getNetworkId()) && !listener.isNodesChanged(nodes))
		{
			listener.setNodes(nodes);
			listener.notifyNodesChanged();
			
			Log.v("NodeManager","nodeManager init: lastNetworkId same as current networkId, return");
			return;
		}
		
		Log.v("NodeManager","init NodeManager");
		
		// The id is set before syncNodes, which queries by it, and before the new thread starts,
		// which waits until the id is non-null.
		setNetworkId(lastNetworkId);
		networkName = lastNetworkName;
		// Emptying the old containers means syncNodes finds no online states to carry over from
		// the previous network.
		clearNodes();
		
		syncNodes();
	
		// Restarting also stops any thread still listening for the previous network.
		restartRefreshThread();

		
		Log.v("NodeManager","init and sync Nodes, notify data set changed. the node count is : "+nodes.size());
		
	}
	


	
	/**
	 *  同步设置networkId。
	 * @param newNetworkId
	 */
	public synchronized void setNetworkId(String newNetworkId){
		this.networkId = newNetworkId;
	}
			
	/**
	 * 保存节点：当前网络中不存在则插入新记录，否则更新名称、状态、地址等字段。
	 * @param resolver，未使用
	 * @param node，需要保存的Node
	 * @param manual，设置Node的状态是否为手动连接。
	 * @return 返回数据修改结果
	 */
	public boolean saveNode(ContentResolver resolver, Node node, boolean manual) {
		boolean saved = true;
		
		String lastnetworkId=getNetworkId();
		
		// Saving is tied to the current network id; without one, or without a node id, nothing is
		// written.
		if(node.getNodeId()==null || lastnetworkId==null)
		{
			return false;
		}
		
		Cursor cursor = database.queryNodes(null,
		new String[] {"_id" },
		"nodeid=? and network_id=?", new String[] { node.getNodeId(),lastnetworkId }, null);
		
		ContentValues args;
		try
		{
			if(cursor.getCount()==0)
			{
				//will add node to a new network.
				
				args = new ContentValues();
				
				//initialize to not register state.
				args.put("nodeid", node.getNodeId());
				args.put("name", node.getName());
				args.put("status", node.getStatus().getNumber());
				args.put("host", node.getHost());
				args.put("port", node.getPort());
				args.put("ostype", node.getOsType().getNumber());
				args.put("osversion", node.getOsVersion());
				args.put("registered", false);
				args.put("lastcmd", RemoteCommand.UNKNOWN.getCode());

				// network_id comes from getNetworkId, not from the node, so the row joins whatever
				// network is current.
				args.put("network_id", lastnetworkId);
				args.put("network_name", networkName);
				
				args.put("manual", manual);
				
				long nodeRowId=database.insertNode(args);
				if(nodeRowId==-1)	///abnormal.
				{
					saved=false;
				}
				else
				{
					saved=true;
				}
			
			}
			///else the object is editing node or add to the same network.
			else
			{
				// Existing row: only name, status, address, network name and the manual flag are
				// rewritten; OS fields, registration and last command keep their stored values.
				cursor.moveToFirst();
				int nodeRowId  = cursor.getInt(cursor.getColumnIndex("_id"));			
				args = new ContentValues();
				args.put("name",node.getName());
				args.put("status", node.getStatus().getNumber());
				args.put("host", node.getHost());
				args.put("port", node.getPort());

				args.put("network_name", networkName);			

				args.put("manual", manual);

				int count =database.updateNodes(Integer.toString(nodeRowId), args, null, null);
				
				// Success means exactly one updated row.
				if(count!=1)
				{
					saved=false;
				}
				else
				{
					saved=true;
				}
			}
		}
		finally
		{
			cursor.close();
		}
		
		return saved;
	}
	
	
	public boolean removeNode(Node node)
	{
		boolean ok = true;
	
		// Deletes this node's row in the current network. On success, syncNodes reloads the list
		// so indexes are rebuilt and the listener is notified; if nothing was deleted, memory is
		// left untouched.
		if(database.deleteNodes(null, 
				"nodeid=? AND network_id=?", 
				new String[] {node.getNodeId(), getNetworkId()})>0)
			syncNodes();
		else
			ok=false;
		
		return ok;
	}

	
	
	public NodeDatabase getDatabase(){
		return database;
	}

	public DeviceInfo getDeviceInfo(){
		return database.getDeviceInfo();
	}

	/**
	 * Empties the in-memory nodes; the database keeps them.
	 */
	public void clear(){
		clearNodes();
	}
	
	/**
	 * 将nodeId对应的节点持久化到数据库。
	 * @param nodeId
	 * @return boolean 持久化是否成功
	 */
	public boolean persistNode(String nodeId)
	{
		// An id unknown to nodeMap gives null, which persistNode(Node) rejects with false.
		return persistNode(findNode(nodeId));
	}
	
	public Node findNode(String nodeId)
	{
		Node result = null;
		// Needs nodeMap to exist, which syncNodes creates.
		NodeRecord nodeRecord =(NodeRecord)nodeMap.get(nodeId);
		
		if (nodeRecord != null)
		{
			result = (Node)nodes.get(nodeRecord.index);
		}
		return result;
	}
	
	/**
	 * 从数据库重新加载当前网络的节点到新的nodes和nodeMap容器，如果旧的nodes和nodeMap不为Null则保留各节点的isOnline值，
	 * 最后通知listener。
	 */
	public void syncNodes(){
		
		String lastNetworkId=getNetworkId();
		if(lastNetworkId==null)
		{
			Log.v("NodeManager","syncNodeWithDB: lastNetworkId is NULL, return.");

			return;
		}
		// Reset here and set again only by manual rows of this load.
		hasManualNode=false;
		
		// The old containers are kept aside rather than cleared, because their indexes are needed
		// to copy online flags onto the new nodes.
		ArrayList	oldNodes=nodes;
		HashMap oldNodeMap=nodeMap;
		
		nodes = new ArrayList();
		nodeMap = new HashMap();

		Log.d("NodeManager","SyncNodes called, nodeMap initialized");

		
		// Sorted with registered first, then manual, then the most recent access, then name; list
		// indexes follow this order.
		Cursor nodeCursor =  database.queryNodes(null, nodeColumns, 
				"network_id=?", new String[]{lastNetworkId},"registered desc, manual desc, lastaccess desc, name ASC");		
		nodeCursor.moveToFirst();
		try
		{
			while (nodeCursor.isAfterLast() == false) 
			{			
				String nodeId = nodeCursor.getString(nodeCursor.getColumnIndex("nodeid"));
	
				Node node = new Node();

				node.setNodeId(nodeId);
				// The node is added offline before its fields are filled; addNode only needs the
				// node id for its map key.
				addNode(node,false);	
				node.setHost(nodeCursor.getString(nodeCursor.getColumnIndex("host")));
				node.setPort(nodeCursor.getInt(nodeCursor.getColumnIndex("port")));
				node.setName(nodeCursor.getString(nodeCursor.getColumnIndex("name")));
				node.setRegistered(nodeCursor.getInt(nodeCursor.getColumnIndex("registered")) == 1);
				node.setOsType(OsType.forNumber(nodeCursor.getInt(nodeCursor.getColumnIndex("ostype"))));
				node.setOsVersion(nodeCursor.getString(nodeCursor.getColumnIndex("osversion")));
				node.setLastAccess(nodeCursor.getLong(nodeCursor.getColumnIndex("lastaccess")));	
				
				node.setLastCmd(RemoteCommand.forNumber(nodeCursor.getInt(nodeCursor.getColumnIndex("lastcmd"))));
				
				node.setNetworkName(nodeCursor.getString(nodeCursor.getColumnIndex("network_name")));
				
				node.setNetworkId(lastNetworkId);
				node.setManual(nodeCursor.getInt(nodeCursor.getColumnIndex("manual"))==1);

				if(node.isManual())
				{
					hasManualNode=true;
				}	
	
				nodeCursor.moveToNext();
				
			}

			// Online states carry over by node id. For example, a node that was online at old
			// index 4 and now loads at index 0 is online at index 0.
			if(oldNodes!=null && oldNodeMap!=null)
			{
				for(Node node:(ArrayList<Node>) nodes)
				{
					NodeRecord oldRd=(NodeRecord)oldNodeMap.get(node.getNodeId());
					
					if(oldRd!=null)
					{
						Node oldNode=(Node)oldNodes.get(oldRd.index);
						node.setOnline(oldNode.isOnline());
					}
				}
				
				oldNodes.clear();
				oldNodeMap.clear();
			}
			
			// The listener must already be set, as init does before calling this; removeNode and
			// removeRegisteredNodes also reach here.
			listener.setNodes(nodes);
			listener.notifyNodesChanged();		
			
		}
		finally
		{
			nodeCursor.close();
		}
	}
	

	/**
	 * 遍历nodes列表（ArrayList）调用persistNode(Node)持久化所有节点。
	 */
	public void persistAll()
	{
		// Nothing is written before syncNodes has created the list.
		if(nodes!=null)
		{
			try
			{
	
				// Each node is written back by node id and network id; persistNode inserts a
				// missing row or updates only changed columns.
				for(Node node : ((ArrayList<Node>)nodes))
				{
					// One node that fails is logged and the others are still saved.
					try
					{
						persistNode(node);
					}
					catch (Exception e)
					{
						Log.e("NodeManager","persist node exception:",e);
					}
				}
	
				Log.v("NodeManager","syncDB finished");
			}
			catch (Exception e) 
			{
				Log.e("NodeManager","sync db exception:",e);
			}
		}
	}
	
	/**
	 * 根据nodeId找到该Node项目，将它标记为离线，并通知listener。
	 */
	public void markOffline(String nodeId)
	{
		// Unknown ids are ignored without a notification. lastSeen and paused stay, so this node's
		// next packet brings it back online in processNode.
		NodeRecord nodeRecord =(NodeRecord)nodeMap.get(nodeId);
		
		if (nodeRecord != null)
		{
			Node node = (Node)nodes.get(nodeRecord.index);
			node.setOnline(false);
			
			if (listener != null)
			{
				listener.notifyNodesChanged();
			}
		}
	}

	/**
	 * 将在线节点的记录标记为暂停，并停止刷新线程。
	 */
	public void pause()
	{
		
			// Only records of online nodes are flagged, so resume restarts their offline timers; a
			// node already offline stays unpaused.
			if (nodeMap!=null)
			{
				for (Iterator iter = nodeMap.entrySet().iterator(); iter.hasNext(); ) 
				{
					Map.Entry entry = (Map.Entry)iter.next();
					NodeRecord record = (NodeRecord)entry.getValue();
					
					if (record != null)
					{
						Node node = (Node)nodes.get(record.index);
						if (node != null)
						{
							if (node.isOnline())
							{
								record.paused = true;
							}
						}
						else
						{
							// A missing list entry is flagged as paused as well.
							record.paused = true;
						}
					}
				}
			}
			// The thread is stopped after flagging; its receive loop ends after the next packet or
			// timeout.
			stopRefreshThread();
			Log.d("NodeManager", "DEBUG: PAUSE - PAUSE = TRUE, Thread:"+Thread.currentThread().getId()+", nodeMap "+nodeMap);
			
		Log.d("NodeManager", "END OF PAUSE");
	}

	/**
	 * 恢复暂停的节点记录并刷新lastSeen，重启刷新线程并通知listener。
	 */
	public void resume()
	{
		long now;
		
		if(nodeMap!=null)
		{
			// Paused records get lastSeen set to now, so time spent paused does not count toward
			// the 6 second offline limit.
			now=System.currentTimeMillis();
			for (Iterator iter = nodeMap.entrySet().iterator(); iter.hasNext(); ) 
			{
				Map.Entry entry = (Map.Entry)iter.next();
                NodeRecord record = (NodeRecord)entry.getValue();
                
                if (record.paused == true)
                {
                	record.lastSeen = now;
                	record.paused = false;
                }
			}
		}
		
		// restartRefreshThread stops any previous thread before starting a new one.
		restartRefreshThread();

		// Hands the listener the current list, which syncNodes may have replaced since it last
		// received one.
		if(listener!=null)
		{
			listener.setNodes(nodes);
			listener.notifyNodesChanged();	
		}
		
		Log.d("DEBUG", "END OF RESUME");
		
		Log.d("DEBUG", "DEBUG:RESUME - PAUSE = FALSE, Thread:"+Thread.currentThread().getId()+", nodeMap "+nodeMap);

	}
	
	/**
	 * Runs whenever the garbage collector finalizes this manager, at no fixed time, and then stops
	 * the thread and closes the database.
	 */
	@Override
	public void finalize(){
		
		Log.d("NodeManager","finalize called");
		
		stopRefreshThread();
		
		database.close();
	}

	public boolean removeRegisteredNodes(){

		boolean ok = true;
		
		// Deletes every row of the current network with registered=1 and reloads through
		// syncNodes; if none matched, it returns false and memory is unchanged.
		if(database.deleteNodes(null,
				"network_id=? AND registered=1",
				new String[] {getNetworkId() })>0)
			syncNodes();
		else
			ok = false;
		
		return ok;
	}

	

	public void restartRefreshThread()
	{
		Log.d("DEBUG", "start node Refresh, try to stop previous thread first.");
		// The old thread is only asked to stop, not joined. A new thread that cannot bind the port
		// while the old one still holds it retries once a second.
		stopRefreshThread();
	
		Log.v("DEBUG", "task is null, create new task.");
		
		// Each thread gets this manager as owner, through which it reads the network id and
		// reaches the listener.
		refreshThread = new UdpListenerThread(this);
		refreshThread.start();
	}
	



}
