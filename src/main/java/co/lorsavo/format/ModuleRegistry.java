package co.lorsavo.format;

import android.util.Log;

import java.util.ArrayList;

/**
 * Holds one shared, ordered list of module fragment classes. initialize fills it, and
 * ActivityHelper reads it to count and create the fragments.
 */
public class ModuleRegistry {

	private static final ModuleRegistry instance = new ModuleRegistry();

	private ModuleRegistry() {
		modules = new ArrayList();
	}

	public static ModuleRegistry getInstance() {
		return instance;
	}

	/**
	 * Clearing first prevents repeated calls from duplicating entries. A null argument falls back
	 * to DefaultModules.
	 */
	public void initialize(DefaultModules modulelist) {
		modules.clear();
		if (modulelist == null) {
			modulelist = new DefaultModules();
		}

		modulelist.addModules(modules);

		Log.v("tab", "module list initiated, count:" + modules.size());
	}

	/**
	 * Returns the live list, not a copy.
	 */
	protected ArrayList getModules() {
		return modules;
	}

	private ArrayList modules;
}
