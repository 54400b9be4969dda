package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Builds NodeState. Setters set the presence bit of their field, and mergeFrom reads the wire form.
 */
public final class NodeStateBuilder extends i {
  private NodeStateBuilder() {}

  public static NodeStateBuilder create() {
    return new NodeStateBuilder();
  }

  private int bitField;
  private SessionEvent status = SessionEvent.UNKNOWN;
  private int onlineState = 0;

  public NodeStateBuilder setStatus(SessionEvent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    status = value;
    return this;
  }

  public NodeStateBuilder setOnlineState(int value) {
    bitField |= 0x00000002;
    onlineState = value;
    return this;
  }

  public NodeStateBuilder mergeFrom(NodeState other) {
    if (other == NodeState.getDefaultInstance()) return this;
    if (other.hasStatus()) {
      setStatus(other.getStatus());
    }
    if (other.hasOnlineState()) {
      setOnlineState(other.getOnlineState());
    }
    return this;
  }

  @Override
  public NodeStateBuilder mergeFrom(d input)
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
          SessionEvent value = SessionEvent.forNumber(input.readEnum());
          if (value != null) {
            bitField |= 0x00000001;
            status = value;
          }
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          onlineState = input.readInt32();
          break;
        }
      }
    }
  }

  public NodeState buildPartial() {
    NodeState result = new NodeState(this);
    result.status = status;
    result.onlineState = onlineState;
    result.bitField = bitField;
    return result;
  }

  public NodeState build() throws InvalidProtocolBufferException {
    return buildParsed();
  }

  /**
   * Throws InvalidProtocolBufferException when a required field is missing.
   */
  public NodeState buildParsed() throws InvalidProtocolBufferException {
    NodeState result = buildPartial();
    if (!result.isInitialized()) {
      throw new InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }
}
