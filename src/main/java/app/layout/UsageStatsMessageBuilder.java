/*
 * Collects cpu, ram and disk from setters, from another UsageStatsMessage or from protobuf wire
 * input, and records in bitField which of them were supplied. buildPartial copies the values and
 * bits into a new message. build and buildParsed do the same but throw when any of the three bits
 * is missing.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds UsageStatsMessage. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class UsageStatsMessageBuilder extends i {
  private UsageStatsMessageBuilder() {}

  public static UsageStatsMessageBuilder create() {
    return new UsageStatsMessageBuilder();
  }

  private int bitField;
  private int cpu = 0;
  private int ram = 0;
  private int disk = 0;

  public UsageStatsMessageBuilder setCpu(int value) {
    bitField |= 0x00000001;
    cpu = value;
    return this;
  }

  public UsageStatsMessageBuilder setRam(int value) {
    bitField |= 0x00000002;
    ram = value;
    return this;
  }

  public UsageStatsMessageBuilder setDisk(int value) {
    bitField |= 0x00000004;
    disk = value;
    return this;
  }

  public UsageStatsMessageBuilder mergeFrom(UsageStatsMessage other) {
    // The default instance has no bits set, so merging it would change nothing; the identity check
    // just skips the work.
    if (other == UsageStatsMessage.getDefaultInstance()) return this;
    if (other.hasCpu()) {
      setCpu(other.getCpu());
    }
    if (other.hasRam()) {
      setRam(other.getRam());
    }
    if (other.hasDisk()) {
      setDisk(other.getDisk());
    }
    return this;
  }

  @Override
  public UsageStatsMessageBuilder mergeFrom(d input)
      throws IOException {
    // A tag is the field number shifted left by three, or-ed with wire type 0 for varints, so 8,
    // 16 and 24 are fields 1, 2 and 3. A field seen twice keeps its last value, and other tags are
    // skipped and not kept.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of input; a false from skipField also ends the read.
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
          cpu = input.readInt32();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          ram = input.readInt32();
          break;
        }
        case 24: {
          bitField |= 0x00000004;
          disk = input.readInt32();
          break;
        }
      }
    }
  }

  public UsageStatsMessage buildPartial() {
    UsageStatsMessage result = new UsageStatsMessage(this);
    result.cpu = cpu;
    result.ram = ram;
    result.disk = disk;
    result.bitField = bitField;
    return result;
  }

  /**
   * Example: setCpu(5).setRam(10).build() leaves bit 0x4 clear, so buildParsed throws.
   */
  public UsageStatsMessage build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public UsageStatsMessage buildParsed() throws InvalidProtocolBufferException {
    UsageStatsMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
