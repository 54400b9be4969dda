/*
 * Main screen variant that adds a banner ad, built at runtime, to the home view and an upgrade
 * action to the menu. onCreate creates the AdView with this activity as its listener and requests
 * an ad. The listener callbacks only log, and onDestroy releases the view before the base class
 * tears down.
 */
package co.lorsavo.oneid.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import co.lorsavo.NodeMainActivity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends NodeMainActivity implements AdListener {
	private AdView adView;

	@Override
	protected void startUpgrade() {
		// upgrade to premium version
		Intent myIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.example.app.premium"));
		startActivity(myIntent);
	}

	 @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
	 super.onCreate(savedInstanceState);
	
	 // 在运行时生成，而非通过xml layout添加
	 adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	
	 // 添加到home界面
	 adView.setAdListener(this);
	 // Relies on the base onCreate having set a layout that contains home_root; addView appends
	 // the banner as its last child.
	 ViewGroup homeRoot = (ViewGroup)findViewById(R.id.home_root); 
	 homeRoot.addView(adView);
	
	 AdRequest request = new AdRequest();
	 adView.loadAd(request);
	 }
	
	 public void a(Ad ad) {
	
	 }
	
	 public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error)
	 {
	 Log.v("oneID", "failed to received AD, Error:" + error);
	 }
	
	 public void b(Ad ad)
	 {
	
	 }
	
	 public void c(Ad ad)
	 {
	
	 }
	
	 public void onReceiveAd(Ad ad)
	 {
	 Log.v("oneID", "Success received AD");
	 }
	
	 @Override
	 protected void onDestroy()
	 {
	 if (adView != null)
	 {
	 adView.destroy();
	 }
	 super.onDestroy();
	 }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// menu_upgrade is handled here and reported as consumed; every other item goes to the base
		// class.
		switch (item.getItemId()) {
		case R.id.menu_upgrade:
			startUpgrade();
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

}
