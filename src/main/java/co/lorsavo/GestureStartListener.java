package co.lorsavo;

import android.view.View;

import co.lorsavo.format.Utils;

class GestureStartListener implements View.OnClickListener {
	final NodeMainActivity outer;

	GestureStartListener(NodeMainActivity mainActivity)
	{
		outer=mainActivity;
	}
	@Override
	public void onClick(View v) {
		// Whatever the class name suggests, a click shows the about dialog.
		Utils.showAboutDialog(outer);
	}
}
