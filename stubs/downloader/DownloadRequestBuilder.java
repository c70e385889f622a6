// Stand-in for the download engine that no registry serves: what Downloader.download(url, dirPath,
// fileName) returns; build() makes the request, to which the caller adds listeners and start()s.
package downloader;

public final class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
