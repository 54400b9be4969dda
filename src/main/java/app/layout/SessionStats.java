package app.layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * One message with a required header and optional scalar fields whose presence is tracked in bits.
 * The repeated entries and items lists have no presence bit.
 */
public final class SessionStats extends com.google.b.h {
        // Use SessionStats.newBuilder() to construct.
        SessionStats(SessionStatsBuilder builder) {
                super(builder);
        }

        /**
         * Used only for the default instance. It leaves every field unset until initFields runs.
         */
        private SessionStats(boolean noInit) {}

        private static final SessionStats defaultInstance;

        public static SessionStats getDefaultInstance() {
                return defaultInstance;
        }


        public static SessionStatsBuilder newBuilder() {
                return SessionStatsBuilder.create();
        }

        /**
         * Cache for checkInitialized: -1 means not yet computed, 0 means false and 1 means true.
         * Once set, the cached value is returned without rechecking.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * A missing header fails the check even though initFields gives header a default instance,
         * because hasHeader reads the bit, not the field. Each item must also pass, and an empty
         * items list passes.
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
                // Bit 0x1 marks the header, and each optional field below takes the next bit, up
                // to 0x40000 for details. For example, bits = 0x5 means header and startTime are
                // set.
                return (bits & 0x00000001) == 0x00000001;
        }

        MediaItem header;

        public MediaItem getHeader() {
                return header;
        }

        public boolean hasType() {
                return (bits & 0x00000002) == 0x00000002;
        }

        int type;

        public int getType() {
                return type;
        }

        /**
         * Returns the live list, not a copy. On the default instance it is
         * Collections.emptyList(), so adding to it throws UnsupportedOperationException.
         */
        public List getEntriesList() {
                return entries;
        }

        public int getEntries(int index) {
                // Each element is cast to Integer and unboxed. A null element throws
                // NullPointerException, and any other type throws ClassCastException.
                return (Integer) entries.get(index);
        }

        public int getEntriesCount() {
                return entries.size();
        }

        List entries;

        public boolean hasStartTime() {
                return (bits & 0x00000004) == 0x00000004;
        }

        long startTime;

        public long getStartTime() {
                return startTime;
        }

        public boolean hasEndTime() {
                return (bits & 0x00000008) == 0x00000008;
        }

        long endTime;

        public long getEndTime() {
                return endTime;
        }

        public boolean hasLastSeen() {
                return (bits & 0x00000010) == 0x00000010;
        }

        long lastSeen;

        public long getLastSeen() {
                return lastSeen;
        }

        public boolean hasIdleTime() {
                return (bits & 0x00000020) == 0x00000020;
        }

        long idleTime;

        public long getIdleTime() {
                return idleTime;
        }

        public boolean hasFlags() {
                return (bits & 0x00000040) == 0x00000040;
        }

        int flags;

        public int getFlags() {
                return flags;
        }

        public boolean hasPriority() {
                return (bits & 0x00000080) == 0x00000080;
        }

        int priority;

        public int getPriority() {
                return priority;
        }

        public boolean hasBytesIn() {
                return (bits & 0x00000100) == 0x00000100;
        }

        long bytesIn;

        public long getBytesIn() {
                return bytesIn;
        }

        public boolean hasBytesOut() {
                return (bits & 0x00000200) == 0x00000200;
        }

        long bytesOut;

        public long getBytesOut() {
                return bytesOut;
        }

        public boolean hasPacketsIn() {
                return (bits & 0x00000400) == 0x00000400;
        }

        long packetsIn;

        public long getPacketsIn() {
                return packetsIn;
        }

        public boolean hasPacketsOut() {
                return (bits & 0x00000800) == 0x00000800;
        }

        long packetsOut;

        public long getPacketsOut() {
                return packetsOut;
        }

        public boolean hasErrors() {
                return (bits & 0x00001000) == 0x00001000;
        }

        long errors;

        public long getErrors() {
                return errors;
        }

        public boolean hasDrops() {
                return (bits & 0x00002000) == 0x00002000;
        }

        long drops;

        public long getDrops() {
                return drops;
        }

        public boolean hasRetries() {
                return (bits & 0x00004000) == 0x00004000;
        }

