/*
 * Header fragment that shows the node status, a name, a popup session menu and, outside the
 * Livescreen edition, a section title with arrows and a level-based indicator. Views are looked up
 * in onCreateView, so updateStatus and setTitle must only be called after it.
 * updateScreenIndicator instead returns early while its views are null.
 */
package co.lorsavo.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.layout.SessionEvent;
import co.lorsavo.OneIdApplication;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.MenuIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;

public class HeaderFragment extends Fragment implements View.OnClickListener {

	private TextView statusText;
	private TextView nameText;
	private TextView sectionTitle;
	private ImageView sectionIndicator;

	private View menuButton;
	/**
	 * This is never changed in this class, so setTitle always reports 1 to the listener.
	 */
	private int screenIndex = 1;
	private ResultCallback listener;

	private boolean hasPermanentMenu() {
		return ViewConfiguration.get(getActivity()).hasPermanentMenuKey();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup v = (ViewGroup) inflater.inflate(LayoutIds.session_header, container, false);
		statusText = (TextView) v.findViewById(ViewIds.session_node_status);

		nameText = (TextView) v.findViewById(ViewIds.session_node_name);
		sectionTitle = (TextView) v.findViewById(ViewIds.session_node_section_indicator_title);

		sectionIndicator = (ImageView) v.findViewById(ViewIds.session_node_section_indicator);
		if (OneIdApplication.isLivescreenEdition(getActivity())) {
			sectionIndicator.setVisibility(View.GONE);
			// Nulling these fields is what makes updateScreenIndicator do nothing in this edition.
			sectionIndicator = null;
			sectionTitle.setVisibility(View.GONE);
			sectionTitle = null;
		}

		menuButton = v.findViewById(ViewIds.menu_button);
		if (menuButton != null) {
			// The button is shown and wired on API levels below 14, or when the device has no
			// hardware menu key; otherwise it is hidden.
			if (Build.VERSION.SDK_INT < 14 || !hasPermanentMenu()) {
				menuButton.setOnClickListener(this);
			} else {
				menuButton.setVisibility(View.GONE);
			}
		}
		return v;
	}

	public void updateScreenIndicator(int titleId, int newScreenIndex, int newScreenCount) {
		if (sectionTitle == null || sectionIndicator == null) {
			return;
		}
		Log.d("tab", "screen count:" + newScreenCount + ",newScreenIndex:" + newScreenIndex);
		// An index of -1 leaves the title and indicator unchanged.
		if (newScreenIndex != -1) {
			String indicatorTitle = getString(titleId);
			// Arrows point to the neighbours that exist: with 3 screens, index 0 gives Title >,
			// index 1 gives < Title > and index 2 gives < Title. With a single screen, index 0
			// matches this first test and gets < Title.
			if (newScreenIndex == newScreenCount - 1) {
				indicatorTitle = "< " + indicatorTitle;
			} else if (newScreenIndex == 0) {
				indicatorTitle = indicatorTitle + " >";
			} else {
				indicatorTitle = "< " + indicatorTitle + " >";
			}
			sectionTitle.setText(indicatorTitle);
			if (sectionIndicator != null) {
				sectionIndicator.setImageLevel(newScreenIndex);
			}
		}
	}

	public void updateStatus(Session session, SessionEvent newEvent, SessionEvent previousEvent, boolean nodeOnLine) {
		// Both a missing event and UNKNOWN show the loading text; any other event is mapped to a
		// string resource by Utils.nodeStatusResId.
		if (newEvent == null) {
			statusText.setText(StringResources.loading);
		} else if (newEvent == SessionEvent.UNKNOWN) {
			statusText.setText(StringResources.loading);
		} else {
			statusText.setText(Utils.nodeStatusResId(newEvent));
		}
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		nameText.setText(title);
		// The listener is optional; without one, the title is only set.
		if (listener != null) {
			listener.onResult(screenIndex);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.menu_button) {
			PopupMenu popup = new PopupMenu(getActivity(), v);
			// A new popup is inflated from session_menu on every click, and its item clicks go to
			// a PopupMenuItemListener given this fragment.
			popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
			MenuInflater inflater = popup.getMenuInflater();
			inflater.inflate(MenuIds.session_menu, popup.getMenu());
			popup.show();
		}
	}
}
