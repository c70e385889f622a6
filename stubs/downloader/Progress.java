// Stand-in for the download engine that no registry serves: bytes written so far and the whole
// size (-1 while the server does not say). Callers read the same two numbers under two pairs of
// names (currentBytes/totalBytes and downloaded/total), so both pairs are filled.
package downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;
    public final long downloaded;
    public final long total;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.downloaded = currentBytes;
        this.total = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" + currentBytes + "/" + totalBytes + "}";
    }
}
