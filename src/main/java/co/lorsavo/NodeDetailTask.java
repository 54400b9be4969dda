/*
 * Gathers a node's system information, user sessions and services into one Bundle and opens the
 * details screen with it. The same object runs twice. First, on a worker thread, it issues three
 * commands in order through the shared session and stores either the Bundle or the exception.
 * Then, on the UI thread, it shows the outcome, so each task object serves a single round.
 */
package co.lorsavo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.layout.AppSession;
import app.layout.FieldList;
import app.layout.RemoteCommand;
import app.layout.ServiceRecord;
import app.layout.SessionRecord;
import app.layout.SessionStats;
import app.layout.StatsItem;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.node.NodeDetailActivity;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.session.Session;

/**
 * Fetches a node's system information, user sessions and services on a worker thread, then runs
 * again on the UI thread to open the details screen with them, or show the error.
 */
class NodeDetailTask implements Runnable {
	final NodeMainActivity activity;
	private final Session session;
	private Bundle data;
	private Exception error;

	NodeDetailTask(NodeMainActivity mainActivity, Session session) {
		activity = mainActivity;
		this.session = session;
	}

	/**
	 * The session carries one command at a time, so the three fetches must run one after another.
	 * The caller casts the returned data to the type it expects, and a wrong type ends in run's
	 * error branch.
	 */
	private Object fetch(RemoteCommand command) throws Exception {
		session.setCommand(command);
		session.clearCredentials();
		return ProtocolClient.getInstance().runCommand(session).getData();
	}

	/**
	 * The keys are the ones NodeDetailActivity reads: the caption's string id, and for list
	 * entries the index, "SES" or "SVC", then the caption's string id.
	 */
	private Bundle fetchAll() throws Exception {
		Bundle b = new Bundle();
		AppSession sys = ((SessionRecord) fetch(RemoteCommand.GET_SYSTEM_INFO)).getDetails();
		b.putString("" + StringResources.sysinfo_caption, sys.getCaption());
		b.putString("" + StringResources.sysinfo_description, sys.getDescription());
		b.putString("" + StringResources.sysinfo_name, sys.getName());
		b.putString("" + StringResources.sysinfo_manufacturer, sys.getManufacturer());
		b.putString("" + StringResources.sysinfo_model, sys.getModel());
		b.putString("" + StringResources.sysinfo_system_type, sys.getSystemType());
		b.putInt("" + StringResources.sysinfo_number_of_processors, sys.getNumberOfProcessors());
		b.putLong("" + StringResources.sysinfo_physical_memory, sys.getPhysicalMemory());
		b.putLong("" + StringResources.sysinfo_available_memory, sys.getAvailableMemory());
		b.putBoolean("" + StringResources.sysinfo_part_of_domain, sys.getPartOfDomain());
		b.putString("" + StringResources.sysinfo_domain, sys.getDomain());
		b.putString("" + StringResources.sysinfo_username, sys.getUsername());

		SessionStats sessions = (SessionStats) fetch(RemoteCommand.GET_SESSIONS);
		// The counts tell the reader how many indexed entries follow; entry 2's user name is
		// stored under "2SES" followed by the decimal id of session_username.
		b.putInt("SESCOUNT", sessions.getItemsCount());
		for (int i = 0; i < sessions.getItemsCount(); i++) {
			StatsItem s = sessions.getItem(i);
			// Stored as text, unlike the numeric system values.
			b.putString(i + "SES" + StringResources.session_id, "" + s.getSessionId());
			b.putString(i + "SES" + StringResources.session_username, s.getUsername());
			b.putString(i + "SES" + StringResources.session_domain_name, s.getDomainName());
			b.putString(i + "SES" + StringResources.session_status, s.getStatus());
			b.putString(i + "SES" + StringResources.session_client_name, s.getClientName());
			b.putString(i + "SES" + StringResources.session_station_name, s.getStationName());
		}

		FieldList services = (FieldList) fetch(RemoteCommand.GET_SERVICES);
		b.putInt("SVCCOUNT", services.getItemsCount());
		for (int i = 0; i < services.getItemsCount(); i++) {
			ServiceRecord s = services.getItem(i);
			b.putString(i + "SVC" + StringResources.service_name, s.getName());
			b.putString(i + "SVC" + StringResources.service_display_name, s.getDisplayName());
			b.putString(i + "SVC" + StringResources.service_type, s.getType());
			b.putString(i + "SVC" + StringResources.service_status, s.getStatus());
		}
		return b;
	}

	@Override
	public void run() {
		// Both are null only on the first run; exactly one is set before the task reposts itself,
		// so the second run takes one of the other branches.
		if (data == null && error == null) {
			try {
				data = fetchAll();
			} catch (Exception e) {
				Log.e("oneID", "node details: " + e.getMessage(), e);
				error = e;
			}
			// Reached on success and on failure alike, so the progress dialog is dismissed in both
			// cases.
			activity.runOnUiThread(this);
		} else if (error != null) {
			// showError also dismisses the progress dialog that openSessionActivity showed.
			activity.showError(error);
		} else {
			activity.dismissProgress();
			activity.startActivity(new Intent(activity, NodeDetailActivity.class).putExtras(data));
		}
	}
}
