/*
 * Click handler for one entry of PinLockFragment's list that opens the entry's file in a viewer
 * chosen by its type. Images and batch entries go to ShowWhatsappData. Other entries go to
 * PlayerActivity together with the whole item list as JSON. When the file is gone, it shows a
 * toast naming the folder and starts a coroutine on the IO dispatcher with the entry. The
 * fragment's popup is dismissed after every click.
 */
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
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final  class VideoItemClickListener implements View.OnClickListener {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket video;
    public final File file;
    /**
     * Index of the entry in the list, handed to the opened activity as "position".
     */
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
            // Nothing opens unless the binding exists and the list view is VISIBLE (0); the popup
            // is still dismissed.
            if (binding1.recyclerView.getVisibility() == 0) {
                // Set before any activity starts, and left true even when the file turns out to be
                // missing.
                fragment.skipResume = true;
                // Photos and batches open in the status viewer, everything else in the video player
                if (StringsKt.endsWith(video.getVideoName(), ".jpg", true) || StringsKt.endsWith(video.getVideoName(), ".png", true) || StringsKt.endsWith(video.getVideoName(), ".jpeg", true) || Intrinsics.areEqual(video.getBatch(), Boolean.TRUE)) {
                    if (file.exists()) {
                        Intent intent = new Intent(fragment.getActivity(), ShowWhatsappData.class);
                        intent.putExtra("position", position);
                        intent.putExtra("type", "private");
                        fragment.startActivity(intent);
                    } else {
                        String path = video.getVideoPath();
                        // The folder is the path up to its last slash, e.g. "/sd/Status/a.jpg"
                        // gives "/sd/Status"; a path with no slash is shown whole.
                        String internalPath = StringsKt.substringBeforeLast(path, "/", path);
                        String message = "Cannot open, Image not found in ".concat(internalPath);

                        Context context1 = fragment.requireActivity();
                        Intrinsics.checkNotNullParameter(message, "message");
                        Toast.makeText(context1, message, 0).show();
                        // DeleteBucketSuspend runs in the fragment's lifecycle scope, so it is
                        // cancelled if that lifecycle is destroyed first.
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteBucketSuspend(fragment, video, null));
                    }

                } else if (file.exists()) {
                    // The full item list goes to the player as a Gson JSON string together with
                    // this entry's position, so the player gets both the list and the starting
                    // index.
                    String listString = new Gson().toJson(fragment.items);

                    Intent intent = new Intent(fragment.getActivity(), PlayerActivity.class);
                    intent.putExtra("url", video.getVideoPath());
                    intent.putExtra("id", "");
                    intent.putExtra("position", position);
                    intent.putExtra("list", listString);
                    intent.putExtra("show_share", false);
                    fragment.startActivity(intent);
                } else {
                    String path = video.getVideoPath();
                    String internalPath = StringsKt.substringBeforeLast(path, "/", path);
                    String message = "Cannot open, video not found in ".concat(internalPath);
                    Context context = fragment.requireActivity();
                    Intrinsics.checkNotNullParameter(message, "message");
                    Toast.makeText(context, message, 0).show();
                    // Same as the missing-image case, but with RemoveVideoBucketSuspend and a
                    // "video" message.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveVideoBucketSuspend(fragment, video, null));
                }
            }
        }
        PopupWindow popupWindow1 = fragment.popupWindow;
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }
}
