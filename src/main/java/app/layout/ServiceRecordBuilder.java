package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.b.l;
import java.io.IOException;

/**
 * Builds ServiceRecord. Setters set the presence bit of their field, and a(d) reads the wire form.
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
  public ServiceRecordBuilder a(d input)
      throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.a(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          bitField |= 0x00000001;
          name = input.f();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          displayName = input.f();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          type = input.f();
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          status = input.f();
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

  public ServiceRecord build() throws l {
    return buildParsed();
  }

  /**
   * Throws l when a required field is missing.
   */
  public ServiceRecord buildParsed() throws l {
    ServiceRecord result = buildPartial();
    if (!result.computeIsInitialized()) {
      throw new l("Message missing required fields");
    }
    return result;
  }
}
