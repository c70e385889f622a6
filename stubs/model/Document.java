// Stand-in for Cloud Firestore's MutableDocument (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package model;

/** A document as the local cache holds it: its key, when it was read, and whether it exists. */
public final class Document {
    public final Key key;
    public final Offset.ReadTime readTime;
    public final boolean missing;

    public Document(Key key, Offset.ReadTime readTime, boolean missing) {
        this.key = key;
        this.readTime = readTime;
        this.missing = missing;
    }

    /** A document known not to exist (or not yet known), read at no particular time. */
    public static Document newMissing(Key key) {
        return new Document(key, Offset.ReadTime.NONE, true);
    }
}
