// Stand-in for play-services-measurement's queued upload batch (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the caller in this package uses.
package app.analytics;

/** One row of the upload queue: its row id and the bytes to send. */
public final class UploadBatch {
    public final long rowId;
    public final byte[] data;

    public UploadBatch(long rowId, byte[] data) {
        this.rowId = rowId;
        this.data = data;
    }
}
