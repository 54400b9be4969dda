/*
 * Shows one of three lists from the node, chosen by the radio group's child index into CATEGORIES:
 * 0 is applications in appPanel, while 1 (services) and 2 (sessions) share genericPanel. refresh()
 * sends the category's fetch command and stores its id in pendingCommandId. The three-argument
 * onCommandResult then builds ListItems according to the data's runtime type and fills the
 * matching list. Control results arrive in the four-argument callback, which fetches the list on
 * show again. The launcher sends OPEN only after the user confirms in a dialog.
 */
package co.lorsavo.ui;

import app.layout.FieldList;
import app.layout.RemoteCommand;
import app.layout.ServiceRecord;
import app.layout.ServiceStatus;
import app.layout.SessionEvent;
import app.layout.SessionStats;
import app.layout.StatsItem;
import app.layout.ValueList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import co.lorsavo.data.ItemAdapter;
import co.lorsavo.data.ListItem;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;

/**
 * Screen 3: the node's running applications (with the launcher), services and user sessions,
 * one category at a time. A tapped row shows its controls; after a control's result the list on
 * show is fetched again.
 */
public class AppsFragment extends SessionBaseFragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, DialogInterface.OnClickListener {

	/**
	 * Order matters: index i must match the i-th child of the appTab radio group, because
	 * onCheckedChanged turns the checked button's position into an index here.
	 */
	private static final RemoteCommand[] CATEGORIES = { RemoteCommand.GET_APPLICATIONS,
			RemoteCommand.GET_SERVICES, RemoteCommand.GET_SESSIONS };

