/*
 * Supplies the default module fragment classes. Their order sets the fragment tags 0 to 3 and the
 * screen order.
 */
package co.lorsavo.format;

import co.lorsavo.ui.AppsFragment;
import co.lorsavo.ui.ChatFragment;
import co.lorsavo.ui.MonitorFragment;
import co.lorsavo.ui.SessionControlFragment;

import java.util.ArrayList;

public class DefaultModules {

	/**
	 * Appends without clearing. ModuleRegistry.initialize clears the list first.
	 */
	public void addModules(ArrayList modulelist) {
		modulelist.add(SessionControlFragment.class);
		modulelist.add(ChatFragment.class);
		modulelist.add(MonitorFragment.class);
		modulelist.add(AppsFragment.class);
	}
}
