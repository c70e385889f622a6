/*
 * Plays the video named by the "path" extra in a JCVideoPlayerStandard view, and can start a
 * download while a blocking progress dialog is shown. onCreate decides whether the share control
 * is visible, sets up the player with a thumbnail and starts playback. The player is released in
 * onPause and gets the first chance to consume each back press.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import downloader.DownloadRequest;

import tracking.AdCounter;
import base.BaseActivity;
import callback.CallbackAdapter;
import common.ActionClickListener;
import dialog.DialogButtonListener;
import downloader.VideoRequests;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class Activity_VideoPlay extends BaseActivity {

    public static final int UNUSED_FLAG = 0;
    public ProgressDialog progressDialog;

    /**
     * Shows a non-cancelable "please wait" dialog, kept in progressDialog, then builds a download
     * from url, dirPath and fileName and starts it. Start and pause events go to CallbackAdapter
     * instances, progress goes to ResponseCallback and the callback passed to start is a
     * VideoPlayDownloadCallback; both of the latter hold this activity.
     */
    public final void requestVideo(String url, String dirPath, String fileName) {
        ProgressDialog dialog = new ProgressDialog(this);
        this.progressDialog = dialog;
        dialog.setMessage(getString(R.string.please_wait));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        DownloadRequest requestBuilder = VideoRequests.download(url, dirPath, fileName).build();
        requestBuilder.startListener = new CallbackAdapter(17);
        requestBuilder.pauseListener = new CallbackAdapter(18);
        requestBuilder.progressListener = new ResponseCallback(this);
        requestBuilder.start(new VideoPlayDownloadCallback(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.watchvideo_main);
        findViewById(R.id.back_btn).setOnClickListener(new ActionClickListener(10, this));
        try {
            final String stringExtra = getIntent().getStringExtra("path");
            // Paths inside the app's own download folder hide the share control and any other path
            // shows it. A missing extra throws here, and the catch below leaves the rest of the
            // layout as inflated.
            if (stringExtra.contains("All Video Downloader/")) {
                findViewById(R.id.shareVideo).setVisibility(View.GONE);
            } else {
                findViewById(R.id.shareVideo).setVisibility(View.VISIBLE);
            }
            // An empty path shows a toast instead of playing, but the share listener below is
            // still attached.
            if (!TextUtils.isEmpty(stringExtra)) {
                JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
                jCVideoPlayerStandard.setUp(stringExtra, 0, "");
                // The thumbnail is extracted from the file itself and set on the player's
                // thumbnail view before playback starts.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(stringExtra, 1);
                jCVideoPlayerStandard.thumbImageView.setImageBitmap(thumbnail);
                jCVideoPlayerStandard.startVideo();
            } else {
                Toast.makeText(this, (int) R.string.typing_something, 0).show();
            }
            findViewById(R.id.shareVideo).setOnClickListener(new DialogButtonListener(this, 5, stringExtra));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        AdCounter.count++;
        // AdCounter.count rises on every press; the activity handles the press itself only when
        // the player reports it did not consume it.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases all players whenever the activity pauses.
        JCVideoPlayer.releaseAllVideos();
    }
}
