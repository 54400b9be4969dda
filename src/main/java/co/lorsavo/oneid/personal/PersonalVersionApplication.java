/*
 * Tells OneIdApplication which NodeManager subclass to use by returning NodeManagerImpl's class.
 */
package co.lorsavo.oneid.personal;

import co.lorsavo.OneIdApplication;
import co.lorsavo.oneid.personal.data.NodeManagerImpl;

public class PersonalVersionApplication extends OneIdApplication {

	@SuppressWarnings("rawtypes")
	@Override
	protected Class getNodeManagerClass() {
		return NodeManagerImpl.class;
	}
}
