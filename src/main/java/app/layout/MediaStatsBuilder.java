package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds MediaStats. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class MediaStatsBuilder extends i {
  private MediaStatsBuilder() {}

  public static MediaStatsBuilder create() {
    return new MediaStatsBuilder();
  }

  private int bitField;
  private Object key = "";
  private Object value = "";
  private long count = 0L;
  private long total = 0L;

  public MediaStatsBuilder setKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    key = value;
    return this;
  }

  public MediaStatsBuilder setValue(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    value = value;
    return this;
  }

  public MediaStatsBuilder setCount(long value) {
    bitField |= 0x00000004;
    count = value;
    return this;
  }

  public MediaStatsBuilder setTotal(long value) {
    bitField |= 0x00000008;
    total = value;
    return this;
  }

  public MediaStatsBuilder mergeFrom(MediaStats other) {
    if (other == MediaStats.getDefaultInstance()) return this;
    if (other.hasKey()) {
      setKey(other.getKey());
    }
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasTotal()) {
      setTotal(other.getTotal());
    }
    return this;
  }

  @Override
  public MediaStatsBuilder mergeFrom(d input)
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
          key = input.readBytes();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          value = input.readBytes();
          break;
        }
        case 24: {
          bitField |= 0x00000004;
          count = input.readInt64();
          break;
        }
        case 32: {
          bitField |= 0x00000008;
          total = input.readInt64();
          break;
        }
      }
    }
  }

  public MediaStats buildPartial() {
    MediaStats result = new MediaStats(this);
    result.key = key;
    result.value = value;
    result.count = count;
    result.total = total;
    result.bitField = bitField;
    return result;
  }

  public MediaStats build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public MediaStats buildParsed() throws InvalidProtocolBufferException {
    MediaStats result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
