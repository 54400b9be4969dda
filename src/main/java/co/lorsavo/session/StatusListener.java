package co.lorsavo.session;

import app.layout.SessionEvent;

public abstract interface StatusListener
{
  /**
   * notifyChange is the connection's flag, true when the node's online state was 1.
   */
  public abstract void onStatusChanged(Session session, SessionEvent newStatus, SessionEvent oldStatus, boolean notifyChange);
}
