package app.layout;

import com.google.protobuf.ByteString;
import com.google.b.h;
import com.google.protobuf.Internal;
import java.io.IOException;

/**
 * System information of a node (GET_SYSTEM_INFO). Every field is optional.
 */
public final class AppSession extends h {
  private static final AppSession DEFAULT_INSTANCE = new AppSession(true);

  int bitField;
  Object caption;
  Object description;
  Object name;
  Object manufacturer;
  Object model;
  Object systemType;
  int numberOfProcessors;
  long physicalMemory;
  long availableMemory;
  boolean partOfDomain;
  Object domain;
  Object username;

  AppSession(AppSessionBuilder builder) {
    super(builder);
  }

  private AppSession(boolean noInit) {}

  public static AppSession getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static AppSessionBuilder newBuilder() {
    return AppSessionBuilder.create();
  }

  private ByteString getCaptionBytes() {
    Object ref = caption;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      caption = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getDescriptionBytes() {
    Object ref = description;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      description = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getManufacturerBytes() {
    Object ref = manufacturer;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      manufacturer = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getModelBytes() {
    Object ref = model;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      model = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getSystemTypeBytes() {
    Object ref = systemType;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      systemType = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getDomainBytes() {
    Object ref = domain;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      domain = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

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

  private void initFields() {
    caption = "";
    description = "";
    name = "";
    manufacturer = "";
    model = "";
    systemType = "";
    numberOfProcessors = 0;
    physicalMemory = 0L;
    availableMemory = 0L;
    partOfDomain = false;
    domain = "";
    username = "";
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getCaptionBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getDescriptionBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getManufacturerBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getModelBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getSystemTypeBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, numberOfProcessors);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, physicalMemory);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.writeInt64(9, availableMemory);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      output.writeBool(10, partOfDomain);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      output.writeBytes(11, getDomainBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      output.writeBytes(12, getUsernameBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeBytesSize(1, getCaptionBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeBytesSize(2, getDescriptionBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeBytesSize(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeBytesSize(4, getManufacturerBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeBytesSize(5, getModelBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .computeBytesSize(6, getSystemTypeBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.b.e
        .computeInt32Size(7, numberOfProcessors);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      size += com.google.b.e
        .computeInt64Size(8, physicalMemory);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += com.google.b.e
        .computeInt64Size(9, availableMemory);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      size += com.google.b.e
        .computeBoolSize(10, partOfDomain);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      size += com.google.b.e
        .computeBytesSize(11, getDomainBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      size += com.google.b.e
        .computeBytesSize(12, getUsernameBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasCaption() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public String getCaption() {
    Object ref = caption;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        caption = s;
      }
      return s;
    }
  }

  public boolean hasDescription() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public String getDescription() {
    Object ref = description;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        description = s;
      }
      return s;
    }
  }

  public boolean hasName() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        name = s;
      }
      return s;
    }
  }

  public boolean hasManufacturer() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public String getManufacturer() {
    Object ref = manufacturer;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        manufacturer = s;
      }
      return s;
    }
  }

  public boolean hasModel() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public String getModel() {
    Object ref = model;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        model = s;
      }
      return s;
    }
  }

  public boolean hasSystemType() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public String getSystemType() {
    Object ref = systemType;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        systemType = s;
      }
      return s;
    }
  }

  public boolean hasNumberOfProcessors() {
    return ((bitField & 0x00000040) == 0x00000040);
  }
  public int getNumberOfProcessors() {
    return numberOfProcessors;
  }

  public boolean hasPhysicalMemory() {
    return ((bitField & 0x00000080) == 0x00000080);
  }
  public long getPhysicalMemory() {
    return physicalMemory;
  }

  public boolean hasAvailableMemory() {
    return ((bitField & 0x00000100) == 0x00000100);
  }
  public long getAvailableMemory() {
    return availableMemory;
  }

  public boolean hasPartOfDomain() {
    return ((bitField & 0x00000200) == 0x00000200);
  }
  public boolean getPartOfDomain() {
    return partOfDomain;
  }

  public boolean hasDomain() {
    return ((bitField & 0x00000400) == 0x00000400);
  }
  public String getDomain() {
    Object ref = domain;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        domain = s;
      }
      return s;
    }
  }

  public boolean hasUsername() {
    return ((bitField & 0x00000800) == 0x00000800);
  }
  public String getUsername() {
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

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
