package co.lorsavo.session;

import app.layout.RemoteCommand;

import java.util.List;

/**
 * SessionConnection callbacks run on its handler thread, except isPaused and getTasks, which the
 * monitor thread calls directly.
 */
public interface ConnectionHelper {
	/** Whether the caller is paused; the status monitor waits while it is */
	public boolean isPaused();

	public void onCommandResult(RemoteCommand cmd, long ts, Object result,
			boolean async);

	public void onBound();

	public void onTaskResult(RemoteCommand type, Object result);

	public void onCommandFailed(RemoteCommand cmd, long ts, Exception e,
			boolean async);

	public void onSessionLost();

	public List getTasks();

	public void onTaskFailed(RemoteCommand type, Exception e);

	public void onRebindRequired();

	public void onTaskStarted(CommandTask task, RemoteCommand type);

	public void onUnbound();

	public void onIdle();

	public void onCommandStarted(RemoteCommand cmd, long ts, boolean async);

	public void attachSession(Session session);
}
