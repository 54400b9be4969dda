/*
 * Collects an optional header MediaItem and a list of ServiceStatus items for a ValueList, from
 * setters, from another ValueList or from protobuf wire input. A header that arrives more than
 * once is merged field by field into the one already held, while items only accumulate.
 * buildPartial snapshots both into a new ValueList, and build adds the required-field check.
 */
package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds ValueList. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class ValueListBuilder extends i {
  private ValueListBuilder() {}

  public static ValueListBuilder create() {
    return new ValueListBuilder();
  }

  private int bitField;
  /**
   * Starts as the shared default, which mergeHeader treats like having no header at all.
   */
  private MediaItem header = MediaItem.getDefaultInstance();
  private List items = new ArrayList();

  public ValueListBuilder setHeader(MediaItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    header = value;
    return this;
  }

  /**
   * When a real header is already held, fields set in value win and fields found only in the old
   * header survive; otherwise value replaces it outright.
   */
  private ValueListBuilder mergeHeader(MediaItem value) {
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

  public ValueListBuilder addItems(ServiceStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    items.add(value);
    return this;
  }

  public ValueListBuilder mergeFrom(ValueList other) {
    if (other == ValueList.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    // Appends, so merging the same list twice doubles its items; it reads the field directly
    // rather than through an accessor.
    items.addAll(other.items);
    return this;
  }

  @Override
  public ValueListBuilder mergeFrom(d input)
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
        // Tag 10 is field 1, length-delimited; parsing starts from the held header when bit 0x1 is
        // set, so a repeated header merges into it.
        case 10: {
          MediaItemBuilder subBuilder = MediaItem.newBuilder();
          if ((bitField & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(header);
          }
          input.readMessage(subBuilder);
          setHeader(subBuilder.buildPartial());
          break;
        }
        // Tag 18 is field 2, and each occurrence adds one item.
        case 18: {
          ServiceStatusBuilder subBuilder = ServiceStatus.newBuilder();
          input.readMessage(subBuilder);
          items.add(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public ValueList buildPartial() {
    ValueList result = new ValueList(this);
    result.header = header;
    // Copied and wrapped, so later addItems calls on this builder do not change a built ValueList,
    // and callers cannot modify its list.
    result.items = Collections.unmodifiableList(new ArrayList(items));
    result.bits = bitField;
    return result;
  }

  public ValueList build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public ValueList buildParsed() throws InvalidProtocolBufferException {
    ValueList result = buildPartial();
    if (!result.checkInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
