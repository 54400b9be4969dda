package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Item message with five fields on bits 0x01 to 0x10. id, count, name and type are required, and
 * only position may be absent.
 */
public final class MediaItem extends h {
  /**
   * Fields stay null until the static block calls initFields. Because bitField is 0, isInitialized
   * on this instance returns false.
   */
  private static final MediaItem DEFAULT_INSTANCE = new MediaItem(true);

  int bitField;
  int id;
  int count;
  Object name;
  RemoteCommand type;
  int position;

  MediaItem(MediaItemBuilder builder) {
    super(builder);
  }

  private MediaItem(boolean noInit) {}

  public static MediaItem getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static MediaItemBuilder newBuilder() {
    return MediaItemBuilder.create();
  }

  public static MediaItem parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    // Parses a whole stream into a new message through a fresh builder.
    return ((MediaItemBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();
  }

  public static MediaItemBuilder newBuilder(MediaItem prototype) {
    return newBuilder().mergeFrom(prototype);
  }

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

  private void initFields() {
    id = 0;
    count = 0;
    name = "";
    type = RemoteCommand.UNKNOWN;
    position = 0;
  }

  /**
   * Checks run in field order and stop at the first missing one. The answer is cached for the life
   * of the object, so fields must not change after the first call.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // The size cache is filled first, and the name field is left holding a ByteString.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, id);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, count);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      // type goes out as its getCode value, the same encoding MediaQuery uses for category.
      output.writeEnum(4, type.getCode());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, position);
    }
  }

  /**
   * Memoized and never reset. Any field change after the first call makes this value wrong.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeInt32Size(1, id);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeInt32Size(2, count);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeEnumSize(4, type.getCode());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeInt32Size(5, position);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasId() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getId() {
    return id;
  }

  public boolean hasCount() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getCount() {
    return count;
  }

  public boolean hasName() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  /**
   * The decoded String is cached only when Internal.isValidUtf8 accepts the bytes. Otherwise each call decodes
   * again.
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

  public boolean hasType() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public RemoteCommand getType() {
    return type;
  }

  public boolean hasPosition() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public int getPosition() {
    return position;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
