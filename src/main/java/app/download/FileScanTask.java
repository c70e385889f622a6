package app.download;

/**
 * Main-thread step of VideoOptionsSheet's download, posted by the download jobs and the FFmpeg
 * callback: 1 shows the progress sheet, 2 and 3 switch it to the result view (FFmpeg ended with 0
 * or 255), 4 resets it after a failure, 5 says the file already exists. The work is
 * DownloadStateUpdater's, which uses the same kinds.
 */
public final class FileScanTask implements Runnable {
    public final VideoOptionsSheet sheet;
    public final int kind;

    public FileScanTask(VideoOptionsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        new DownloadStateUpdater(this.sheet, this.kind).run();
    }
}
