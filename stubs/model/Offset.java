// Stand-in for Cloud Firestore's FieldIndex.IndexOffset (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package model;

import com.google.firebase.Timestamp;

import java.util.Comparator;

/** How far index backfilling has got: the read time and key of the last document, and the last mutation batch. */
public final class Offset implements Comparable<Offset> {
    /** A read time of the remote document cache. */
    public static final class ReadTime implements Comparable<ReadTime> {
        public static final ReadTime NONE = new ReadTime(new Timestamp(0, 0));
        public final Timestamp timestamp;

        public ReadTime(Timestamp timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public int compareTo(ReadTime other) {
            return timestamp.compareTo(other.timestamp);
        }
    }

    public static final Offset NONE = new Offset(ReadTime.NONE, new Key(new Member(java.util.Collections.<String>emptyList())), -1);

    /** Orders documents by their offset: read time, then key. */
    public static final Comparator<Document> COMPARATOR = (left, right) -> fromDocument(left).compareTo(fromDocument(right));

    public final ReadTime readTime;
    public final Key documentKey;
    public final int largestBatchId;

    public Offset(ReadTime readTime, Key documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static Offset fromDocument(Document document) {
        return new Offset(document.readTime, document.key, -1);
    }

    @Override
    public int compareTo(Offset other) {
        int byTime = readTime.compareTo(other.readTime);
        if (byTime != 0) {
            return byTime;
        }
        int byKey = documentKey.compareTo(other.documentKey);
        return byKey != 0 ? byKey : Integer.compare(largestBatchId, other.largestBatchId);
    }

    @Override
    public String toString() {
        return "Offset{readTime=" + readTime.timestamp.getSeconds() + "." + readTime.timestamp.getNanoseconds()
                + ", key=" + documentKey + ", batch=" + largestBatchId + "}";
    }
}
