package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * One service of GET_SERVICES. Only name is required.
 */
public final class ServiceRecord extends h {
  private static final ServiceRecord DEFAULT_INSTANCE = new ServiceRecord(true);

  int bitField;
  Object name;
  Object displayName;
  Object type;
  Object status;

  ServiceRecord(ServiceRecordBuilder builder) {
    super(builder);
  }

  private ServiceRecord(boolean noInit) {}

  public static ServiceRecord getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static ServiceRecordBuilder newBuilder() {
    return ServiceRecordBuilder.create();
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

  private ByteString getDisplayNameBytes() {
    Object ref = displayName;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      displayName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getTypeBytes() {
    Object ref = type;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      type = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getStatusBytes() {
    Object ref = status;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      status = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    name = "";
    displayName = "";
    type = "";
    status = "";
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
      output.writeBytes(2, getDisplayNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getTypeBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getStatusBytes());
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
        .computeBytesSize(2, getDisplayNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getTypeBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeBytesSize(4, getStatusBytes());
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

  public boolean hasDisplayName() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public String getDisplayName() {
    Object ref = displayName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        displayName = s;
      }
      return s;
    }
  }

  public boolean hasType() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getType() {
    Object ref = type;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        type = s;
      }
      return s;
    }
  }

  public boolean hasStatus() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public String getStatus() {
    Object ref = status;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        status = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
