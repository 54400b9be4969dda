package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds MediaQuery. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class MediaQueryBuilder extends i {
  private MediaQueryBuilder() {}

  public static MediaQueryBuilder create() {
    return new MediaQueryBuilder();
  }

  private int bitField;
  private int limit = 0;
  private Object name = "";
  private RemoteCommand category = RemoteCommand.UNKNOWN;
  private Object title = "";
  private Object artist = "";
  private Object album = "";
  private int offset = 0;

  public MediaQueryBuilder setLimit(int value) {
    bitField |= 0x00000001;
    limit = value;
    return this;
  }

  public MediaQueryBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    name = value;
    return this;
  }

  public MediaQueryBuilder setCategory(RemoteCommand value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    category = value;
    return this;
  }

  public MediaQueryBuilder setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    title = value;
    return this;
  }

  public MediaQueryBuilder setArtist(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000010;
    artist = value;
    return this;
  }

  public MediaQueryBuilder setAlbum(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000020;
    album = value;
    return this;
  }

  public MediaQueryBuilder setOffset(int value) {
    bitField |= 0x00000040;
    offset = value;
    return this;
  }

  public MediaQueryBuilder mergeFrom(MediaQuery other) {
    if (other == MediaQuery.getDefaultInstance()) return this;
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasCategory()) {
      setCategory(other.getCategory());
    }
    if (other.hasTitle()) {
      setTitle(other.getTitle());
    }
    if (other.hasArtist()) {
      setArtist(other.getArtist());
    }
    if (other.hasAlbum()) {
      setAlbum(other.getAlbum());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    return this;
  }

  @Override
  public MediaQueryBuilder mergeFrom(d input)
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
          limit = input.readInt32();
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          name = input.readBytes();
          break;
        }
        case 24: {
          RemoteCommand value = RemoteCommand.forNumber(input.readEnum());
          if (value != null) {
            bitField |= 0x00000004;
            category = value;
          }
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          title = input.readBytes();
          break;
        }
        case 42: {
          bitField |= 0x00000010;
          artist = input.readBytes();
          break;
        }
        case 50: {
          bitField |= 0x00000020;
          album = input.readBytes();
          break;
        }
        case 56: {
          bitField |= 0x00000040;
          offset = input.readInt32();
          break;
        }
      }
    }
  }

  public MediaQuery buildPartial() {
    MediaQuery result = new MediaQuery(this);
    result.limit = limit;
    result.name = name;
    result.category = category;
    result.title = title;
    result.artist = artist;
    result.album = album;
    result.offset = offset;
    result.bitField = bitField;
    return result;
  }

  public MediaQuery build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public MediaQuery buildParsed() throws InvalidProtocolBufferException {
    MediaQuery result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
