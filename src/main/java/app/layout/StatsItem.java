/*
 * Holds one session entry: a required int sessionId and five optional strings, each present only
 * when its bit in bitField is set. String fields switch lazily between a String and a UTF-8
 * ByteString. The getters decode and cache a String, while the byte accessors used by writeTo and
 * getSerializedSize encode and cache bytes. Serialization writes only the present fields, in
 * field-number order. Both the required-field result and the serialized size are computed once and
 * memoized.
 */
package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * One user session of GET_SESSIONS. Only sessionId is required.
 */
public final class StatsItem extends h {
  /**
   * A single static instance whose bitField stays 0. The static block at the end fills its fields
   * with 0 and empty strings, and builders treat merging it as a no-op.
   */
  private static final StatsItem DEFAULT_INSTANCE = new StatsItem(true);

  /**
   * Bits: 0x1 sessionId, 0x2 username, 0x4 domainName, 0x8 status, 0x10 clientName, 0x20
   * stationName. The value is copied in from the builder.
   */
  int bitField;
  int sessionId;
  /**
   * Each string field holds either a String or a ByteString. The getter and the byte accessor for
   * a field each convert it and replace the stored form.
   */
  Object username;
  Object domainName;
  Object status;
  Object clientName;
  Object stationName;

  StatsItem(StatsItemBuilder builder) {
    super(builder);
  }

  /**
   * Leaves every field unset so the static block can fill them through initFields.
   */
  private StatsItem(boolean noInit) {}

  public static StatsItem getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static StatsItemBuilder newBuilder() {
    return StatsItemBuilder.create();
  }

  /**
   * Encodes a stored String to UTF-8 once and keeps the bytes, so later size and write calls reuse
   * them. A stored ByteString is returned as is. The four accessors below follow the same pattern.
   */
  private ByteString getUsernameBytes() {
    Object ref = username;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      username = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getDomainNameBytes() {
    Object ref = domainName;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      domainName = b;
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

  private ByteString getClientNameBytes() {
    Object ref = clientName;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      clientName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getStationNameBytes() {
    Object ref = stationName;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      stationName = b;
      return b;
    } else {
      return (ByteString) ref;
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

  /**
   * Cache values: -1 means not yet computed, 0 false, 1 true. Only the sessionId bit is checked. A
   * message with just sessionId 7 is initialized, while one with every string set but no sessionId
   * is not.
   */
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
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // Computes and memoizes the size first. On that first computation, each present string field
    // is also stored as a ByteString.
    getSerializedSize();
    // Writes fields 1 to 6 in ascending order, each only when its bit is set, whether or not its
    // value equals the starting value.
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, sessionId);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getUsernameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getDomainNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getStatusBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getClientNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getStationNameBytes());
    }
  }

  /**
   * Starts at -1 until the first computation; after that, the stored total is returned.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Uses the same presence tests and the same byte forms as writeTo, so the total matches the
    // bytes that writeTo emits.
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeInt32Size(1, sessionId);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getUsernameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getDomainNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeBytesSize(4, getStatusBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeBytesSize(5, getClientNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .computeBytesSize(6, getStationNameBytes());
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
    // Decodes stored bytes to a String. The String replaces the bytes only when they are valid
    // UTF-8. Invalid input keeps its original bytes for re-serialization and is decoded again on
    // every call. The other string getters work the same way.
    Object ref = username;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        stationName = s;
      }
      return s;
    }
  }

  static {
    // Runs after DEFAULT_INSTANCE is constructed, giving it 0 and empty strings instead of null so
    // its getters and size computation work.
    DEFAULT_INSTANCE.initFields();
  }
}
