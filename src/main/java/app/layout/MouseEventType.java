package app.layout;

/**
 * Mouse event sent with MOUSE_COMMAND. Numbers run 1 to 5; forNumber returns null otherwise.
 */
public enum MouseEventType {
  MOVE(0, 1),
  LEFT_BUTTON_CLICK(1, 2),
  LEFT_BUTTON_DOWN(2, 3),
  LEFT_BUTTON_UP(3, 4),
  RIGHT_BUTTON_CLICK(4, 5),
  ;
  private final int number;
  public final int getNumber() { return number; }
  public static MouseEventType forNumber(int value) {
    switch (value) {
      case 1: return MOVE;
      case 2: return LEFT_BUTTON_CLICK;
      case 3: return LEFT_BUTTON_DOWN;
      case 4: return LEFT_BUTTON_UP;
      case 5: return RIGHT_BUTTON_CLICK;
      default: return null;
    }
  }

  private MouseEventType(int index, int number) {
    this.number = number;
  }
}
