package co.lorsavo;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	final NodeMainActivity outer;

	ActivityClickListener(NodeMainActivity mainActivity)
	{
		outer=mainActivity;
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
		outer.openAddNode(view);
	}
}
