package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

import app.layout.PinLockScreenBinding;
import app.callbacks2.StringUtils;
import json.GsonHelper;
import intrinsics.KotlinIntrinsics;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

/**
 * Opens a clicked status item, or shows an error and launches a cleanup for it when its file is
 * gone. The popup is dismissed on every click.
 */
public final  class VideoItemClickListener implements View.OnClickListener {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket video;
    public final File file;
    public final int position;

    public VideoItemClickListener(PinLockFragment fragment, VideoDetailsBucket video, File file, int position) {
        this.fragment = fragment;
        this.video = video;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PinLockScreenBinding binding1 = fragment.binding;
        if (binding1 != null) {
            // 0 is View.VISIBLE. Clicks do nothing while the list is hidden, apart from dismissing
            // the popup.
            if (binding1.recyclerView.getVisibility() == 0) {
                fragment.skipResume = true;
                // Photos and batches open in the status viewer, everything else in the video player
                if (StringUtils.endsWith(video.getVideoName(), ".jpg", true) || StringUtils.endsWith(video.getVideoName(), ".png", true) || StringUtils.endsWith(video.getVideoName(), ".jpeg", true) || KotlinIntrinsics.areEqual(video.getBatch(), Boolean.TRUE)) {
                    if (file.exists()) {
                        Intent intent = new Intent(fragment.s(), ShowWhatsappData.class);
                        intent.putExtra("position", position);
                        intent.putExtra("type", "private");
                        fragment.g0(intent);
                    } else {
                        String path = video.getVideoPath();
                        // "/a/b/c.jpg" gives "/a/b". A path with no "/" is shown whole.
                        String internalPath = StringUtils.substringBeforeLast(path, "/", path);
                        String message = "Cannot open, Image not found in ".concat(internalPath);

                        Context context1 = fragment.a0();
                        KotlinIntrinsics.checkNotNullParameter(message, "message");
                        Toast.makeText(context1, message, 0).show();
                        // The cleanup runs on the IO dispatcher after the toast has been shown.
                        CoroutineLauncher.launch(androidx.lifecycle.V_2.e(fragment), DispatcherHolder.io, new DeleteBucketSuspend(fragment, video, null), 2);
                    }

                } else if (file.exists()) {
                    // The whole item list travels as JSON in the "list" extra, next to the clicked
                    // position.
                    String listString = new GsonHelper().toJson(fragment.items);

                    Intent intent = new Intent(fragment.s(), PlayerActivity.class);
                    intent.putExtra("url", video.getVideoPath());
                    intent.putExtra("id", "");
                    intent.putExtra("position", position);
                    intent.putExtra("list", listString);
                    intent.putExtra("show_share", false);
                    fragment.g0(intent);
                } else {
                    String path = video.getVideoPath();
                    String internalPath = StringUtils.substringBeforeLast(path, "/", path);
                    String message = "Cannot open, video not found in ".concat(internalPath);
                    Context context = fragment.a0();
                    KotlinIntrinsics.checkNotNullParameter(message, "message");
                    Toast.makeText(context, message, 0).show();
                    CoroutineLauncher.launch(androidx.lifecycle.V_2.e(fragment), DispatcherHolder.io, new RemoveVideoBucketSuspend(fragment, video, null), 2);
                }
            }
        }
        // Runs on every click, including when binding is null or the list is hidden.
        PopupWindow popupWindow1 = fragment.popupWindow;
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }
}
