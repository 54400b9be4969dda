package co.lorsavo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {
	final NodeMainActivity outer;

	NetworkChangeReceiver(NodeMainActivity mainActivity){
		super();
		outer=mainActivity;
	}
	/**
	 * Re-initializes the node manager.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String nodeId = null;
		String nodeName = null;

		NetworkInfo networkInfo = intent.getParcelableExtra(
				ConnectivityManager.EXTRA_NETWORK_INFO);
		// Disconnect broadcasts are ignored; the node manager is re-initialized only on
		// connection.
		if (networkInfo.isConnected()) {
			// Type 1 is ConnectivityManager.TYPE_WIFI; every other type is treated as mobile data.
			if (networkInfo.getType() == 1) {
				// wifi
				nodeId = outer.wifiManager.getConnectionInfo().getBSSID();
				// Without a BSSID, the SSID doubles as the node id.
				if (nodeId == null) {
					Log.e("oneID", "the BSSID is null!");
					nodeId = outer.wifiManager.getConnectionInfo().getSSID();
				}
				nodeName = outer.wifiManager.getConnectionInfo().getSSID();
				Log.v("oneID", "WIFI Ready, the network id is " +
						nodeId);
			} else {
				// mobile
				nodeId = "mobileData";
				nodeName = "MobileDataNetwork";
			}
			outer.initNodeManager(nodeId, nodeName);
		}
	}
}
