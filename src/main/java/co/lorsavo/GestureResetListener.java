package co.lorsavo;

import android.view.View;

import co.lorsavo.format.Utils;

class GestureResetListener implements View.OnClickListener {
	final NodeMainActivity outer;

	GestureResetListener(NodeMainActivity mainActivity)
	{
		outer=mainActivity;
	}
	@Override
	public void onClick(View v) {
		// Whatever the class name suggests, a click calls shareApp.
		Utils.shareApp(outer);
	}
}
