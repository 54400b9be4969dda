package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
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

  private ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getArtistBytes() {
    Object ref = artist;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      artist = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getAlbumBytes() {
    Object ref = album;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      album = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getGenreBytes() {
    Object ref = genre;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      genre = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      url = b;
      return b;
    } else {
      return (ByteString) ref;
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
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // The size cache is filled first, and every present string field is left holding a ByteString.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getTitleBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      // Unlike the other messages, type goes out as getNumber. MediaType.forNumber maps 0 to 6
      // back and returns null for any other number.
      output.writeEnum(2, type.getNumber());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getArtistBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getAlbumBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getGenreBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getUrlBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.writeInt64(7, duration);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, size);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.writeInt64(9, timestamp);
    }
  }

  /**
   * Memoized and never reset. A field change after the first call leaves it stale.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    // This local named size hides the size field, so field 8 below has to be read as this.size.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeBytesSize(1, getTitleBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeEnumSize(2, type.getNumber());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getArtistBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeBytesSize(4, getAlbumBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeBytesSize(5, getGenreBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .computeBytesSize(6, getUrlBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.b.e
        .computeInt64Size(7, duration);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      // Without this., the running total would be counted in place of the stored size.
      size += com.google.b.e
        .computeInt64Size(8, this.size);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += com.google.b.e
        .computeInt64Size(9, timestamp);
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
