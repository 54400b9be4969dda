package co.lorsavo.format;

import android.util.Log;

import co.lorsavo.ui.FragmentHost;

/**
 * Keeps the Honeycomb helper's behaviour but replaces setupActivity, which skips the title
 * backgrounds and only enables the action bar home button.
 */
public class ActivityHelperIcs extends ActivityHelperHoneycomb {
	
	protected ActivityHelperIcs(FragmentHost activity) {
		super(activity);
	}
	
	@Override
	public void setupActivity() {
		Log.d("tab", "ActivityHelperICS setupActivity.");
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
		}
	}
}