        int retries;

        public int getRetries() {
                return retries;
        }

        public boolean hasCode() {
                return (bits & 0x00008000) == 0x00008000;
        }

        int code;

        public int getCode() {
                return code;
        }

        public boolean hasLevel() {
                return (bits & 0x00010000) == 0x00010000;
        }

        int level;

        public int getLevel() {
                return level;
        }

        public boolean hasElapsed() {
                return (bits & 0x00020000) == 0x00020000;
        }

        long elapsed;

        public long getElapsed() {
                return elapsed;
        }

        public StatsItem getItem(int index) {
                // Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
                return (StatsItem) items.get(index);
        }

        public int getItemsCount() {
                return items.size();
        }

        List items;

        public boolean hasDetails() {
                return (bits & 0x00040000) == 0x00040000;
        }

        UsageStatsMessage details;

        public UsageStatsMessage getDetails() {
                return details;
        }

        /**
         * Sets every field to its default, so getters on the default instance never return null
         * and both lists are empty. bits stays 0, so every has method reports false.
         */
        private void initFields() {

                header = MediaItem.getDefaultInstance();
                type = 0;
                entries = Collections.emptyList();
                startTime = 0L;
                endTime = 0L;
                lastSeen = 0L;
                idleTime = 0L;
                flags = 0;
                priority = 0;
                bytesIn = 0L;
                bytesOut = 0L;
                packetsIn = 0L;
                packetsOut = 0L;
                errors = 0L;
                drops = 0L;
                retries = 0;
                code = 0;
                level = 0;
                elapsed = 0L;
                items = Collections.emptyList();
                details = UsageStatsMessage.getDefaultInstance();

        }
        /**
         * -1 means not yet computed. Nothing in this class resets it, so the size is worked out
         * once.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums every present field and every entry and item, then caches the total. Keep the same
         * fields, numbers and conditions here and in writeTo() so the two stay in step.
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

                        size += com.google.b.e.computeInt32Size(2, type);

                }

                {

                        // entries has no presence bit. An empty list adds 0; otherwise every
                        // element counts.
                        int dataSize = 0;

                        for (int i = 0; i < entries.size(); i++) {

                                dataSize += com.google.b.e

                                        .computeInt32SizeNoTag(((Integer) entries.get(i)).intValue());

                        }

                        size += dataSize;

                        // Adds 1 per element, matching the per-element write under number 3 in
                        // writeTo(). For example, three entries whose data sizes total 5 give 5 + 3 = 8.
                        size += 1 * getEntriesList().size();

                }

                if ((bits & 0x00000004) == 0x00000004) {

                        size += com.google.b.e.computeInt64Size(4, startTime);

                }

                if ((bits & 0x00000008) == 0x00000008) {

                        size += com.google.b.e.computeInt64Size(5, endTime);

                }

                if ((bits & 0x00000010) == 0x00000010) {

                        size += com.google.b.e.computeInt64Size(6, lastSeen);

                }

                if ((bits & 0x00000020) == 0x00000020) {

                        size += com.google.b.e.computeInt64Size(7, idleTime);

                }

                if ((bits & 0x00000040) == 0x00000040) {

                        size += com.google.b.e.computeInt32Size(8, flags);

                }

                if ((bits & 0x00000080) == 0x00000080) {

                        size += com.google.b.e.computeInt32Size(9, priority);

                }

                if ((bits & 0x00000100) == 0x00000100) {

                        size += com.google.b.e.computeInt64Size(10, bytesIn);

                }

                if ((bits & 0x00000200) == 0x00000200) {

                        size += com.google.b.e.computeInt64Size(11, bytesOut);

                }

                if ((bits & 0x00000400) == 0x00000400) {

                        size += com.google.b.e.computeInt64Size(12, packetsIn);

                }

                if ((bits & 0x00000800) == 0x00000800) {

                        size += com.google.b.e.computeInt64Size(13, packetsOut);

                }

                if ((bits & 0x00001000) == 0x00001000) {

                        size += com.google.b.e.computeInt64Size(14, errors);

                }

                if ((bits & 0x00002000) == 0x00002000) {

                        size += com.google.b.e.computeInt64Size(15, drops);

                }

                if ((bits & 0x00004000) == 0x00004000) {

                        size += com.google.b.e.computeInt32Size(16, retries);

                }

                if ((bits & 0x00008000) == 0x00008000) {

                        size += com.google.b.e.computeInt32Size(17, code);

                }

                if ((bits & 0x00010000) == 0x00010000) {

                        size += com.google.b.e.computeInt32Size(18, level);

                }

                if ((bits & 0x00020000) == 0x00020000) {

                        size += com.google.b.e.computeInt64Size(19, elapsed);

                }

                // items are counted one by one under number 20 with no presence bit, so an empty
                // list adds nothing.
                for (int i = 0; i < items.size(); i++) {

                        size += com.google.b.e

                                .computeMessageSize(20, (com.google.b.m) items.get(i));

                }

                if ((bits & 0x00040000) == 0x00040000) {

                        size += com.google.b.e.computeMessageSize(21, details);

                }

                memoizedSerializedSize = size;

                return size;

        }

        /**
         * Writes fields in ascending number order, 1 to 21, each only when its bit is set. entries
         * and items are written once for every element.
         */
        @Override
        public void writeTo(com.google.b.e output)

