/*
 * Collects a SessionStats from a nested MediaItem header, seventeen int and long scalars, a
 * repeated int list, a repeated StatsItem list and a nested UsageStatsMessage. The singular fields
 * share one presence mask. The two lists carry no bits and, in this class, only grow: through add
 * calls, through merging another SessionStats, or through repeated wire occurrences. Nested
 * messages merge into what is already held, while scalars are overwritten. buildPartial snapshots
 * the lists into unmodifiable copies, so the builder can keep being used without changing results
 * it has already produced.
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
 * Builds SessionStats. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class SessionStatsBuilder extends i {
  private SessionStatsBuilder() {}

  public static SessionStatsBuilder create() {
    return new SessionStatsBuilder();
  }

  /**
   * Nineteen bits cover the singular fields in declaration order: 0x1 header, 0x2 type, then 0x4
   * startTime up to 0x20000 elapsed, and 0x40000 details. Bit positions skip the repeated fields,
   * so they drift from field numbers. For example, startTime is wire field 4 but uses bit 0x4
   * (index 2), and elapsed is field 19 with bit 0x20000 (index 17).
   */
  private int bitField;
  private MediaItem header = MediaItem.getDefaultInstance();
  private int type = 0;
  /**
   * Raw list of boxed Integer values, kept in the order they were added.
   */
  private List entries = new ArrayList();
  private long startTime = 0L;
  private long endTime = 0L;
  private long lastSeen = 0L;
  private long idleTime = 0L;
  private int flags = 0;
  private int priority = 0;
  private long bytesIn = 0L;
  private long bytesOut = 0L;
  private long packetsIn = 0L;
  private long packetsOut = 0L;
  private long errors = 0L;
  private long drops = 0L;
  private int retries = 0;
  private int code = 0;
  private int level = 0;
  private long elapsed = 0L;
  /**
   * Raw list of StatsItem messages. Parsed items are built with buildPartial, so their own
   * required sessionId is not checked when they are added.
   */
  private List items = new ArrayList();
  private UsageStatsMessage details = UsageStatsMessage.getDefaultInstance();

  public SessionStatsBuilder setHeader(MediaItem value) {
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
  private SessionStatsBuilder mergeHeader(MediaItem value) {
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

  /**
   * Primitive setters need no null check; each one marks its bit and overwrites the value. For
   * example, setType(0) still marks type as present even though 0 is also the starting value.
   */
  public SessionStatsBuilder setType(int value) {
    bitField |= 0x00000002;
    type = value;
    return this;
  }

  /**
   * No presence bit is involved: the list contents alone track this repeated field. Each call
   * appends, so calling addEntries(5) twice gives two entries.
   */
  public SessionStatsBuilder addEntries(int value) {
    entries.add(value);
    return this;
  }

  public SessionStatsBuilder setStartTime(long value) {
    bitField |= 0x00000004;
    startTime = value;
    return this;
  }

  public SessionStatsBuilder setEndTime(long value) {
    bitField |= 0x00000008;
    endTime = value;
    return this;
  }

  public SessionStatsBuilder setLastSeen(long value) {
    bitField |= 0x00000010;
    lastSeen = value;
    return this;
  }

  public SessionStatsBuilder setIdleTime(long value) {
    bitField |= 0x00000020;
    idleTime = value;
    return this;
  }

  public SessionStatsBuilder setFlags(int value) {
    bitField |= 0x00000040;
    flags = value;
    return this;
  }

  public SessionStatsBuilder setPriority(int value) {
    bitField |= 0x00000080;
    priority = value;
    return this;
  }

  public SessionStatsBuilder setBytesIn(long value) {
    bitField |= 0x00000100;
    bytesIn = value;
    return this;
  }

  public SessionStatsBuilder setBytesOut(long value) {
    bitField |= 0x00000200;
    bytesOut = value;
    return this;
  }

  public SessionStatsBuilder setPacketsIn(long value) {
    bitField |= 0x00000400;
    packetsIn = value;
    return this;
  }

  public SessionStatsBuilder setPacketsOut(long value) {
    bitField |= 0x00000800;
    packetsOut = value;
    return this;
  }

  public SessionStatsBuilder setErrors(long value) {
    bitField |= 0x00001000;
    errors = value;
    return this;
  }

  public SessionStatsBuilder setDrops(long value) {
    bitField |= 0x00002000;
    drops = value;
    return this;
  }

  public SessionStatsBuilder setRetries(int value) {
    bitField |= 0x00004000;
    retries = value;
    return this;
  }

  public SessionStatsBuilder setCode(int value) {
    bitField |= 0x00008000;
    code = value;
    return this;
  }

  public SessionStatsBuilder setLevel(int value) {
    bitField |= 0x00010000;
    level = value;
    return this;
  }

  public SessionStatsBuilder setElapsed(long value) {
    bitField |= 0x00020000;
    elapsed = value;
    return this;
  }

  /**
   * Rejects null before appending. Like entries, this list has no presence bit.
   */
  public SessionStatsBuilder addItems(StatsItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    items.add(value);
    return this;
  }

  public SessionStatsBuilder setDetails(UsageStatsMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00040000;
    details = value;
    return this;
  }

  /**
   * Same combine-or-replace rule as mergeHeader, applied to the UsageStatsMessage and bit 0x40000.
   */
  private SessionStatsBuilder mergeDetails(UsageStatsMessage value) {
    if (((bitField & 0x00040000) == 0x00040000) &&
        details != UsageStatsMessage.getDefaultInstance()) {
      details =
        UsageStatsMessage.newBuilder().mergeFrom(details).mergeFrom(value).buildPartial();
    } else {
      details = value;
    }
    bitField |= 0x00040000;
    return this;
  }

  /**
   * Scalars present in other overwrite the held ones, header and details merge, and both lists are
   * appended. For example, merging a record whose entries are [1, 2] into a builder holding [3]
   * gives [3, 1, 2]. The lists of other are read directly through package access.
   */
  public SessionStatsBuilder mergeFrom(SessionStats other) {
    if (other == SessionStats.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    entries.addAll(other.entries);
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasLastSeen()) {
      setLastSeen(other.getLastSeen());
    }
    if (other.hasIdleTime()) {
      setIdleTime(other.getIdleTime());
    }
    if (other.hasFlags()) {
      setFlags(other.getFlags());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasBytesIn()) {
      setBytesIn(other.getBytesIn());
    }
    if (other.hasBytesOut()) {
      setBytesOut(other.getBytesOut());
    }
    if (other.hasPacketsIn()) {
      setPacketsIn(other.getPacketsIn());
    }
    if (other.hasPacketsOut()) {
      setPacketsOut(other.getPacketsOut());
    }
    if (other.hasErrors()) {
      setErrors(other.getErrors());
    }
    if (other.hasDrops()) {
      setDrops(other.getDrops());
    }
    if (other.hasRetries()) {
      setRetries(other.getRetries());
    }
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasElapsed()) {
      setElapsed(other.getElapsed());
    }
    items.addAll(other.items);
    if (other.hasDetails()) {
      mergeDetails(other.getDetails());
    }
    return this;
  }

  /**
   * Dispatches on tag = field << 3 | wire type. Varint tags run from 16 (field 2) to 152 (field
   * 19) in steps of 8, and 10, 162 and 170 are the length-delimited fields 1, 20 and 21. Scalars
   * overwrite, tag 24 appends one int per occurrence, tag 162 appends a new item each time, and
   * header and details merge with their held values. Tag 0, or a field that skipField rejects,
   * ends the loop.
   */
  @Override
  public SessionStatsBuilder mergeFrom(d input)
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
          // Seeding with the held header makes a repeated field 1 on the wire merge into one
          // header rather than keep only the last.
          if ((bitField & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(header);
          }
          input.readMessage(subBuilder);
          setHeader(subBuilder.buildPartial());
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          type = input.readInt32();
          break;
        }
        // Field 3 as a varint. Each occurrence appends exactly one value.
        case 24: {
          entries.add(input.readInt32());
          break;
        }
        case 32: {
          bitField |= 0x00000004;
          startTime = input.readInt64();
          break;
        }
        case 40: {
          bitField |= 0x00000008;
          endTime = input.readInt64();
          break;
        }
        case 48: {
          bitField |= 0x00000010;
          lastSeen = input.readInt64();
          break;
        }
        case 56: {
          bitField |= 0x00000020;
          idleTime = input.readInt64();
          break;
        }
        case 64: {
          bitField |= 0x00000040;
          flags = input.readInt32();
          break;
        }
        case 72: {
          bitField |= 0x00000080;
          priority = input.readInt32();
          break;
        }
        case 80: {
          bitField |= 0x00000100;
          bytesIn = input.readInt64();
          break;
        }
        case 88: {
          bitField |= 0x00000200;
          bytesOut = input.readInt64();
          break;
        }
        case 96: {
          bitField |= 0x00000400;
          packetsIn = input.readInt64();
          break;
        }
        case 104: {
          bitField |= 0x00000800;
          packetsOut = input.readInt64();
          break;
        }
        case 112: {
          bitField |= 0x00001000;
          errors = input.readInt64();
          break;
        }
        case 120: {
          bitField |= 0x00002000;
          drops = input.readInt64();
          break;
        }
        // 16 << 3 | 0 = 128, so from here on each tag value needs two varint bytes on the wire;
        // readTag returns the decoded number either way.
        case 128: {
          bitField |= 0x00004000;
          retries = input.readInt32();
          break;
        }
        case 136: {
          bitField |= 0x00008000;
          code = input.readInt32();
          break;
        }
        case 144: {
          bitField |= 0x00010000;
          level = input.readInt32();
          break;
        }
        case 152: {
          bitField |= 0x00020000;
          elapsed = input.readInt64();
          break;
        }
        case 162: {
          // A fresh builder is used for every occurrence and nothing is seeded, because each
          // occurrence becomes a separate list element.
          StatsItemBuilder subBuilder = StatsItem.newBuilder();
          input.readMessage(subBuilder);
          items.add(subBuilder.buildPartial());
          break;
        }
        case 170: {
          UsageStatsMessageBuilder subBuilder = UsageStatsMessage.newBuilder();
          // As with the header, a repeated field 21 merges into the details already held.
          if ((bitField & 0x00040000) == 0x00040000) {
            subBuilder.mergeFrom(details);
          }
          input.readMessage(subBuilder);
          setDetails(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public SessionStats buildPartial() {
    SessionStats result = new SessionStats(this);
    result.header = header;
    result.type = type;
    // The list is copied before wrapping, so later adds on this builder do not appear in a
    // SessionStats that was already built.
    result.entries = Collections.unmodifiableList(new ArrayList(entries));
    result.startTime = startTime;
    result.endTime = endTime;
    result.lastSeen = lastSeen;
    result.idleTime = idleTime;
    result.flags = flags;
    result.priority = priority;
    result.bytesIn = bytesIn;
    result.bytesOut = bytesOut;
    result.packetsIn = packetsIn;
    result.packetsOut = packetsOut;
    result.errors = errors;
    result.drops = drops;
    result.retries = retries;
    result.code = code;
    result.level = level;
    result.elapsed = elapsed;
    result.items = Collections.unmodifiableList(new ArrayList(items));
    result.details = details;
    // Nested messages and scalars are passed through as held, together with the full nineteen-bit
    // mask.
    result.bits = bitField;
    return result;
  }

  public SessionStats build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public SessionStats buildParsed() throws InvalidProtocolBufferException {
    SessionStats result = buildPartial();
    if (!result.checkInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
