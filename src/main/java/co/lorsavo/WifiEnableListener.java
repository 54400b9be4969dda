/*
 * Dialog button listener that asks the activity's WifiManager to turn wifi on, whichever button
 * was pressed.
 */
package co.lorsavo;

import android.content.DialogInterface;

class WifiEnableListener implements DialogInterface.OnClickListener {
	final NodeMainActivity activity;

	WifiEnableListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		activity.wifiManager.setWifiEnabled(true);
	}
}
