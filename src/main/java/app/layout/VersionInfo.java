/*
 * Carries five int32 values with one presence bit each and writes the present ones in protobuf
 * wire form, fields 1 to 5 in order. VersionInfoBuilder sets the package-private fields and
 * bitField directly. isInitialized then requires all five bits, and writeTo and getSerializedSize
 * skip any field whose bit is clear. Both results are cached on first call, so the fields must not
 * change afterwards.
 */
package app.layout;

import com.google.b.h;
import java.io.IOException;

/**
 * Five required ints. As a screen of GET_SCREENSHOT_2: major is the screen number, minor the width,
 * build the height, revision the left and servicePack the top edge.
 */
public final class VersionInfo extends h {
  /**
   * Made without a builder, so bitField is 0: it reports no field present and is not initialized.
   */
  private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo(true);

  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark major, minor, build, revision and servicePack. A value
   * whose bit is clear is not written, even if it is nonzero.
   */
  int bitField;
  int major;
  int minor;
  int build;
  int revision;
  int servicePack;

  VersionInfo(VersionInfoBuilder builder) {
    super(builder);
  }

  private VersionInfo(boolean noInit) {}

  public static VersionInfo getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static VersionInfoBuilder newBuilder() {
    return VersionInfoBuilder.create();
  }

  private void initFields() {
    major = 0;
    minor = 0;
    build = 0;
    revision = 0;
    servicePack = 0;
  }

  /**
   * -1 means unchecked, 0 incomplete and 1 complete; the checks stop at the first clear bit, so a
   * missing minor returns false before build is looked at.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasMajor()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMinor()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBuild()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRevision()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasServicePack()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    // Fills the size cache before writing; the returned size is not used here.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, major);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, minor);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, build);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, revision);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, servicePack);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Only present fields add to the size, so a message with no bits set sizes to 0.
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeInt32Size(1, major);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeInt32Size(2, minor);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeInt32Size(3, build);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.b.e
        .computeInt32Size(4, revision);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.b.e
        .computeInt32Size(5, servicePack);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasMajor() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getMajor() {
    return major;
  }

  public boolean hasMinor() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getMinor() {
    return minor;
  }

  public boolean hasBuild() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public int getBuild() {
    return build;
  }

  public boolean hasRevision() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public int getRevision() {
    return revision;
  }

  public boolean hasServicePack() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public int getServicePack() {
    return servicePack;
  }

  static {
    // The fields are already 0 by default; this only restates it for the shared instance.
    DEFAULT_INSTANCE.initFields();
  }
}
