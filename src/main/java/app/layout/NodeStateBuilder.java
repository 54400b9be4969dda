package app.layout;

import com.google.b.d;
import com.google.b.i;
import com.google.b.l;
import java.io.IOException;

/**
 * Builds NodeState. Setters set the presence bit of their field, and a(d) reads the wire form.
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
  public NodeStateBuilder a(d input)
      throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.a(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          SessionEvent value = SessionEvent.forNumber(input.d());
          if (value != null) {
            bitField |= 0x00000001;
            status = value;
          }
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          onlineState = input.b();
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

  public NodeState build() throws l {
    return buildParsed();
  }

  /**
   * Throws l when a required field is missing.
   */
  public NodeState buildParsed() throws l {
    NodeState result = buildPartial();
    if (!result.isInitialized()) {
      throw new l("Message missing required fields");
    }
    return result;
  }
}
