package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds FieldList. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class FieldListBuilder extends i {
  private FieldListBuilder() {}

  public static FieldListBuilder create() {
    return new FieldListBuilder();
  }

  private int bitField;
  private MediaItem header = MediaItem.getDefaultInstance();
  private List items = new ArrayList();

  public FieldListBuilder setHeader(MediaItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    header = value;
    return this;
  }

  private FieldListBuilder mergeHeader(MediaItem value) {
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

  public FieldListBuilder addItems(ServiceRecord value) {
    if (value == null) {
      throw new NullPointerException();
    }
    items.add(value);
    return this;
  }

  public FieldListBuilder mergeFrom(FieldList other) {
    if (other == FieldList.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    items.addAll(other.items);
    return this;
  }

  @Override
  public FieldListBuilder mergeFrom(d input)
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
          ServiceRecordBuilder subBuilder = ServiceRecord.newBuilder();
          input.readMessage(subBuilder);
          items.add(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public FieldList buildPartial() {
    FieldList result = new FieldList(this);
    result.header = header;
    result.items = Collections.unmodifiableList(new ArrayList(items));
    result.bits = bitField;
    return result;
  }

  public FieldList build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public FieldList buildParsed() throws InvalidProtocolBufferException {
    FieldList result = buildPartial();
    if (!result.checkInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
