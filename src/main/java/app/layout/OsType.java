package app.layout;

/**
 * Operating system of a node. Numbers run 0 to 3; forNumber returns null otherwise.
 */
public enum OsType {
  UNKNOWN(0, 0),
  WINDOWS(1, 1),
  LINUX(2, 2),
  MAC(3, 3),
  ;
  private final int number;
  public final int getNumber() { return number; }
  public static OsType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return WINDOWS;
      case 2: return LINUX;
      case 3: return MAC;
      default: return null;
    }
  }

  private OsType(int index, int number) {
    this.number = number;
  }
}
