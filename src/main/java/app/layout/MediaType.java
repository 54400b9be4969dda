package app.layout;

import com.google.b.k;

/**
 * Numbers run 0 to 6. forNumber returns null for any other value, so callers must handle null.
 */
public enum MediaType {
  UNKNOWN(0, 0),
  PROGRAM(1, 1),
  DOCUMENT(2, 2),
  MUSIC(3, 3),
  MOVIE(4, 4),
  PICTURE(5, 5),
  ALL_MEDIA(6, 6),
  ;
  private final int number;
  public final int getNumber() { return number; }
  private static k CONVERTER = new EmptyCommandLiteMap();
  public static MediaType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return PROGRAM;
      case 2: return DOCUMENT;
      case 3: return MUSIC;
      case 4: return MOVIE;
      case 5: return PICTURE;
      case 6: return ALL_MEDIA;
      default: return null;
    }
  }

  /**
   * The index argument is ignored and only number is kept. Here every number equals its ordinal.
   */
  private MediaType(int index, int number) {
    this.number = number;
  }
}
