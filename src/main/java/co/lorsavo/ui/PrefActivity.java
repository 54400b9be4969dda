package co.lorsavo.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import co.lorsavo.format.GoogleAnalyticsUtils;
import co.lorsavo.oneid.R;

/**
 * Preferences screen (action co.lorsavo.action.pref_activity, see Utils.openPreferences). Its keys
 * are the ones the Utils readers use: reAuthPref, keepScreenOnPref, sensitiveMousePadPref,
 * displayOfflinePref and sessionDurationPref.
 */
public class PrefActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref_activity);
		GoogleAnalyticsUtils.getInstance(this).trackPageView("/preferences");
	}
}
