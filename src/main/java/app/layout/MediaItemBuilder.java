package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds MediaItem. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class MediaItemBuilder extends i {
  private MediaItemBuilder() {}

  public static MediaItemBuilder create() {
    return new MediaItemBuilder();
  }

  private int bitField;
  private int id = 0;
  private int count = 0;
  private Object name = "";
  private RemoteCommand type = RemoteCommand.UNKNOWN;
  private int position = 0;

  public MediaItemBuilder setId(int value) {
    bitField |= 0x00000001;
    id = value;
    return this;
  }

  public MediaItemBuilder setCount(int value) {
    bitField |= 0x00000002;
    count = value;
    return this;
  }

  public MediaItemBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    name = value;
    return this;
  }

  public MediaItemBuilder setType(RemoteCommand value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    type = value;
    return this;
  }

  public MediaItemBuilder setPosition(int value) {
    bitField |= 0x00000010;
    position = value;
    return this;
  }

  public MediaItemBuilder mergeFrom(MediaItem other) {
    if (other == MediaItem.getDefaultInstance()) return this;
    if (other.hasId()) {
      setId(other.getId());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasPosition()) {
      setPosition(other.getPosition());
    }
    return this;
  }

  @Override
  public MediaItemBuilder mergeFrom(d input)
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
        case 8: {
          bitField |= 0x00000001;
          id = input.readInt32();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          count = input.readInt32();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          name = input.readBytes();
          break;
        }
        case 32: {
          RemoteCommand value = RemoteCommand.forNumber(input.readEnum());
          if (value != null) {
            bitField |= 0x00000008;
            type = value;
          }
          break;
        }
        case 40: {
          bitField |= 0x00000010;
          position = input.readInt32();
          break;
        }
      }
    }
  }

  public MediaItem buildPartial() {
    MediaItem result = new MediaItem(this);
    result.id = id;
    result.count = count;
    result.name = name;
    result.type = type;
    result.position = position;
    result.bitField = bitField;
    return result;
  }

  public MediaItem build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public MediaItem buildParsed() throws InvalidProtocolBufferException {
    MediaItem result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
