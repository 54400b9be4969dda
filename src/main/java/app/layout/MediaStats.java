package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * A key/value pair with two long counters. Only key is required, while value, count and total may
 * be absent.
 */
public final class MediaStats extends h {
  private static final MediaStats DEFAULT_INSTANCE = new MediaStats(true);

  int bitField;
  Object key;
  Object value;
  long count;
  long total;

  MediaStats(MediaStatsBuilder builder) {
    super(builder);
  }

  private MediaStats(boolean noInit) {}

  public static MediaStats getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static MediaStatsBuilder newBuilder() {
    return MediaStatsBuilder.create();
  }

  private ByteString getKeyBytes() {
    Object ref = key;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      key = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getValueBytes() {
    Object ref = value;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      value = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * On the default instance, count and total read as 0 and the strings read as empty.
   */
  private void initFields() {
    key = "";
    value = "";
    count = 0L;
    total = 0L;
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // key is the only field isInitialized checks. A stats entry without a value still passes.
    if (!hasKey()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getKeyBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getValueBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      // The two long fields go through writeInt64, while the string fields above go through writeBytes.
      output.writeInt64(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeInt64(4, total);
    }
  }

  /**
   * Memoized once and never reset. Fields must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeBytesSize(1, getKeyBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getValueBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeInt64Size(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeInt64Size(4, total);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasKey() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  /**
   * The decoded String replaces the stored ByteString only when Internal.isValidUtf8 accepts the bytes.
   */
  public String getKey() {
    Object ref = key;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        key = s;
      }
      return s;
    }
  }

  public boolean hasValue() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public String getValue() {
    Object ref = value;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        value = s;
      }
      return s;
    }
  }

  public boolean hasCount() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public long getCount() {
    return count;
  }

  public boolean hasTotal() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public long getTotal() {
    return total;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
