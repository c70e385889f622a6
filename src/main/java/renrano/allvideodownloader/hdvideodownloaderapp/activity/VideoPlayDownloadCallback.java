package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.widget.Toast;

import downloader.LoadCallback;
import downloader.ResultStatus;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * End of the older video screen's download (requestVideo): the progress dialog closes and a
 * message says whether the file was saved.
 */
public final class VideoPlayDownloadCallback implements LoadCallback {
    public final Activity_VideoPlay activity;

    public VideoPlayDownloadCallback(Activity_VideoPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        dismiss();
        Toast.makeText(this.activity, R.string.download_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatus(ResultStatus status) {
        dismiss();
        Toast.makeText(this.activity, R.string.loading_failed, Toast.LENGTH_SHORT).show();
    }

    private void dismiss() {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
