package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps one MediaItem and an optional token string. Only item is required.
 */
public final class ItemRef extends h {
  private static final ItemRef DEFAULT_INSTANCE = new ItemRef(true);

  int bitField;
  MediaItem item;
  Object token;

  ItemRef(ItemRefBuilder builder) {
    super(builder);
  }

  private ItemRef(boolean noInit) {}

  public static ItemRef getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static ItemRefBuilder newBuilder() {
    return ItemRefBuilder.create();
  }

  public static ItemRef parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return ((ItemRefBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();
  }

  private ByteString getTokenBytes() {
    Object ref = token;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      token = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    // Calls MediaItem.getDefaultInstance, so initializing this class also initializes MediaItem.
    item = MediaItem.getDefaultInstance();
    token = "";
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasItem()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // The check is recursive. An item that is present but lacks any of its own four required
    // fields makes this ref fail as well, and that result is cached here too.
    if (!getItem().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // The size cache is filled first, and token is left holding a ByteString.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, item);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTokenBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeMessageSize(1, item);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getTokenBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasItem() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public MediaItem getItem() {
    return item;
  }

  public boolean hasToken() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  /**
   * Decodes token lazily. The String is kept only when Internal.isValidUtf8 accepts the bytes.
   */
  public String getToken() {
    Object ref = token;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        token = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
