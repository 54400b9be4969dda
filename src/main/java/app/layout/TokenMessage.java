package app.layout;

import java.io.IOException;
import java.io.InputStream;

/**
 * A required header and an optional payload, each tracked by its own bit: 0x1 for header and 0x2
 * for payload.
 */
public final class TokenMessage extends com.google.b.h {
        // Use TokenMessage.newBuilder() to construct.
        TokenMessage(TokenMessageBuilder builder) {
                super(builder);
        }

        private TokenMessage(boolean noInit) {}

        private static final TokenMessage defaultInstance;

        public static TokenMessage getDefaultInstance() {
                return defaultInstance;
        }


        public static TokenMessageBuilder newBuilder() {
                return TokenMessageBuilder.create();
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Only the header is checked. payload is optional and adds no condition. The answer is
         * cached after the first call.
         */
        public final boolean checkInitialized() {
                byte isInitialized = memoizedIsInitialized;

                if (isInitialized != -1)
                        return isInitialized == 1;

                if (!hasHeader()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                if (!getHeader().isInitialized()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                memoizedIsInitialized = 1;

                return true;

        }

        public boolean hasHeader() {
                return (bits & 0x00000001) == 0x00000001;
        }

        MediaItem header;

        public MediaItem getHeader() {
                return header;
        }

        public boolean hasPayload() {
                return (bits & 0x00000002) == 0x00000002;
        }

        com.google.protobuf.ByteString payload;

        public com.google.protobuf.ByteString getPayload() {
                return payload;
        }

        private void initFields() {

                header = MediaItem.getDefaultInstance();
                // The default payload is the static field com.google.protobuf.ByteString.EMPTY. hasPayload still
                // reports false until the bit is set.
                payload = com.google.protobuf.ByteString.EMPTY;

        }
        private int memoizedSerializedSize = -1;

        /**
         * Adds header and payload only when their bits are set, so with bits of 0 the size is 0.
         * Must list the same fields and numbers as writeTo().
         */
        @Override
        public int getSerializedSize() {
                int size = memoizedSerializedSize;

                if (size != -1)
                        return size;

                size = 0;

                if ((bits & 0x00000001) == 0x00000001) {

                        size += com.google.b.e.computeMessageSize(1, header);

                }

                if ((bits & 0x00000002) == 0x00000002) {

                        size += com.google.b.e.computeBytesSize(2, payload);

                }

                memoizedSerializedSize = size;

                return size;

        }

        @Override
        public void writeTo(com.google.b.e output)

                        throws IOException {

                // Fills the size cache before any field is written.
                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                if ((bits & 0x00000002) == 0x00000002) {

                        output.writeBytes(2, payload);

                }

        }

        static {
                defaultInstance = new TokenMessage(true);
                defaultInstance.initFields();
        }

        public static TokenMessage parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((TokenMessageBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
