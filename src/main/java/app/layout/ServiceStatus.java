package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * One application of GET_APPLICATIONS. Only name is required; it is the value the controls send.
 */
public final class ServiceStatus extends h {
  private static final ServiceStatus DEFAULT_INSTANCE = new ServiceStatus(true);

  int bitField;
  Object name;
  Object title;
  Object state;

  ServiceStatus(ServiceStatusBuilder builder) {
    super(builder);
  }

  private ServiceStatus(boolean noInit) {}

  public static ServiceStatus getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static ServiceStatusBuilder newBuilder() {
    return ServiceStatusBuilder.create();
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

  private ByteString getStateBytes() {
    Object ref = state;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      state = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    name = "";
    title = "";
    state = "";
  }

  private byte memoizedIsInitialized = -1;
  public final boolean computeIsInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasName()) {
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
      output.writeBytes(1, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTitleBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getStateBytes());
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
        .computeBytesSize(1, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getTitleBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getStateBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasName() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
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

  public boolean hasTitle() {
    return ((bitField & 0x00000002) == 0x00000002);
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

  public boolean hasState() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getState() {
    Object ref = state;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        state = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
