/*
 * Assembles a SessionRecord from two nested messages, a MediaItem header and an AppSession details
 * part, each tracked by a presence bit. setHeader and setDetails replace the held message. Merging
 * from another SessionRecord, or reading the same field again from the wire, instead combines the
 * new nested message with the one already held. buildPartial hands the current values and mask to
 * a new SessionRecord, and build adds the record's initialization check.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds SessionRecord. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class SessionRecordBuilder extends i {
  private SessionRecordBuilder() {}

  public static SessionRecordBuilder create() {
    return new SessionRecordBuilder();
  }

  /**
   * Bit 0x1 marks header and 0x2 marks details. The bits decide whether a later merge combines
   * with the held message or simply replaces it.
   */
  private int bitField;
  private MediaItem header = MediaItem.getDefaultInstance();
  private AppSession details = AppSession.getDefaultInstance();

  public SessionRecordBuilder setHeader(MediaItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    header = value;
    return this;
  }

  /**
   * If a header was set and is not the default instance, the stored header and then value are fed
   * through a fresh MediaItem builder and the partial result is kept. Otherwise value is stored as
   * is. Either way the bit ends up set, even when value is the default instance.
   */
  private SessionRecordBuilder mergeHeader(MediaItem value) {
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

  public SessionRecordBuilder setDetails(AppSession value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    details = value;
    return this;
  }

  /**
   * Same combine-or-replace rule as mergeHeader, applied to the AppSession field and bit 0x2.
   */
  private SessionRecordBuilder mergeDetails(AppSession value) {
    if (((bitField & 0x00000002) == 0x00000002) &&
        details != AppSession.getDefaultInstance()) {
      details =
        AppSession.newBuilder().mergeFrom(details).mergeFrom(value).buildPartial();
    } else {
      details = value;
    }
    bitField |= 0x00000002;
    return this;
  }

  public SessionRecordBuilder mergeFrom(SessionRecord other) {
    if (other == SessionRecord.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasDetails()) {
      mergeDetails(other.getDetails());
    }
    return this;
  }

  /**
   * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. For each, the sub-builder is
   * seeded with the held message when its bit is set. Repeated occurrences on the wire therefore
   * merge into one message instead of the last one replacing the others.
   */
  @Override
  public SessionRecordBuilder mergeFrom(d input)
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
          AppSessionBuilder subBuilder = AppSession.newBuilder();
          if ((bitField & 0x00000002) == 0x00000002) {
            subBuilder.mergeFrom(details);
          }
          input.readMessage(subBuilder);
          setDetails(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  /**
   * No required-field check happens here. The nested messages are passed by reference, not
   * rebuilt.
   */
  public SessionRecord buildPartial() {
    SessionRecord result = new SessionRecord(this);
    result.header = header;
    result.details = details;
    result.bits = bitField;
    return result;
  }

  public SessionRecord build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public SessionRecord buildParsed() throws InvalidProtocolBufferException {
    SessionRecord result = buildPartial();
    if (!result.checkInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
