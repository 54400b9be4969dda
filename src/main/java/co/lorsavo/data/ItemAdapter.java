package co.lorsavo.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import co.lorsavo.oneid.ViewIds;

/**
 * Shows ListItems in rows of one layout. The row view carries its ListItem as tag; only the
 * selected row shows its control panel (app_func_panel), whose buttons get the control listener.
 */
public class ItemAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final int layoutId;
	/** Ids of the title, subtitle and state views in the row layout. */
	private final int[] textIds;
	private final List<ListItem> items;
	private final View.OnClickListener controlListener;
	private int selected = -1;

	public ItemAdapter(Context context, int layoutId, int[] textIds, List<ListItem> items,
			View.OnClickListener controlListener) {
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.textIds = textIds;
		this.items = items;
		this.controlListener = controlListener;
	}

	public void selectPosition(int position) {
		selected = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(layoutId, parent, false);
			ViewGroup panel = (ViewGroup) row.findViewById(ViewIds.app_func_panel);
			for (int i = 0; i < panel.getChildCount(); i++)
				panel.getChildAt(i).setOnClickListener(controlListener);
		}
		ListItem item = items.get(position);
		row.setTag(item);
		((TextView) row.findViewById(textIds[0])).setText(item.title);
		((TextView) row.findViewById(textIds[1])).setText(item.subtitle);
		((TextView) row.findViewById(textIds[2])).setText(item.state);
		row.findViewById(ViewIds.app_func_panel).setVisibility(
				position == selected ? View.VISIBLE : View.GONE);
		return row;
	}
}
