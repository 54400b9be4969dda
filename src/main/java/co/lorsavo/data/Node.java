/*
 * Plain mutable record of one node: ProtocolClient.parseNodeInfo fills the id, name, host, port,
 * OS type and OS version from an announcement, and requestRegToken adds the token and message from
 * the node's answer. Other fields start null, zero or false; osType, osVersion and status have
 * defaults instead.
 */
package co.lorsavo.data;

import app.layout.OsType;
import app.layout.RemoteCommand;
import app.layout.SessionEvent;

/**
 * One PC agent of a network: what its announcement tells, plus what the app keeps of it.
 */
public class Node {
	/**
	 * Matched against the nodeid column when ProtocolClient.initAuthSession looks up the saved
	 * row.
	 */
	private String nodeId;
	private String name;
	private String host;
	private int port;
	/**
	 * Stays UNKNOWN when parseNodeInfo gets an OS number that OsType.forNumber does not map.
	 */
	private OsType osType = OsType.UNKNOWN;
	/**
	 * Starts empty rather than null; parseNodeInfo replaces it with the announcement's album.
	 */
	private String osVersion = "";
	private boolean online;
	private boolean registered;
	private boolean manual;
	private long lastAccess;
	private RemoteCommand lastCmd;
	private String networkId;
	private String networkName;
	private SessionEvent status = SessionEvent.UNKNOWN;
	private String token;
	private String message;

	public String getNodeId() { return nodeId; }
	public void setNodeId(String nodeId) { this.nodeId = nodeId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getHost() { return host; }
	public void setHost(String host) { this.host = host; }
	public int getPort() { return port; }
	public void setPort(int port) { this.port = port; }
	public OsType getOsType() { return osType; }
	public void setOsType(OsType osType) { this.osType = osType; }
	public String getOsVersion() { return osVersion; }
	public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
	public boolean isOnline() { return online; }
	public void setOnline(boolean online) { this.online = online; }
	public boolean isRegistered() { return registered; }
	public void setRegistered(boolean registered) { this.registered = registered; }
	public boolean isManual() { return manual; }
	public void setManual(boolean manual) { this.manual = manual; }
	public long getLastAccess() { return lastAccess; }
	public void setLastAccess(long lastAccess) { this.lastAccess = lastAccess; }
	public RemoteCommand getLastCmd() { return lastCmd; }
	public void setLastCmd(RemoteCommand lastCmd) { this.lastCmd = lastCmd; }
	/**
	 * Writes the same field as setLastCmd, so both names change what getLastCmd returns.
	 */
	public void setLastCommand(RemoteCommand lastCmd) { this.lastCmd = lastCmd; }
	public String getNetworkId() { return networkId; }
	public void setNetworkId(String networkId) { this.networkId = networkId; }
	public String getNetworkName() { return networkName; }
	public void setNetworkName(String networkName) { this.networkName = networkName; }
	public SessionEvent getStatus() { return status; }
	public void setStatus(SessionEvent status) { this.status = status; }
	/** Registration token the node gave when registration started. */
	public String getToken() { return token; }
	/**
	 * requestRegToken stores the answer's payload here, decoded as UTF-8, and copies it into the
	 * ResponseData it returns.
	 */
	public void setToken(String token) { this.token = token; }
	/** Registration message the node gave with its token. */
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
