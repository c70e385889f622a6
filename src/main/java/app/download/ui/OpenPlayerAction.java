/*
 * A completion callback, handed to AdManager.showInterstitial by OpenVideoCallback, that launches
 * PlayerActivity for a completed video. It passes the bucket's video path as url, the tapped
 * position, the JSON video list, and a flag that enables sharing. The activity is started from the
 * fragment.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class OpenPlayerAction implements app.media.CompletionCallback {
    public final Activity activity;
    public final VideoDetailsBucket bucket;
    public final int position;
    public final String videoList;
    public final CompletedFragment fragment;

    public OpenPlayerAction(Activity activity, VideoDetailsBucket videoDetailsBucket, int position, String videoList, CompletedFragment completedFragment) {
        this.activity = activity;
        this.bucket = videoDetailsBucket;
        this.position = position;
        this.videoList = videoList;
        this.fragment = completedFragment;
    }

    @Override
    public final void onFinished() {
        Intent intent = new Intent(this.activity, PlayerActivity.class);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        // A null bucket puts a null url extra instead of failing.
        intent.putExtra("url", videoDetailsBucket != null ? videoDetailsBucket.getVideoPath() : null);
        // On this path the id extra is always an empty string.
        intent.putExtra("id", "");
        intent.putExtra("position", this.position);
        intent.putExtra("list", this.videoList);
        intent.putExtra("show_share", true);
        this.fragment.startActivity(intent);
    }
}
