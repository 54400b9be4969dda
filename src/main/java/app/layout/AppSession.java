package app.layout;

import com.google.b.c;
import com.google.b.h;
import com.google.b.j;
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

  private c getCaptionBytes() {
    Object ref = caption;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      caption = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getDescriptionBytes() {
    Object ref = description;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      description = b;
      return b;
    } else {
      return (c) ref;
    }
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

  private c getManufacturerBytes() {
    Object ref = manufacturer;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      manufacturer = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getModelBytes() {
    Object ref = model;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      model = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getSystemTypeBytes() {
    Object ref = systemType;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      systemType = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private c getDomainBytes() {
    Object ref = domain;
    if (ref instanceof String) {
      c b = 
          c.a((String) ref);
      domain = b;
      return b;
    } else {
      return (c) ref;
    }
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
  public void a(com.google.b.e output)
                      throws IOException {
    b();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, getCaptionBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getDescriptionBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.a(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.a(4, getManufacturerBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.a(5, getModelBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.a(6, getSystemTypeBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.a(7, numberOfProcessors);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.b(8, physicalMemory);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.b(9, availableMemory);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      output.a(10, partOfDomain);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      output.a(11, getDomainBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      output.a(12, getUsernameBytes());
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
        .b(1, getCaptionBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .b(2, getDescriptionBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .b(3, getNameBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .b(4, getManufacturerBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .b(5, getModelBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.b.e
        .b(6, getSystemTypeBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.b.e
        .d(7, numberOfProcessors);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      size += com.google.b.e
        .d(8, physicalMemory);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += com.google.b.e
        .d(9, availableMemory);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      size += com.google.b.e
        .b(10, partOfDomain);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      size += com.google.b.e
        .b(11, getDomainBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      size += com.google.b.e
        .b(12, getUsernameBytes());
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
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
      c bs = 
          (c) ref;
      String s = bs.c();
      if (j.a(bs)) {
        username = s;
      }
      return s;
    }
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
