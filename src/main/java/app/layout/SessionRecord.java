package app.layout;

import java.io.IOException;
import java.io.InputStream;

/**
 * A required header and an optional AppSession details field, tracked by bits 0x1 and 0x2.
 */
public final class SessionRecord extends com.google.b.h {
        // Use SessionRecord.newBuilder() to construct.
        SessionRecord(SessionRecordBuilder builder) {
                super(builder);
        }

        private SessionRecord(boolean noInit) {}

        private static final SessionRecord defaultInstance;

        public static SessionRecord getDefaultInstance() {
                return defaultInstance;
        }


        public static SessionRecordBuilder newBuilder() {
                return SessionRecordBuilder.create();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean checkInitialized() {
                byte isInitialized = memoizedIsInitialized;

                if (isInitialized != -1)
                        return isInitialized == 1;

                // The header bit must be set. The default header placed by initFields does not
                // satisfy this.
                if (!hasHeader()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                if (!getHeader().isInitialized()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                // details is checked only when its bit is set, so an absent details never fails
                // the check, unlike a missing header.
                if (hasDetails() && !getDetails().isInitialized()) {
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

        public boolean hasDetails() {
                return (bits & 0x00000002) == 0x00000002;
        }

        AppSession details;

        public AppSession getDetails() {
                return details;
        }

        /**
         * Both fields get default instances, so getters on the default message return these
         * defaults, not null. bits stays 0, so both has methods return false.
         */
        private void initFields() {

                header = MediaItem.getDefaultInstance();
                details = AppSession.getDefaultInstance();

        }
        private int memoizedSerializedSize = -1;

        /**
         * Counts the header under number 1 and details under number 2, each only when set. Keep
         * this in step with writeTo(). Cached after the first call.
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

                        size += com.google.b.e.computeMessageSize(2, details);

                }

                memoizedSerializedSize = size;

                return size;

        }

        @Override
        public void writeTo(com.google.b.e output)

                        throws IOException {

                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                if ((bits & 0x00000002) == 0x00000002) {

                        output.writeMessage(2, details);

                }

        }

        static {
                defaultInstance = new SessionRecord(true);
                defaultInstance.initFields();
        }

        public static SessionRecord parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((SessionRecordBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
