package app.layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * A required header with a repeated list of ServiceRecord items. The items carry no presence bit.
 */
public final class FieldList extends com.google.b.h {
        // Use FieldList.newBuilder() to construct.
        FieldList(FieldListBuilder builder) {
                super(builder);
        }

        private FieldList(boolean noInit) {}

        private static final FieldList defaultInstance;

        public static FieldList getDefaultInstance() {
                return defaultInstance;
        }


        public static FieldListBuilder newBuilder() {
                return FieldListBuilder.create();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean checkInitialized() {
                byte isInitialized = memoizedIsInitialized;

                if (isInitialized != -1)
                        return isInitialized == 1;

                // Fails when the header bit is clear, even though a default header is present.
                // Then each item is checked with computeIsInitialized, and an empty list passes.
                // The result is cached.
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
         * Returns the live list, not a copy. On the default instance it is an immutable empty
         * list.
         */
        public List getItemsList() {
                return items;
        }

        /**
         * Casts without checking, so a non-ServiceRecord element throws ClassCastException and an
         * out-of-range index throws IndexOutOfBoundsException.
         */
        public ServiceRecord getItem(int index) {
                return (ServiceRecord) items.get(index);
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
         * The header goes under number 1, then one entry per item under number 2, in step with
         * writeTo(). Computed once, then cached.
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

                // Only fills the size cache. The result is ignored.
                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                for (int i = 0; i < items.size(); i++) {

                        output.writeMessage(2, (com.google.b.m) items.get(i));

                }

        }

        static {
                defaultInstance = new FieldList(true);
                defaultInstance.initFields();
        }

        public static FieldList parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((FieldListBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