	/**
	 * Starts at 0, so the applications list is fetched when the fragment first binds.
	 */
	private int category = 0;
	private View appPanel;
	private ListView appList;
	private View genericPanel;
	private ListView genericList;
	private EditText launchText;
	/**
	 * Holds the trimmed program name between the launch click and the dialog's OK button, which
	 * sends it.
	 */
	private String launchProgram;

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_apps;
	}

	@Override
	public int getTitleId() {
		return StringResources.module_app;
	}

	@Override
	protected void bindEvent(ViewGroup view, Bundle savedInstanceState) {
		appPanel = view.findViewById(ViewIds.available_app_panel);
		appList = (ListView) view.findViewById(ViewIds.available_app_list);
		appList.setEmptyView(view.findViewById(ViewIds.avai_app_empty_view));
		appList.setOnItemClickListener(new AppRowClickListener(this));
		genericList = (ListView) view.findViewById(ViewIds.generic_list);
		genericList.setEmptyView(view.findViewById(ViewIds.appEmptyView));
		genericList.setOnItemClickListener(new AppRowClickListener(this));
		// The services and sessions lists share this parent panel, which is shown for categories 1
		// and 2.
		genericPanel = (View) genericList.getParent();
		launchText = (EditText) view.findViewById(ViewIds.edtAppLaunch);
		view.findViewById(ViewIds.btnAppLaunch).setOnClickListener(this);
		((RadioGroup) view.findViewById(ViewIds.appTab)).setOnCheckedChangeListener(this);
	}

	@Override
	protected void onNodeStatusChange(Session session, SessionEvent event, SessionEvent oldEvent,
			boolean notifyChange) {
	}

	@Override
	public void onBound() {
		super.onBound();
		// Fetches the current category's list as soon as the connection is available.
		refresh();
	}

	private void refresh() {
		// With no controller, nothing is sent; the list is fetched on the next bind or tab change.
		if (nodeController != null)
			pendingCommandId = nodeController.sendCommand(CATEGORIES[category]);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// indexOfChild gives the checked button's position among the group's children; for
		// example, checking the third child gives 2, which selects GET_SESSIONS.
		category = group.indexOfChild(group.findViewById(checkedId));
		appPanel.setVisibility(category == 0 ? View.VISIBLE : View.GONE);
		// Exactly one panel is visible: the applications panel for 0, the shared generic panel
		// otherwise.
		genericPanel.setVisibility(category == 0 ? View.GONE : View.VISIBLE);
		refresh();
	}

	/**
	 * The launcher asks first; an empty program name does nothing.
	 */
	@Override
	public void onClick(View v) {
		launchProgram = launchText.getText().toString().trim();
		if (launchProgram.length() == 0)
			return;
		new AlertDialog.Builder(getActivity()).setTitle(StringResources.app_control_launcher_warning)
				.setMessage(getString(StringResources.app_control_launcher_ask_user_to_execute_file, launchProgram))
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null).create().show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sends the name saved by the last launch click; the field is cleared only after the
		// command has gone out.
		nodeController.sendCommandToNode(RemoteCommand.OPEN, launchProgram);
		launchText.setText("");
	}

	/**
	 * Control results (sent without a tracked id) fetch the list on show again.
	 */
	@Override
	public void onCommandResult(RemoteCommand command, long handlerId, Object data,
			boolean synchronous) {
		// After the base handling, only the listed control commands trigger a new fetch. Other
		// commands, including the three list fetches, fall through, so a fetch result never causes
		// another fetch.
		super.onCommandResult(command, handlerId, data, synchronous);
		switch (command) {
		case OPEN:
		case BRING_TO_FRONT_APPLICATION:
		case END_APPLICATION:
		case MINIMIZE_APPLICATION:
		case MAXIMIZE_APPLICATION:
		case START_SERVICE:
		case STOP_SERVICE:
		case RESTART_SERVICE:
		case DISCONNECT_SESSION:
		case LOGOFF_SESSION:
			// Fetches the list of the category on show now, which may differ from the category the
			// control came from.
			refresh();
		}
	}

	@Override
	public void onCommandResult(RemoteCommand command, long handlerId, Object data) {
		// The data's runtime type decides which list is filled: ValueList fills applications,
		// FieldList fills services and SessionStats fills sessions. Any other type leaves both
		// lists untouched.
		List<ListItem> items = new ArrayList<ListItem>();
		if (data instanceof ValueList) {
			for (Object o : ((ValueList) data).getItemsList()) {
				ServiceStatus app = (ServiceStatus) o;
				// The application name is passed twice: once as the subtitle and once as the
				// fourth value.
				items.add(new ListItem(app.getTitle(), app.getName(), app.getState(), app.getName()));
			}
			// A new adapter replaces the old rows entirely rather than appending to them.
			appList.setAdapter(new ItemAdapter(getActivity(), LayoutIds.list_item_applications,
					new int[] { ViewIds.app_title, ViewIds.app_subtitle, ViewIds.app_state }, items,
					new AppControlClickListener(this)));
		} else if (data instanceof FieldList) {
			for (Object o : ((FieldList) data).getItemsList()) {
				ServiceRecord svc = (ServiceRecord) o;
				items.add(new ListItem(svc.getDisplayName(), svc.getName(), svc.getStatus(), svc.getName()));
			}
			showGeneric(LayoutIds.list_item_services,
					new int[] { ViewIds.svc_title, ViewIds.svc_subtitle, ViewIds.svc_state }, items);
		} else if (data instanceof SessionStats) {
			SessionStats stats = (SessionStats) data;
			for (int i = 0; i < stats.getItemsCount(); i++) {
				StatsItem ses = stats.getItem(i);
				items.add(new ListItem(ses.getDomainName() + "\\" + ses.getUsername(),
						ses.getStationName() + " " + ses.getClientName(), ses.getStatus(),
						String.valueOf(ses.getSessionId())));
			}
			showGeneric(LayoutIds.list_item_sessions,
					new int[] { ViewIds.ses_title, ViewIds.ses_subtitle, ViewIds.ses_state }, items);
		}
	}

	private void showGeneric(int layoutId, int[] textIds, List<ListItem> items) {
		// Services and sessions use the same ListView, so showing one category replaces the
		// other's rows.
		genericList.setAdapter(new ItemAdapter(getActivity(), layoutId, textIds, items,
				new AppControlClickListener(this)));
	}
}
