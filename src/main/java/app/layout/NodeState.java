package app.layout;

import com.google.b.h;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A node's login status (GET_LOGIN_STATUS). status is required; onlineState is 1 while a user is
 * online.
 */
public final class NodeState extends h {
  private static final NodeState DEFAULT_INSTANCE = new NodeState(true);

  int bitField;
  SessionEvent status;
  int onlineState;

  NodeState(NodeStateBuilder builder) {
    super(builder);
  }

  private NodeState(boolean noInit) {}

  public static NodeState getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static NodeStateBuilder newBuilder() {
    return NodeStateBuilder.create();
  }

  public static NodeState parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return ((NodeStateBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();
  }

  private void initFields() {
    status = SessionEvent.UNKNOWN;
    onlineState = 0;
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasStatus()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.b.e output)
                      throws IOException {
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, status.getNumber());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, onlineState);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.b.e
        .computeEnumSize(1, status.getNumber());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.b.e
        .computeInt32Size(2, onlineState);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public boolean hasStatus() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public SessionEvent getStatus() {
    return status;
  }

  public boolean hasOnlineState() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getOnlineState() {
    return onlineState;
  }

  static {
    DEFAULT_INSTANCE.initFields();
  }
}
