package app.layout;

/**
 * The command a request header carries. Each code equals its position; forNumber returns null for
 * an unknown code.
 */
public enum RemoteCommand {
  UNKNOWN(0, 0),
  LOGIN(1, 1),
  LOGOUT(2, 2),
  LOCK(3, 3),
  UNLOCK(4, 4),
  RESTART(5, 5),
  UNREGISTER(6, 6),
  SHUTDOWN(7, 7),
  OPEN(8, 8),
  BRING_TO_FRONT_APPLICATION(9, 9),
  END_APPLICATION(10, 10),
  MINIMIZE_APPLICATION(11, 11),
  MAXIMIZE_APPLICATION(12, 12),
  SWITCH_TO_APPLICATION(13, 13),
  GET_APPLICATIONS(14, 14),
  END_PROCESS(15, 15),
  DISCONNECT_SESSION(16, 16),
  LOGOFF_SESSION(17, 17),
  GET_LOGIN_HISTORY(18, 18),
  GET_LOGIN_STATUS(19, 19),
  GET_PROCESSES(20, 20),
  GET_SCREENSHOT(21, 21),
  GET_SCREENSHOT_2(22, 22),
  GET_PERFORMANCE_INFO(23, 23),
  START_SERVICE(24, 24),
  STOP_SERVICE(25, 25),
  RESTART_SERVICE(26, 26),
  GET_SERVICES(27, 27),
  GET_SESSIONS(28, 28),
  GET_SYSTEM_INFO(29, 29),
  GET_FILES(30, 30),
  GET_SHARED_DOWNLOAD_LIST(31, 31),
  GET_DEVICE_DOWNLOAD_LIST(32, 32),
  SEND_MESSAGE(33, 33),
  MOUSE_COMMAND(34, 34),
  KEYBOARD_COMMAND(35, 35),
  SLEEP(36, 36),
  HIBERNATE(37, 37),
  GET_STANDBY_STATUS(38, 38),
  CANCEL_STANDBY_SCHEDULE(39, 39),
  LIST_PENDING_COMMANDS(40, 40),
  CANCEL_PENDING_COMMAND(41, 41),
  ;
  private final int number;
  public final int getCode() { return number; }
  public static RemoteCommand forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return LOGIN;
      case 2: return LOGOUT;
      case 3: return LOCK;
      case 4: return UNLOCK;
      case 5: return RESTART;
      case 6: return UNREGISTER;
      case 7: return SHUTDOWN;
      case 8: return OPEN;
      case 9: return BRING_TO_FRONT_APPLICATION;
      case 10: return END_APPLICATION;
      case 11: return MINIMIZE_APPLICATION;
      case 12: return MAXIMIZE_APPLICATION;
      case 13: return SWITCH_TO_APPLICATION;
      case 14: return GET_APPLICATIONS;
      case 15: return END_PROCESS;
      case 16: return DISCONNECT_SESSION;
      case 17: return LOGOFF_SESSION;
      case 18: return GET_LOGIN_HISTORY;
      case 19: return GET_LOGIN_STATUS;
      case 20: return GET_PROCESSES;
      case 21: return GET_SCREENSHOT;
      case 22: return GET_SCREENSHOT_2;
      case 23: return GET_PERFORMANCE_INFO;
      case 24: return START_SERVICE;
      case 25: return STOP_SERVICE;
      case 26: return RESTART_SERVICE;
      case 27: return GET_SERVICES;
      case 28: return GET_SESSIONS;
      case 29: return GET_SYSTEM_INFO;
      case 30: return GET_FILES;
      case 31: return GET_SHARED_DOWNLOAD_LIST;
      case 32: return GET_DEVICE_DOWNLOAD_LIST;
      case 33: return SEND_MESSAGE;
      case 34: return MOUSE_COMMAND;
      case 35: return KEYBOARD_COMMAND;
      case 36: return SLEEP;
      case 37: return HIBERNATE;
      case 38: return GET_STANDBY_STATUS;
      case 39: return CANCEL_STANDBY_SCHEDULE;
      case 40: return LIST_PENDING_COMMANDS;
      case 41: return CANCEL_PENDING_COMMAND;
      default: return null;
    }
  }

  private RemoteCommand(int index, int number) {
    this.number = number;
  }
}
