package co.lorsavo;

import android.content.DialogInterface;

class WifiEnableListener implements DialogInterface.OnClickListener {
	final NodeMainActivity outer;

	WifiEnableListener(NodeMainActivity mainActivity)
	{
		outer=mainActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		// Turns Wi-Fi on, whichever button fired this listener.
		outer.wifiManager.setWifiEnabled(true);
	}
}
