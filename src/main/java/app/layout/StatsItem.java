package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
import java.io.IOException;

/**
 * One user session of GET_SESSIONS. Only sessionId is required.
 */
public final class StatsItem extends h {
  private static final StatsItem DEFAULT_INSTANCE = new StatsItem(true);

  int bitField;
  int sessionId;
  Object username;
  Object domainName;
  Object status;
  Object clientName;
  Object stationName;

  StatsItem(StatsItemBuilder builder) {
    super(builder);
  }

  private StatsItem(boolean noInit) {}

  public static StatsItem getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static StatsItemBuilder newBuilder() {
    return StatsItemBuilder.create();
  }

  private c getUsernameBytes() {
    Object ref = username;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      username = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getDomainNameBytes() {
    Object ref = domainName;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      domainName = b;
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

  private c getClientNameBytes() {
    Object ref = clientName;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      clientName = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getStationNameBytes() {
    Object ref = stationName;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      stationName = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private void initFields() {
    sessionId = 0;
    username = "";
    domainName = "";
    status = "";
    clientName = "";
    stationName = "";
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSessionId()) {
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
      output.a(1, sessionId);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getUsernameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.a(3, getDomainNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.a(4, getStatusBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.a(5, getClientNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.a(6, getStationNameBytes());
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
        .d(1, sessionId);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .b(2, getUsernameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .b(3, getDomainNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .b(4, getStatusBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .b(5, getClientNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .b(6, getStationNameBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasSessionId() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getSessionId() {
    return sessionId;
  }

  public boolean hasUsername() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public String getUsername() {
    Object ref = username;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        username = s;
      }
      return s;
    }
  }

  public boolean hasDomainName() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getDomainName() {
    Object ref = domainName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        domainName = s;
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

  public boolean hasClientName() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public String getClientName() {
    Object ref = clientName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        clientName = s;
      }
      return s;
    }
  }

  public boolean hasStationName() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public String getStationName() {
    Object ref = stationName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        stationName = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
