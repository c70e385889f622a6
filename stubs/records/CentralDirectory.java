// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, okio.internal.EocdRecord) that merged library code here refers to: only the members it calls.
package records;

/** The end-of-central-directory record of a zip: how many entries, where they start, the comment's length. */
public final class CentralDirectory {
    public final long entryCount;
    public final long centralDirectoryOffset;
    public final int commentByteCount;

    public CentralDirectory(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.entryCount = entryCount;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.commentByteCount = commentByteCount;
    }
}
