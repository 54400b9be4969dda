/*
 * Empty NodeManager subclass; all behavior comes from the inherited class.
 */
package co.lorsavo.oneid.personal.data;

import co.lorsavo.data.NodeManager;

public class NodeManagerImpl extends NodeManager {

}
