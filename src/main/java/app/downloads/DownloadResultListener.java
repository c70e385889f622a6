package app.downloads;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import app.download.ui.FacebookFragment;
import downloader.LoadCallback;
import downloader.ResultStatus;

/**
 * End of a Facebook story download started by ChoiceAction: on success the saved file is handed
 * to the media scanner so the gallery lists it, and the user is told; on failure the user is told.
 * fragment is the page that started the download.
 */
public final class DownloadResultListener implements LoadCallback {
    public final Activity activity;
    public final String fileName;
    public final FacebookFragment fragment;

    public DownloadResultListener(Activity activity, String fileName, FacebookFragment fragment) {
        this.activity = activity;
        this.fileName = fileName;
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        // Same folder ChoiceAction downloads into.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/", this.fileName);
        MediaScannerConnection.scanFile(this.activity, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(this.activity, renrano.allvideodownloader.hdvideodownloaderapp.R.string.download_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatus(ResultStatus status) {
        Toast.makeText(this.activity, renrano.allvideodownloader.hdvideodownloaderapp.R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
