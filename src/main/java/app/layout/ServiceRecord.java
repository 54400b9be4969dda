package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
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

  private c getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      name = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getDisplayNameBytes() {
    Object ref = displayName;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      displayName = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getTypeBytes() {
    Object ref = type;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      type = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getStatusBytes() {
    Object ref = status;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      status = b;
      return b;
    } else {
      return (c) ref;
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
  public void a(com.google.b.e output)
                      throws IOException {
    b();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getDisplayNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.a(3, getTypeBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.a(4, getStatusBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int b() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .b(1, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .b(2, getDisplayNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .b(3, getTypeBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .b(4, getStatusBytes());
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        status = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
