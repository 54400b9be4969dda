/*
 * Per-node bookkeeping in nodeMap: list index, paused flag, last packet time.
 */
package co.lorsavo.data;

class NodeRecord
{
	int index;
	boolean paused;
	long lastSeen;
}
