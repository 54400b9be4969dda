package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds MediaInfo. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class MediaInfoBuilder extends i {
  private MediaInfoBuilder() {}

  public static MediaInfoBuilder create() {
    return new MediaInfoBuilder();
  }

  private int bitField;
  private Object title = "";
  private MediaType type = MediaType.UNKNOWN;
  private Object artist = "";
  private Object album = "";
  private Object genre = "";
  private Object url = "";
  private long duration = 0L;
  private long size = 0L;
  private long timestamp = 0L;

  public MediaInfoBuilder setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    title = value;
    return this;
  }

  public MediaInfoBuilder setType(MediaType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    type = value;
    return this;
  }

  public MediaInfoBuilder setArtist(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    artist = value;
    return this;
  }

  public MediaInfoBuilder setAlbum(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000008;
    album = value;
    return this;
  }

  public MediaInfoBuilder setGenre(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000010;
    genre = value;
    return this;
  }

  public MediaInfoBuilder setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000020;
    url = value;
    return this;
  }

  public MediaInfoBuilder setDuration(long value) {
    bitField |= 0x00000040;
    duration = value;
    return this;
  }

  public MediaInfoBuilder setSize(long value) {
    bitField |= 0x00000080;
    size = value;
    return this;
  }

  public MediaInfoBuilder setTimestamp(long value) {
    bitField |= 0x00000100;
    timestamp = value;
    return this;
  }

  public MediaInfoBuilder mergeFrom(MediaInfo other) {
    if (other == MediaInfo.getDefaultInstance()) return this;
    if (other.hasTitle()) {
      setTitle(other.getTitle());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasArtist()) {
      setArtist(other.getArtist());
    }
    if (other.hasAlbum()) {
      setAlbum(other.getAlbum());
    }
    if (other.hasGenre()) {
      setGenre(other.getGenre());
    }
    if (other.hasUrl()) {
      setUrl(other.getUrl());
    }
    if (other.hasDuration()) {
      setDuration(other.getDuration());
    }
    if (other.hasSize()) {
      setSize(other.getSize());
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    return this;
  }

  @Override
  public MediaInfoBuilder mergeFrom(d input)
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
          title = input.readBytes();
          break;
        }
        case 16: {
          MediaType value = MediaType.forNumber(input.readEnum());
          if (value != null) {
            bitField |= 0x00000002;
            type = value;
          }
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          artist = input.readBytes();
          break;
        }
        case 34: {
          bitField |= 0x00000008;
          album = input.readBytes();
          break;
        }
        case 42: {
          bitField |= 0x00000010;
          genre = input.readBytes();
          break;
        }
        case 50: {
          bitField |= 0x00000020;
          url = input.readBytes();
          break;
        }
        case 56: {
          bitField |= 0x00000040;
          duration = input.readInt64();
          break;
        }
        case 64: {
          bitField |= 0x00000080;
          size = input.readInt64();
          break;
        }
        case 72: {
          bitField |= 0x00000100;
          timestamp = input.readInt64();
          break;
        }
      }
    }
  }

  public MediaInfo buildPartial() {
    MediaInfo result = new MediaInfo(this);
    result.title = title;
    result.type = type;
    result.artist = artist;
    result.album = album;
    result.genre = genre;
    result.url = url;
    result.duration = duration;
    result.size = size;
    result.timestamp = timestamp;
    result.bitField = bitField;
    return result;
  }

  public MediaInfo build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public MediaInfo buildParsed() throws InvalidProtocolBufferException {
    MediaInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
