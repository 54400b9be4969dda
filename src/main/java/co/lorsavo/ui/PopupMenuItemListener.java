package co.lorsavo.ui;

import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

/**
 * Hands the header's session menu items to the activity, which passes them on to its fragments
 * like options menu items.
 */
class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	final HeaderFragment fragment;

	PopupMenuItemListener(HeaderFragment f) {
		fragment = f;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return fragment.getActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}
}
