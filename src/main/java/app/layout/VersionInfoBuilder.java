/*
 * Gathers the five VersionInfo values from setters, from another VersionInfo or from protobuf wire
 * input, tracking in bitField which were supplied. buildPartial copies the values and bits into a
 * new VersionInfo. build and buildParsed also reject a result that lacks any of the five.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds VersionInfo. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class VersionInfoBuilder extends i {
  private VersionInfoBuilder() {}

  public static VersionInfoBuilder create() {
    return new VersionInfoBuilder();
  }

  private int bitField;
  private int major = 0;
  private int minor = 0;
  private int build = 0;
  private int revision = 0;
  private int servicePack = 0;

  public VersionInfoBuilder setMajor(int value) {
    bitField |= 0x00000001;
    major = value;
    return this;
  }

  public VersionInfoBuilder setMinor(int value) {
    bitField |= 0x00000002;
    minor = value;
    return this;
  }

  public VersionInfoBuilder setBuild(int value) {
    bitField |= 0x00000004;
    build = value;
    return this;
  }

  public VersionInfoBuilder setRevision(int value) {
    bitField |= 0x00000008;
    revision = value;
    return this;
  }

  public VersionInfoBuilder setServicePack(int value) {
    bitField |= 0x00000010;
    servicePack = value;
    return this;
  }

  public VersionInfoBuilder mergeFrom(VersionInfo other) {
    // Shortcut for the default instance, whose clear bits would copy nothing anyway; otherwise
    // only present fields are copied, so absent ones keep this builder's values.
    if (other == VersionInfo.getDefaultInstance()) return this;
    if (other.hasMajor()) {
      setMajor(other.getMajor());
    }
    if (other.hasMinor()) {
      setMinor(other.getMinor());
    }
    if (other.hasBuild()) {
      setBuild(other.getBuild());
    }
    if (other.hasRevision()) {
      setRevision(other.getRevision());
    }
    if (other.hasServicePack()) {
      setServicePack(other.getServicePack());
    }
    return this;
  }

  @Override
  public VersionInfoBuilder mergeFrom(d input)
      throws IOException {
    // Reads tags until tag 0 or one that cannot be skipped. Each tag is the field number shifted
    // left by three with wire type 0, so 8, 16, 24, 32 and 40 are fields 1 to 5. A field seen
    // twice keeps its last value, and unknown fields are dropped.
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
        case 8: {
          bitField |= 0x00000001;
          major = input.readInt32();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          minor = input.readInt32();
          break;
        }
        case 24: {
          bitField |= 0x00000004;
          build = input.readInt32();
          break;
        }
        case 32: {
          bitField |= 0x00000008;
          revision = input.readInt32();
          break;
        }
        case 40: {
          bitField |= 0x00000010;
          servicePack = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Does not check completeness: with only setMajor(2) called, the result has bitField 0x1 and
   * zeros elsewhere.
   */
  public VersionInfo buildPartial() {
    VersionInfo result = new VersionInfo(this);
    result.major = major;
    result.minor = minor;
    result.build = build;
    result.revision = revision;
    result.servicePack = servicePack;
    result.bitField = bitField;
    return result;
  }

  public VersionInfo build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public VersionInfo buildParsed() throws InvalidProtocolBufferException {
    // Example: calling all five setters gives bitField 0x1F, so isInitialized is true and the
    // message is returned.
    VersionInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
