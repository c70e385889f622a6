/*
 * Handles a tap on a completed download once an Activity is available. The bucket's name decides
 * the path. Names containing .jpg, .png or .jpeg go to the image viewer through OpenImageAction,
 * and every other name goes to the video player through OpenPlayerAction, each behind
 * AdManager.showInterstitial. When the file is missing, a short toast is shown and the record is
 * removed through CompletedFragment.deleteBucket. Opening a new item marks it seen in the
 * repository.
 */
package app.download.ui;

import android.app.Activity;
import android.widget.Toast;

import app.actions.OpenImageAction;
import app.ui.AdManager;
import app.ui.UrlClassifier;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

public final class OpenVideoCallback implements kotlin.jvm.functions.Function1 {
    public final VideoDetailsBucket bucket;
    public final File file;
    public final CompletedFragment fragment;
    public final int position;

    public OpenVideoCallback(int position, CompletedFragment completedFragment, VideoDetailsBucket videoDetailsBucket, File file) {
        this.bucket = videoDetailsBucket;
        this.file = file;
        this.fragment = completedFragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        Activity activity = (Activity) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "it");
        int bucketId = 0;
        File file = this.file;
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        CompletedFragment completedFragment = this.fragment;
        int position = this.position;
        String videoName;
        String videoName2;
        String videoName3;
        // Anything that is not an image is handled as a video
        if ((videoDetailsBucket == null || (videoName = videoDetailsBucket.getVideoName()) == null || !kotlin.text.StringsKt.contains(videoName, ".jpg", false)) && ((videoDetailsBucket == null || (videoName2 = videoDetailsBucket.getVideoName()) == null || !kotlin.text.StringsKt.contains(videoName2, ".png", false)) && (videoDetailsBucket == null || (videoName3 = videoDetailsBucket.getVideoName()) == null || !kotlin.text.StringsKt.contains(videoName3, ".jpeg", false)))) {
            Boolean batch = videoDetailsBucket != null ? videoDetailsBucket.getBatch() : null;
            Boolean bool = Boolean.TRUE;
            // Batch videos are skipped entirely here: nothing opens and no toast is shown.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(batch, bool)) {
                if (file != null && file.exists()) {
                    List list = UrlClassifier.history;
                    // The player opens only when the shared UrlClassifier.history list is
                    // non-null; that list is serialized to JSON with Gson and passed as the list
                    // extra.
                    if (list != null) {
                        String json = new com.google.gson.Gson().toJson(list);
                        AdManager.showInterstitial(activity, ActivitySplash.adConfigSlot6.getEnableAds(), new OpenPlayerAction(activity, videoDetailsBucket, position, json, completedFragment));
                        // Only an isNewVideo value of Boolean.TRUE triggers markVideoSeen; null or
                        // false leaves the record unchanged.
                        if (videoDetailsBucket != null ? kotlin.jvm.internal.Intrinsics.areEqual(videoDetailsBucket.isNewVideo(), bool) : false) {
                            completedFragment.getViewModel().repository.markVideoSeen(videoDetailsBucket.getId());
                        }
                    }
                } else {
                    StringBuilder builder = new StringBuilder("Cannot open, video not found in ");
                    String videoPath = videoDetailsBucket != null ? videoDetailsBucket.getVideoPath() : null;
                    // The path is trimmed before it is appended, and a null bucket or path appends
                    // the text null.
                    builder.append(videoPath != null ? kotlin.text.StringsKt.trim((CharSequence) videoPath).toString() : null);
                    String message = builder.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                    Toast.makeText(activity, message, 0).show();
                    if (videoDetailsBucket != null) {
                        // With a null bucket the id stays 0, and deleteBucket(0) is called.
                        bucketId = videoDetailsBucket.getId();
                    }
                    completedFragment.deleteBucket(bucketId);
                }
            }
        } else if (file != null && file.exists()) {
            // This image branch is reached only when the name matched, which requires a non-null
            // bucket, so the bucket is used here without null checks.
            AdManager.showInterstitial(activity, ActivitySplash.adConfigSlot6.getEnableAds(), new OpenImageAction(activity, position, completedFragment, 3));
            if (kotlin.jvm.internal.Intrinsics.areEqual(videoDetailsBucket.isNewVideo(), Boolean.TRUE)) {
                completedFragment.getViewModel().repository.markVideoSeen(videoDetailsBucket.getId());
            }
        } else {
            // A missing image gets the same toast-and-delete handling as the video branch, using
            // the trimmed path.
            String message2 = "Cannot open, Image not found in ".concat(kotlin.text.StringsKt.trim((CharSequence) videoDetailsBucket.getVideoPath()).toString());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message2, "message");
            Toast.makeText(activity, message2, 0).show();
            completedFragment.deleteBucket(videoDetailsBucket.getId());
        }
        return kotlin.Unit.INSTANCE;
    }
}
