/*
 * Forwards every click on its view to Utils.shareApp with the activity given at construction.
 */
package co.lorsavo;

import android.view.View;

import co.lorsavo.format.Utils;

class ShareClickListener implements View.OnClickListener {
	final NodeMainActivity activity;

	ShareClickListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	@Override
	public void onClick(View v) {
		Utils.shareApp(activity);
	}
}
