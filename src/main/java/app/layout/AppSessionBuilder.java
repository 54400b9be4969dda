package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds AppSession. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class AppSessionBuilder extends i {
  private AppSessionBuilder() {}

  public static AppSessionBuilder create() {
    return new AppSessionBuilder();
  }

  private int bitField;
  private Object caption = "";
  private Object description = "";
  private Object name = "";
  private Object manufacturer = "";
  private Object model = "";
  private Object systemType = "";
  private int numberOfProcessors = 0;
  private long physicalMemory = 0L;
  private long availableMemory = 0L;
  private boolean partOfDomain = false;
  private Object domain = "";
  private Object username = "";

  public AppSessionBuilder setCaption(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    caption = value;
    return this;
  }

  public AppSessionBuilder setDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    description = value;
    return this;
  }

  public AppSessionBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    name = value;
    return this;
  }

  public AppSessionBuilder setManufacturer(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    manufacturer = value;
    return this;
  }

  public AppSessionBuilder setModel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000010;
    model = value;
    return this;
  }

  public AppSessionBuilder setSystemType(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000020;
    systemType = value;
    return this;
  }

  public AppSessionBuilder setNumberOfProcessors(int value) {
    bitField |= 0x00000040;
    numberOfProcessors = value;
    return this;
  }

  public AppSessionBuilder setPhysicalMemory(long value) {
    bitField |= 0x00000080;
    physicalMemory = value;
    return this;
  }

  public AppSessionBuilder setAvailableMemory(long value) {
    bitField |= 0x00000100;
    availableMemory = value;
    return this;
  }

  public AppSessionBuilder setPartOfDomain(boolean value) {
    bitField |= 0x00000200;
    partOfDomain = value;
    return this;
  }

  public AppSessionBuilder setDomain(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000400;
    domain = value;
    return this;
  }

  public AppSessionBuilder setUsername(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000800;
    username = value;
    return this;
  }

  public AppSessionBuilder mergeFrom(AppSession other) {
    if (other == AppSession.getDefaultInstance()) return this;
    if (other.hasCaption()) {
      setCaption(other.getCaption());
    }
    if (other.hasDescription()) {
      setDescription(other.getDescription());
    }
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasManufacturer()) {
      setManufacturer(other.getManufacturer());
    }
    if (other.hasModel()) {
      setModel(other.getModel());
    }
    if (other.hasSystemType()) {
      setSystemType(other.getSystemType());
    }
    if (other.hasNumberOfProcessors()) {
      setNumberOfProcessors(other.getNumberOfProcessors());
    }
    if (other.hasPhysicalMemory()) {
      setPhysicalMemory(other.getPhysicalMemory());
    }
    if (other.hasAvailableMemory()) {
      setAvailableMemory(other.getAvailableMemory());
    }
    if (other.hasPartOfDomain()) {
      setPartOfDomain(other.getPartOfDomain());
    }
    if (other.hasDomain()) {
      setDomain(other.getDomain());
    }
    if (other.hasUsername()) {
      setUsername(other.getUsername());
    }
    return this;
  }

  @Override
  public AppSessionBuilder mergeFrom(d input)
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
          caption = input.readBytes();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          description = input.readBytes();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          name = input.readBytes();
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          manufacturer = input.readBytes();
          break;
        }
        case 42: {
          bitField |= 0x00000010;
          model = input.readBytes();
          break;
        }
        case 50: {
          bitField |= 0x00000020;
          systemType = input.readBytes();
          break;
        }
        case 56: {
          bitField |= 0x00000040;
          numberOfProcessors = input.readInt32();
          break;
        }
        case 64: {
          bitField |= 0x00000080;
          physicalMemory = input.readInt64();
          break;
        }
        case 72: {
          bitField |= 0x00000100;
          availableMemory = input.readInt64();
          break;
        }
        case 80: {
          bitField |= 0x00000200;
          partOfDomain = input.readBool();
          break;
        }
        case 90: {
          bitField |= 0x00000400;
          domain = input.readBytes();
          break;
        }
        case 98: {
          bitField |= 0x00000800;
          username = input.readBytes();
          break;
        }
      }
    }
  }

  public AppSession buildPartial() {
    AppSession result = new AppSession(this);
    result.caption = caption;
    result.description = description;
    result.name = name;
    result.manufacturer = manufacturer;
    result.model = model;
    result.systemType = systemType;
    result.numberOfProcessors = numberOfProcessors;
    result.physicalMemory = physicalMemory;
    result.availableMemory = availableMemory;
    result.partOfDomain = partOfDomain;
    result.domain = domain;
    result.username = username;
    result.bitField = bitField;
    return result;
  }

  public AppSession build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public AppSession buildParsed() throws InvalidProtocolBufferException {
    AppSession result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
