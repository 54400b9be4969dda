package co.lorsavo;

import android.view.View;

class AddNodeClickListener implements View.OnClickListener {
	final NodeMainActivity activity;

	AddNodeClickListener(NodeMainActivity mainActivity)
	{
		activity=mainActivity;
	}
	/**
	 * Triggers the "add new node" action.
	 * 
	 * @param view The view that was clicked.
	 */
	@Override
	public void onClick(View view)
	{
		// Passes the clicked view straight through to the activity's openAddNode.
		activity.openAddNode(view);
	}
}
