package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * Query message with seven fields. Each field has one bit in bitField, from 0x01 for field 1 to
 * 0x40 for field 7. Only fields whose bit is set are written or counted in the size.
 */
public final class MediaQuery extends h {
  /**
   * Built with the no-init constructor, so its object fields stay null until the static block at
   * the end runs initFields. bitField stays 0, so every has method returns false on this instance.
   */
  private static final MediaQuery DEFAULT_INSTANCE = new MediaQuery(true);

  int bitField;
  int limit;
  Object name;
  RemoteCommand category;
  Object title;
  Object artist;
  Object album;
  int offset;

  MediaQuery(MediaQueryBuilder builder) {
    super(builder);
  }

  private MediaQuery(boolean noInit) {}

  public static MediaQuery getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static MediaQueryBuilder newBuilder() {
    return MediaQueryBuilder.create();
  }

  /**
   * Turns a String value into a ByteString once and stores it back in the field. Later writes and size counts
   * then reuse it instead of converting again.
   */
  private ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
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

  private void initFields() {
    limit = 0;
    name = "";
    category = RemoteCommand.UNKNOWN;
    title = "";
    artist = "";
    album = "";
    offset = 0;
  }

  /**
   * -1 means not yet checked, 0 means false and 1 means true. The result is never cleared, so
   * fields must not change after the first call.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only name and category are required. The other five fields may be absent.
    if (!hasName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCategory()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // Fills the size cache before any field is written. Through the getXBytes calls it also leaves
    // every present string field holding a ByteString.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, limit);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      // category goes out as its getCode value, so that code must stay stable for stored or sent
      // data.
      output.writeEnum(3, category.getCode());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getTitleBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getArtistBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getAlbumBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, offset);
    }
  }

  /**
   * Cached like memoizedIsInitialized. Changing a field after the first call leaves this value
   * stale.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeInt32Size(1, limit);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeEnumSize(3, category.getCode());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeBytesSize(4, getTitleBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeBytesSize(5, getArtistBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .computeBytesSize(6, getAlbumBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.b.e
        .computeInt32Size(7, offset);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasLimit() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getLimit() {
    return limit;
  }

  public boolean hasName() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  /**
   * The decoded String replaces the stored ByteString only when Internal.isValidUtf8 accepts the bytes. Otherwise every call
   * decodes again.
   */
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        name = s;
      }
      return s;
    }
  }

  public boolean hasCategory() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public RemoteCommand getCategory() {
    return category;
  }

  public boolean hasTitle() {
    return ((bitField & 0x00000008) == 0x00000008);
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

  public boolean hasArtist() {
    return ((bitField & 0x00000010) == 0x00000010);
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
    return ((bitField & 0x00000020) == 0x00000020);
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

  public boolean hasOffset() {
    return ((bitField & 0x00000040) == 0x00000040);
  }
  public int getOffset() {
    return offset;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
