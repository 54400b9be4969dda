package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds ItemRef. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class ItemRefBuilder extends i {
  private ItemRefBuilder() {}

  public static ItemRefBuilder create() {
    return new ItemRefBuilder();
  }

  private int bitField;
  private MediaItem item = MediaItem.getDefaultInstance();
  private Object token = "";

  public ItemRefBuilder setItem(MediaItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    item = value;
    return this;
  }

  private ItemRefBuilder mergeItem(MediaItem value) {
    if (((bitField & 0x00000001) == 0x00000001) &&
        item != MediaItem.getDefaultInstance()) {
      item =
        MediaItem.newBuilder().mergeFrom(item).mergeFrom(value).buildPartial();
    } else {
      item = value;
    }
    bitField |= 0x00000001;
    return this;
  }

  public ItemRefBuilder setToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    token = value;
    return this;
  }

  public ItemRefBuilder mergeFrom(ItemRef other) {
    if (other == ItemRef.getDefaultInstance()) return this;
    if (other.hasItem()) {
      mergeItem(other.getItem());
    }
    if (other.hasToken()) {
      setToken(other.getToken());
    }
    return this;
  }

  @Override
  public ItemRefBuilder mergeFrom(d input)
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
          MediaItemBuilder subBuilder = MediaItem.newBuilder();
          if ((bitField & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(item);
          }
          input.readMessage(subBuilder);
          setItem(subBuilder.buildPartial());
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          token = input.readBytes();
          break;
        }
      }
    }
  }

  public ItemRef buildPartial() {
    ItemRef result = new ItemRef(this);
    result.item = item;
    result.token = token;
    result.bitField = bitField;
    return result;
  }

  public ItemRef build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public ItemRef buildParsed() throws InvalidProtocolBufferException {
    ItemRef result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
