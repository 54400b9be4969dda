package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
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

  private c getStateBytes() {
    Object ref = state;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      state = b;
      return b;
    } else {
      return (c) ref;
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
  public void a(com.google.b.e output)
                      throws IOException {
    b();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getTitleBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.a(3, getStateBytes());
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
        .b(2, getTitleBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .b(3, getStateBytes());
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

  public boolean hasTitle() {
    return ((bitField & 0x00000002) == 0x00000002);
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

  public boolean hasState() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getState() {
    Object ref = state;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        state = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
