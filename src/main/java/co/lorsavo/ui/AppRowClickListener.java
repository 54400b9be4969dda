/*
 * Marks the tapped row as selected by passing its position to the list's ItemAdapter; the row id
 * is only logged.
 */
package co.lorsavo.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import co.lorsavo.data.ItemAdapter;

class AppRowClickListener implements AdapterView.OnItemClickListener{
	final AppsFragment fragment;
	AppRowClickListener(AppsFragment f){
		fragment = f;
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position,
			long id) {
		Log.v("AppsActivity", " position " + position + " clicked, row id " + id);
        ((ItemAdapter) parent.getAdapter()).selectPosition(position);
	}
}
