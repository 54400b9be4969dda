package app.layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * A required header with a repeated list of ServiceStatus items. Only the header has a presence
 * bit.
 */
public final class ValueList extends com.google.b.h {
        // Use ValueList.newBuilder() to construct.
        ValueList(ValueListBuilder builder) {
                super(builder);
        }

        private ValueList(boolean noInit) {}

        private static final ValueList defaultInstance;

        public static ValueList getDefaultInstance() {
                return defaultInstance;
        }


        public static ValueListBuilder newBuilder() {
                return ValueListBuilder.create();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean checkInitialized() {
                byte isInitialized = memoizedIsInitialized;

                if (isInitialized != -1)
                        return isInitialized == 1;

                // The header bit must be set even though initFields puts a default header in
                // place. Each item must then pass computeIsInitialized, and an empty list passes.
                // The outcome is cached.
                if (!hasHeader()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                if (!getHeader().isInitialized()) {
                        memoizedIsInitialized = 0;

                        return false;
                }

                for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItem(i).computeIsInitialized()) {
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
         * Hands out the live list, not a copy. The default instance holds Collections.emptyList(),
         * which rejects changes.
         */
        public List getItemsList() {
                return items;
        }

        /**
         * An unchecked cast: an element of another type throws ClassCastException, and a bad index
         * throws IndexOutOfBoundsException.
         */
        public ServiceStatus getItem(int index) {
                return (ServiceStatus) items.get(index);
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
         * Counts the header under number 1 when set, and every item under number 2. Must match the
         * fields writeTo() writes. Cached after the first call.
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

                // Caches the size before output begins. The return value is unused.
                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                for (int i = 0; i < items.size(); i++) {

                        output.writeMessage(2, (com.google.b.m) items.get(i));

                }

        }

        static {
                defaultInstance = new ValueList(true);
                defaultInstance.initFields();
        }

        public static ValueList parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((ValueListBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
