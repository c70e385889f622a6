/*
 * Carries a tapped row's position, bucket and file to the UI thread, where run either shows a
 * not-found toast or starts one of two screens. Its checks run in a fixed order: fragment
 * attachment first, then file existence, then the choice of screen.
 */
package runnables;

import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Opens a completed download on the UI thread (CompletedFragment.onItemDownloaded posts it).
 * Images (".jpg", ".png", ".jpeg" anywhere in the name) and batch items open the media viewer
 * ShowWhatsappData at their position; anything else opens PlayerActivity on the file's path.
 * A file that no longer exists only shows a toast.
 */
public final class ItemPostRunnable implements Runnable {
    public final int position;
    public final CompletedFragment fragment;
    public final VideoDetailsBucket item;
    public final File file;

    public ItemPostRunnable(int position, CompletedFragment fragment, VideoDetailsBucket item, File file) {
        this.position = position;
        this.fragment = fragment;
        this.item = item;
        this.file = file;
    }

    @Override
    public final void run() {
        // A detached fragment has no activity, and requireActivity below would throw, so a
        // runnable that lands after the fragment left does nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        // A null item reads as an empty name and so counts as neither image nor batch. The test is
        // contains, so "clip.jpg.mp4" still counts as an image.
        String name = item != null ? item.getVideoName() : "";
        String lower = name.toLowerCase();
        boolean isImage = lower.contains(".jpg") || lower.contains(".png") || lower.contains(".jpeg");
        // Boolean.TRUE.equals treats a null batch flag as false.
        boolean isBatch = item != null && Boolean.TRUE.equals(item.getBatch());
        if (file == null || !file.exists()) {
            // The toast names only the last path segment. For "/a/b/c.mp4", lastIndexOf gives 4,
            // so it shows "c.mp4"; a path with no slash gives -1 and shows whole.
            String path = item != null ? item.getVideoPath() : "";
            int notFound = isImage || isBatch ? renrano.allvideodownloader.hdvideodownloaderapp.R.string.image_not_found_in : renrano.allvideodownloader.hdvideodownloaderapp.R.string.video_not_found_in;
            Toast.makeText(fragment.requireActivity(), fragment.getString(notFound, path.substring(path.lastIndexOf('/') + 1)), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if (isImage || isBatch) {
            intent = new Intent(fragment.requireActivity(), ShowWhatsappData.class);
            intent.putExtra("position", position);
            intent.putExtra("type", "download");
        } else {
            intent = new Intent(fragment.requireActivity(), PlayerActivity.class);
            // The item's stored path wins; the File's path is used only when there is no item.
            intent.putExtra("url", item != null ? item.getVideoPath() : file.getPath());
            intent.putExtra("id", "");
            intent.putExtra("position", position);
            intent.putExtra("show_share", true);
        }
        fragment.startActivity(intent);
    }
}
