// Stand-in for the download engine that no registry serves: the entry point under the name the video
// screen uses; the same as Downloader.download.
package downloader;

public final class VideoRequests {
    private VideoRequests() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return Downloader.download(url, dirPath, fileName);
    }
}
