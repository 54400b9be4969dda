/*
 * Holds three int32 values (cpu, ram, disk) with a presence bit for each, and writes the present
 * ones in protobuf wire form. UsageStatsMessageBuilder fills the package-private fields and
 * bitField directly. isInitialized then decides whether all three bits are set, and writeTo and
 * getSerializedSize emit only fields whose bit is set. Both answers are cached on first call, so
 * the fields must not change after either has run.
 */
package app.layout;

import com.google.b.h;
import java.io.IOException;

/**
 * Usage in percent (GET_PERFORMANCE_INFO). All three fields are required.
 */
public final class UsageStatsMessage extends h {
  /**
   * Built without a builder, so bitField is 0: every has method answers false and isInitialized is
   * false.
   */
  private static final UsageStatsMessage DEFAULT_INSTANCE = new UsageStatsMessage(true);

  /**
   * Bit 0x1 marks cpu, 0x2 ram and 0x4 disk; a value set without its bit is left out of the wire
   * form.
   */
  int bitField;
  int cpu;
  int ram;
  int disk;

  UsageStatsMessage(UsageStatsMessageBuilder builder) {
    super(builder);
  }

  private UsageStatsMessage(boolean noInit) {}

  public static UsageStatsMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static UsageStatsMessageBuilder newBuilder() {
    return UsageStatsMessageBuilder.create();
  }

  private void initFields() {
    cpu = 0;
    ram = 0;
    disk = 0;
  }

  /**
   * -1 means not yet checked, 0 means a field is missing, and 1 means all three are present.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasCpu()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRam()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasDisk()) {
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
      output.writeInt32(1, cpu);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, ram);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, disk);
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
        .computeInt32Size(1, cpu);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeInt32Size(2, ram);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.b.e
        .computeInt32Size(3, disk);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasCpu() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getCpu() {
    return cpu;
  }

  public boolean hasRam() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getRam() {
    return ram;
  }

  public boolean hasDisk() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public int getDisk() {
    return disk;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
