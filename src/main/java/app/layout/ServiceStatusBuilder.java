/*
 * Collects the three string fields of a ServiceStatus, each with a presence bit, from setters,
 * from another ServiceStatus or from protobuf wire input, then copies them into a new
 * ServiceStatus. mergeFrom(d) reads tags in a loop until it gets tag 0 or skipField returns false.
 * buildPartial copies the raw values and the bit mask without checks, and build adds the result's
 * required-field test.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds ServiceStatus. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class ServiceStatusBuilder extends i {
  private ServiceStatusBuilder() {}

  public static ServiceStatusBuilder create() {
    return new ServiceStatusBuilder();
  }

  /**
   * Presence mask: 0x1 name, 0x2 title, 0x4 state. It is copied unchanged into the built message,
   * so its has-methods report exactly what was set here.
   */
  private int bitField;
  /**
   * Typed Object so it can hold a String from a setter or the raw bytes from readBytes; the built
   * ServiceStatus receives whichever form is stored.
   */
  private Object name = "";
  private Object title = "";
  private Object state = "";

  public ServiceStatusBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    name = value;
    return this;
  }

  public ServiceStatusBuilder setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    title = value;
    return this;
  }

  public ServiceStatusBuilder setState(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    state = value;
    return this;
  }

  public ServiceStatusBuilder mergeFrom(ServiceStatus other) {
    // Merging the default instance would change nothing, so an identity comparison skips the field
    // checks.
    if (other == ServiceStatus.getDefaultInstance()) return this;
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasTitle()) {
      setTitle(other.getTitle());
    }
    if (other.hasState()) {
      setState(other.getState());
    }
    return this;
  }

  /**
   * Each tag is field number << 3 | wire type: 10 is field 1 with type 2 (length-delimited), 18 is
   * field 2 and 26 is field 3. Any other non-zero tag goes to skipField. A later occurrence of a
   * field overwrites the earlier value.
   */
  @Override
  public ServiceStatusBuilder mergeFrom(d input)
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
          title = input.readBytes();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          state = input.readBytes();
          break;
        }
      }
    }
  }

  public ServiceStatus buildPartial() {
    ServiceStatus result = new ServiceStatus(this);
    result.name = name;
    result.title = title;
    result.state = state;
    result.bitField = bitField;
    return result;
  }

  public ServiceStatus build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public ServiceStatus buildParsed() throws InvalidProtocolBufferException {
    ServiceStatus result = buildPartial();
    if (!result.computeIsInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
