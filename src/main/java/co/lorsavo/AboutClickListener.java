/*
 * Shows the about dialog over the home activity on each click.
 */
package co.lorsavo;

import android.view.View;

import co.lorsavo.format.Utils;

class AboutClickListener implements View.OnClickListener {
	final NodeMainActivity activity;

	AboutClickListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	@Override
	public void onClick(View v) {
		Utils.showAboutDialog(activity);
	}
}
