package app.layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * A required header followed by a repeated list of VersionInfo items. Only the header has a
 * presence bit.
 */
public final class RecordList extends com.google.b.h {
        // Use RecordList.newBuilder() to construct.
        RecordList(RecordListBuilder builder) {
                super(builder);
        }

        private RecordList(boolean noInit) {}

        private static final RecordList defaultInstance;

        public static RecordList getDefaultInstance() {
                return defaultInstance;
        }


        public static RecordListBuilder newBuilder() {
                return RecordListBuilder.create();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean checkInitialized() {
                byte isInitialized = memoizedIsInitialized;

                if (isInitialized != -1)
                        return isInitialized == 1;

                // The header bit must be set even though initFields supplies a default header.
                // Every item must then pass its own check, and an empty list passes. The result is
                // cached in memoizedIsInitialized.
                if (!hasHeader()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                if (!getHeader().isInitialized()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItem(i).isInitialized()) {
                                memoizedIsInitialized = 0;

                                return false;
                        }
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

        /**
         * Throws IndexOutOfBoundsException outside 0 to getItemsCount() - 1, and
         * ClassCastException if an element is not a VersionInfo.
         */
        public VersionInfo getItem(int index) {
                return (VersionInfo) items.get(index);
        }

        public int getItemsCount() {
                return items.size();
        }

        List items;

        private void initFields() {

                header = MediaItem.getDefaultInstance();
                items = Collections.emptyList();

        }
        private int memoizedSerializedSize = -1;

        /**
         * The header goes under number 1 and each item under number 2. Keep this in step with writeTo().
         * The value is cached once computed.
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

                for (int i = 0; i < items.size(); i++) {

                        size += com.google.b.e

                                .computeMessageSize(2, (com.google.b.m) items.get(i));

                }

                memoizedSerializedSize = size;

                return size;

        }

        @Override
        public void writeTo(com.google.b.e output)

                        throws IOException {

                // Called only to cache the size before writing. Its result is ignored.
                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                for (int i = 0; i < items.size(); i++) {

                        output.writeMessage(2, (com.google.b.m) items.get(i));

                }

        }

        static {
                defaultInstance = new RecordList(true);
                defaultInstance.initFields();
        }

        public static RecordList parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((RecordListBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
