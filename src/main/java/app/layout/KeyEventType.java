package app.layout;

/**
 * Keyboard event sent with KEYBOARD_COMMAND. Numbers run 1 to 4; forNumber returns null otherwise.
 */
public enum KeyEventType {
  KEY_DOWN(0, 1),
  KEY_UP(1, 2),
  KEY_PRESS(2, 3),
  KEY_CHAR(3, 4),
  ;
  private final int number;
  public final int getNumber() { return number; }
  public static KeyEventType forNumber(int value) {
    switch (value) {
      case 1: return KEY_DOWN;
      case 2: return KEY_UP;
      case 3: return KEY_PRESS;
      case 4: return KEY_CHAR;
      default: return null;
    }
  }

  private KeyEventType(int index, int number) {
    this.number = number;
  }
}
