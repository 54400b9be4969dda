package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds ServiceRecord. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class ServiceRecordBuilder extends i {
  private ServiceRecordBuilder() {}

  public static ServiceRecordBuilder create() {
    return new ServiceRecordBuilder();
  }

  private int bitField;
  private Object name = "";
  private Object displayName = "";
  private Object type = "";
  private Object status = "";

  public ServiceRecordBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    name = value;
    return this;
  }

  public ServiceRecordBuilder setDisplayName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    displayName = value;
    return this;
  }

  public ServiceRecordBuilder setType(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    type = value;
    return this;
  }

  public ServiceRecordBuilder setStatus(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    status = value;
    return this;
  }

  public ServiceRecordBuilder mergeFrom(ServiceRecord other) {
    if (other == ServiceRecord.getDefaultInstance()) return this;
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasDisplayName()) {
      setDisplayName(other.getDisplayName());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasStatus()) {
      setStatus(other.getStatus());
    }
    return this;
  }

  @Override
  public ServiceRecordBuilder mergeFrom(d input)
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
        case 10: {
          bitField |= 0x00000001;
          name = input.readBytes();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          displayName = input.readBytes();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          type = input.readBytes();
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          status = input.readBytes();
          break;
        }
      }
    }
  }

  public ServiceRecord buildPartial() {
    ServiceRecord result = new ServiceRecord(this);
    result.name = name;
    result.displayName = displayName;
    result.type = type;
    result.status = status;
    result.bitField = bitField;
    return result;
  }

  public ServiceRecord build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public ServiceRecord buildParsed() throws InvalidProtocolBufferException {
    ServiceRecord result = buildPartial();
    if (!result.computeIsInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