                        throws IOException {

                // Called for its side effect. The return value is ignored, but the size is cached
                // before any field is written.
                getSerializedSize();

                if ((bits & 0x00000001) == 0x00000001) {

                        output.writeMessage(1, header);

                }

                if ((bits & 0x00000002) == 0x00000002) {

                        output.writeInt32(2, type);

                }

                for (int i = 0; i < entries.size(); i++) {

                        output.writeInt32(3, ((Integer) entries.get(i)).intValue());

                }

                if ((bits & 0x00000004) == 0x00000004) {

                        output.writeInt64(4, startTime);

                }

                if ((bits & 0x00000008) == 0x00000008) {

                        output.writeInt64(5, endTime);

                }

                if ((bits & 0x00000010) == 0x00000010) {

                        output.writeInt64(6, lastSeen);

                }

                if ((bits & 0x00000020) == 0x00000020) {

                        output.writeInt64(7, idleTime);

                }

                if ((bits & 0x00000040) == 0x00000040) {

                        output.writeInt32(8, flags);

                }

                if ((bits & 0x00000080) == 0x00000080) {

                        output.writeInt32(9, priority);

                }

                if ((bits & 0x00000100) == 0x00000100) {

                        output.writeInt64(10, bytesIn);

                }

                if ((bits & 0x00000200) == 0x00000200) {

                        output.writeInt64(11, bytesOut);

                }

                if ((bits & 0x00000400) == 0x00000400) {

                        output.writeInt64(12, packetsIn);

                }

                if ((bits & 0x00000800) == 0x00000800) {

                        output.writeInt64(13, packetsOut);

                }

                if ((bits & 0x00001000) == 0x00001000) {

                        output.writeInt64(14, errors);

                }

                if ((bits & 0x00002000) == 0x00002000) {

                        output.writeInt64(15, drops);

                }

                if ((bits & 0x00004000) == 0x00004000) {

                        output.writeInt32(16, retries);

                }

                if ((bits & 0x00008000) == 0x00008000) {

                        output.writeInt32(17, code);

                }

                if ((bits & 0x00010000) == 0x00010000) {

                        output.writeInt32(18, level);

                }

                if ((bits & 0x00020000) == 0x00020000) {

                        output.writeInt64(19, elapsed);

                }

                for (int i = 0; i < items.size(); i++) {

                        output.writeMessage(20, (com.google.b.m) items.get(i));

                }

                if ((bits & 0x00040000) == 0x00040000) {

                        output.writeMessage(21, details);

                }

        }

        static {
                // Built through the constructor that skips setup, then filled by initFields, so
                // the shared default holds all defaults and bits of 0.
                defaultInstance = new SessionStats(true);
                defaultInstance.initFields();
        }

        public static SessionStats parseFrom(InputStream inputStream)

                        throws com.google.protobuf.InvalidProtocolBufferException {

                return ((SessionStatsBuilder) newBuilder().mergeFrom(inputStream)).buildParsed();

        }

        // Presence flags of the optional fields
        int bits;

}
