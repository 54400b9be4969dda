package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.b.l;
import java.io.IOException;

/**
 * Builds ServiceStatus. Setters set the presence bit of their field, and a(d) reads the wire form.
 */
public final class ServiceStatusBuilder extends i {
  private ServiceStatusBuilder() {}

  public static ServiceStatusBuilder create() {
    return new ServiceStatusBuilder();
  }

  private int bitField;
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

  @Override
  public ServiceStatusBuilder a(d input)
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
          title = input.f();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          state = input.f();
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

  public ServiceStatus build() throws l {
    return buildParsed();
  }

  /**
   * Throws l when a required field is missing.
   */
  public ServiceStatus buildParsed() throws l {
    ServiceStatus result = buildPartial();
    if (!result.computeIsInitialized()) {
      throw new l("Message missing required fields");
    }
    return result;
  }
}
