package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
import java.io.IOException;

/**
 * Metadata for one media entry with nine fields. Bits run 0x01, 0x02 up to 0x80 and 0x100 for
 * fields 1 to 9. title, type, artist, album and genre are required, while url, duration, size and
 * timestamp may be absent.
 */
public final class MediaInfo extends h {
  /**
   * Object fields stay null until the static block calls initFields, and bitField stays 0.
   */
  private static final MediaInfo DEFAULT_INSTANCE = new MediaInfo(true);

  int bitField;
  Object title;
  MediaType type;
  Object artist;
  Object album;
  Object genre;
  Object url;
  long duration;
  long size;
  long timestamp;

  MediaInfo(MediaInfoBuilder builder) {
    super(builder);
  }

  private MediaInfo(boolean noInit) {}

  public static MediaInfo getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static MediaInfoBuilder newBuilder() {
    return MediaInfoBuilder.create();
  }

  private c getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      title = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getArtistBytes() {
    Object ref = artist;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      artist = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getAlbumBytes() {
    Object ref = album;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      album = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getGenreBytes() {
    Object ref = genre;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      genre = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      url = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private void initFields() {
    title = "";
    // MediaType.UNKNOWN has number 0.
    type = MediaType.UNKNOWN;
    artist = "";
    album = "";
    genre = "";
    url = "";
    duration = 0L;
    size = 0L;
    timestamp = 0L;
  }

  private byte memoizedIsInitialized = -1;
  /**
   * The five required checks stop at the first missing field. The cached answer is never cleared.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasArtist()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAlbum()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGenre()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.google.b.e output)
                      throws IOException {
    // The size cache is filled first, and every present string field is left holding c.
    b();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, getTitleBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      // Unlike the other messages, type goes out as getNumber. MediaType.forNumber maps 0 to 6
      // back and returns null for any other number.
      output.c(2, type.getNumber());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.a(3, getArtistBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.a(4, getAlbumBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.a(5, getGenreBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.a(6, getUrlBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.b(7, duration);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.b(8, size);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.b(9, timestamp);
    }
  }

  /**
   * Memoized and never reset. A field change after the first call leaves it stale.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int b() {
    // This local named size hides the size field, so field 8 below has to be read as this.size.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .b(1, getTitleBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .f(2, type.getNumber());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .b(3, getArtistBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .b(4, getAlbumBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .b(5, getGenreBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .b(6, getUrlBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.b.e
        .d(7, duration);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      // Without this., the running total would be counted in place of the stored size.
      size += com.google.b.e
        .d(8, this.size);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += com.google.b.e
        .d(9, timestamp);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasTitle() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        title = s;
      }
      return s;
    }
  }

  public boolean hasType() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public MediaType getType() {
    return type;
  }

  public boolean hasArtist() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getArtist() {
    Object ref = artist;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        artist = s;
      }
      return s;
    }
  }

  public boolean hasAlbum() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public String getAlbum() {
    Object ref = album;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        album = s;
      }
      return s;
    }
  }

  public boolean hasGenre() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public String getGenre() {
    Object ref = genre;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        genre = s;
      }
      return s;
    }
  }

  public boolean hasUrl() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  /**
   * url is optional, so this getter is reached even when hasUrl is false. On the default instance
   * it returns the empty string.
   */
  public String getUrl() {
    Object ref = url;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        url = s;
      }
      return s;
    }
  }

  public boolean hasDuration() {
    return ((bitField & 0x00000040) == 0x00000040);
  }
  public long getDuration() {
    return duration;
  }

  public boolean hasSize() {
    return ((bitField & 0x00000080) == 0x00000080);
  }
  public long getSize() {
    return size;
  }

  public boolean hasTimestamp() {
    return ((bitField & 0x00000100) == 0x00000100);
  }
  public long getTimestamp() {
    return timestamp;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
