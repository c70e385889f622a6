package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import downloader.Listener;
import downloader.Progress;

/**
 * Progress of the older video screen's download: the progress dialog shows the percentage once the
 * size is known.
 */
public final class ResponseCallback implements Listener {
    public final Activity_VideoPlay activity;

    public ResponseCallback(Activity_VideoPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        if (this.activity.progressDialog == null || progress.totalBytes <= 0) {
            return;
        }
        long percent = progress.currentBytes * 100 / progress.totalBytes;
        this.activity.progressDialog.setMessage(this.activity.getString(
                renrano.allvideodownloader.hdvideodownloaderapp.R.string.please_wait) + " " + percent + "%");
    }
}
