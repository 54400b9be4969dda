package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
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

  private c getKeyBytes() {
    Object ref = key;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      key = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getValueBytes() {
    Object ref = value;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      value = b;
      return b;
    } else {
      return (c) ref;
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
  public void a(com.google.b.e output)
                      throws IOException {
    b();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, getKeyBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getValueBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      // The two long fields go through b, while the string fields above go through a.
      output.b(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.b(4, total);
    }
  }

  /**
   * Memoized once and never reset. Fields must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int b() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .b(1, getKeyBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .b(2, getValueBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .d(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .d(4, total);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasKey() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  /**
   * The decoded String replaces the stored c only when j.a accepts the bytes.
   */
  public String getKey() {
    Object ref = key;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
