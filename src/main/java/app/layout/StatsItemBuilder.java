/*
 * Gathers a StatsItem's sessionId and five string fields, tracking each with a presence bit, from
 * setters, from another StatsItem or from wire input, then copies them into a new StatsItem. build
 * checks that sessionId was set, while buildPartial does not. SessionStatsBuilder uses
 * buildPartial for the items it parses.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds StatsItem. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class StatsItemBuilder extends i {
  private StatsItemBuilder() {}

  public static StatsItemBuilder create() {
    return new StatsItemBuilder();
  }

  /**
   * Uses the same bit layout as StatsItem.bitField and is copied into it verbatim, so presence
   * here becomes presence there.
   */
  private int bitField;
  private int sessionId = 0;
  private Object username = "";
  private Object domainName = "";
  private Object status = "";
  private Object clientName = "";
  private Object stationName = "";

  /**
   * The value itself is not checked. setSessionId(0) still marks sessionId as present, which is
   * all isInitialized requires.
   */
  public StatsItemBuilder setSessionId(int value) {
    bitField |= 0x00000001;
    sessionId = value;
    return this;
  }

  /**
   * Rejects null, then marks bit 0x2. The other string setters follow this pattern with bits 0x4
   * to 0x20.
   */
  public StatsItemBuilder setUsername(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    username = value;
    return this;
  }

  public StatsItemBuilder setDomainName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    domainName = value;
    return this;
  }

  public StatsItemBuilder setStatus(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    status = value;
    return this;
  }

  public StatsItemBuilder setClientName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000010;
    clientName = value;
    return this;
  }

  public StatsItemBuilder setStationName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000020;
    stationName = value;
    return this;
  }

  /**
   * Copies each field present in other, reading strings through the getters. Bytes that are not
   * valid UTF-8 therefore arrive here as their decoded String.
   */
  public StatsItemBuilder mergeFrom(StatsItem other) {
    if (other == StatsItem.getDefaultInstance()) return this;
    if (other.hasSessionId()) {
      setSessionId(other.getSessionId());
    }
    if (other.hasUsername()) {
      setUsername(other.getUsername());
    }
    if (other.hasDomainName()) {
      setDomainName(other.getDomainName());
    }
    if (other.hasStatus()) {
      setStatus(other.getStatus());
    }
    if (other.hasClientName()) {
      setClientName(other.getClientName());
    }
    if (other.hasStationName()) {
      setStationName(other.getStationName());
    }
    return this;
  }

  /**
   * Tag 8 is field 1 as a varint. Tags 18, 26, 34, 42 and 50 are fields 2 to 6, length-delimited;
   * for example, 34 = 4 << 3 | 2. String fields are kept as raw bytes, and a repeated field
   * overwrites the earlier value.
   */
  @Override
  public StatsItemBuilder mergeFrom(d input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          bitField |= 0x00000001;
          sessionId = input.readInt32();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          username = input.readBytes();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          domainName = input.readBytes();
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          status = input.readBytes();
          break;
        }
        case 42: {
          bitField |= 0x00000010;
          clientName = input.readBytes();
          break;
        }
        case 50: {
          bitField |= 0x00000020;
          stationName = input.readBytes();
          break;
        }
      }
    }
  }

  /**
   * Copies the values and the mask without checking sessionId. Each string field keeps whichever
   * form was stored.
   */
  public StatsItem buildPartial() {
    StatsItem result = new StatsItem(this);
    result.sessionId = sessionId;
    result.username = username;
    result.domainName = domainName;
    result.status = status;
    result.clientName = clientName;
    result.stationName = stationName;
    result.bitField = bitField;
    return result;
  }

  public StatsItem build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public StatsItem buildParsed() throws InvalidProtocolBufferException {
    // Uses isInitialized, so only a missing sessionId makes this throw.
    StatsItem result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
