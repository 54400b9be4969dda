/*
 * Builds a TokenMessage from a MediaItem header and a byte payload, each with a presence bit. When
 * merging from another TokenMessage or reading the header again from the wire, the new header
 * combines with a held non-default header. The payload is replaced each time. buildPartial passes
 * the values and mask on, and build adds the message's initialization check.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds TokenMessage. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class TokenMessageBuilder extends i {
  private TokenMessageBuilder() {}

  public static TokenMessageBuilder create() {
    return new TokenMessageBuilder();
  }

  private int bitField;
  /**
   * Starts as the MediaItem default instance with bit 0x1 clear.
   */
  private MediaItem header = MediaItem.getDefaultInstance();
  /**
   * Empty until set; bit 0x2 records whether it was.
   */
  private com.google.protobuf.ByteString payload = com.google.protobuf.ByteString.EMPTY;

  public TokenMessageBuilder setHeader(MediaItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    header = value;
    return this;
  }

  /**
   * If a header was set and is not the default instance, the held header and then value go through
   * a fresh MediaItem builder. Otherwise value replaces it. The bit is set in both cases.
   */
  private TokenMessageBuilder mergeHeader(MediaItem value) {
    if (((bitField & 0x00000001) == 0x00000001) &&
        header != MediaItem.getDefaultInstance()) {
      header =
        MediaItem.newBuilder().mergeFrom(header).mergeFrom(value).buildPartial();
    } else {
      header = value;
    }
    bitField |= 0x00000001;
    return this;
  }

  public TokenMessageBuilder setPayload(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    payload = value;
    return this;
  }

  public TokenMessageBuilder mergeFrom(TokenMessage other) {
    if (other == TokenMessage.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasPayload()) {
      setPayload(other.getPayload());
    }
    return this;
  }

  /**
   * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. The header sub-builder is
   * seeded with the held header so repeated headers merge, while a repeated payload keeps only the
   * last bytes read.
   */
  @Override
  public TokenMessageBuilder mergeFrom(d input)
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
            subBuilder.mergeFrom(header);
          }
          input.readMessage(subBuilder);
          setHeader(subBuilder.buildPartial());
          break;
        }
        case 18: {
          bitField |= 0x00000002;
          payload = input.readBytes();
          break;
        }
      }
    }
  }

  public TokenMessage buildPartial() {
    TokenMessage result = new TokenMessage(this);
    result.header = header;
    result.payload = payload;
    result.bits = bitField;
    return result;
  }

  public TokenMessage build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public TokenMessage buildParsed() throws InvalidProtocolBufferException {
    TokenMessage result = buildPartial();
    if (!result.checkInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
