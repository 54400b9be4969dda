/*
 * Reacts to connectivity broadcasts by deriving a network id and name from the broadcast's
 * NetworkInfo and passing them to the main activity's initNodeManager; broadcasts for a
 * disconnected network are ignored.
 */
package co.lorsavo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {
	final NodeMainActivity activity;

	NetworkChangeReceiver(NodeMainActivity mainActivity){
		super();
		activity=mainActivity;
	}
	/**
	 * Re-initializes the node manager.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String networkId = null;
		String networkName = null;

		NetworkInfo networkInfo = intent.getParcelableExtra(
				ConnectivityManager.EXTRA_NETWORK_INFO);
		if (networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// wifi
				networkId = activity.wifiManager.getConnectionInfo().getBSSID();
				// Without a BSSID, the SSID doubles as the network id.
				if (networkId == null) {
					Log.e("oneID", "the BSSID is null!");
					networkId = activity.wifiManager.getConnectionInfo().getSSID();
				}
				// The name is always the SSID, so on a wifi network without a BSSID the id and
				// name are the same string.
				networkName = activity.wifiManager.getConnectionInfo().getSSID();
				Log.v("oneID", "WIFI Ready, the network id is " +
						networkId);
			} else {
				// mobile
				networkId = "mobileData";
				// Every non-wifi connection gets this fixed id and name, so different mobile
				// networks all look like one network.
				networkName = "MobileDataNetwork";
			}
			activity.initNodeManager(networkId, networkName);
		}
	}
}
