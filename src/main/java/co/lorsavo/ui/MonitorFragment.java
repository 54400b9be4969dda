/*
 * Shows the node's CPU, RAM and disk use in three progress bars and a text line. The fragment
 * sends no commands itself: getTasks hands out a single PerformanceTask, which runs
 * GET_PERFORMANCE_INFO through ProtocolClient on a session it is given. onTaskResult then reads
 * the percentages from the resulting SessionStats details. The loading spinner is hidden by the
 * first usable result.
 */
package co.lorsavo.ui;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;
import app.layout.SessionStats;
import app.layout.UsageStatsMessage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.CommandTask;
import co.lorsavo.session.Session;

/**
 * Screen 2: the node's CPU, memory and disk use. The status monitor runs the performance task
 * after each poll while this fragment is bound, and onTaskResult moves the gauges.
 */
public class MonitorFragment extends SessionBaseFragment {

	private ProgressBar cpu;
	private ProgressBar ram;
	private ProgressBar disk;
	private TextView info;
	private View progress;

	/**
	 * One task instance is made per fragment, and the same list is returned on every call.
	 */
	private final List tasks = Collections.singletonList(new PerformanceTask());

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_mon;
	}

	@Override
	public int getTitleId() {
		return StringResources.module_monitor;
	}

	@Override
	protected void bindEvent(ViewGroup view, Bundle savedInstanceState) {
		cpu = (ProgressBar) view.findViewById(ViewIds.monCPU);
		ram = (ProgressBar) view.findViewById(ViewIds.monRAM);
		disk = (ProgressBar) view.findViewById(ViewIds.monDisk);
		info = (TextView) view.findViewById(ViewIds.mon_info);
		progress = view.findViewById(ViewIds.monProgress);
	}

	@Override
	protected void onNodeStatusChange(Session session, SessionEvent event, SessionEvent oldEvent,
			boolean notifyChange) {
	}

	@Override
	public List getTasks() {
		return tasks;
	}

	/**
	 * The answer is a SessionStats whose details hold the percentages.
	 */
	@Override
	public void onTaskResult(RemoteCommand command, Object data) {
		// info stays null until bindEvent runs, so a result that arrives before the views exist is
		// dropped.
		if (!(data instanceof SessionStats) || info == null)
			return;
		UsageStatsMessage usage = ((SessionStats) data).getDetails();
		// Hidden on the first result and never shown again here.
		progress.setVisibility(View.GONE);
		// The values go to setProgress unchanged, so they are read against each bar's own maximum.
		cpu.setProgress(usage.getCpu());
		ram.setProgress(usage.getRam());
		disk.setProgress(usage.getDisk());
		// For example, cpu 12, ram 40 and disk 73 give the three labels followed by ": 12%", ":
		// 40%" and ": 73%", with two spaces between the parts.
		info.setText(getString(StringResources.mon_cpu) + ": " + usage.getCpu() + "%  "
				+ getString(StringResources.mon_ram) + ": " + usage.getRam() + "%  "
				+ getString(StringResources.mon_disk) + ": " + usage.getDisk() + "%");
	}

	/**
	 * Runs GET_PERFORMANCE_INFO on the monitor thread with the monitor's session.
	 */
	static class PerformanceTask implements CommandTask {
		@Override
		public RemoteCommand getCommand() {
			return RemoteCommand.GET_PERFORMANCE_INFO;
		}

		@Override
		public Session execute(Session s) {
			// The command is set on the session object passed in, so the caller's session is
			// changed before it runs.
			s.setCommand(RemoteCommand.GET_PERFORMANCE_INFO);
			try {
				return ProtocolClient.getInstance().runCommand(s);
			} catch (Exception e) {
				// Any failure is rethrown as an IllegalStateException that keeps the message and
				// cause, because execute declares no checked exceptions.
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}
}
