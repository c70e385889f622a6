package app.video;

import android.app.Activity;

import java.io.File;

import app.download.ui.MoveVideoAndNotifyAction;
import app.download.ui.VideoSelectionFragment;

/**
 * One file of a batch entry being saved out of the private folder (BatchDownloadPoster posts one
 * per file): it runs MoveVideoAndNotifyAction with the fragment's activity, which renames the file
 * and stores the shortened paths of the entry (id) and of the file's row (rowId). Nothing happens
 * once the fragment has no live activity; a failure is printed, not thrown.
 */
public final class VideoRowUpdate implements Runnable {
    public final VideoSelectionFragment fragment;
    public final String videoName;
    public final File file;
    public final String videoPath;
    public final int id;
    public final int rowId;

    public VideoRowUpdate(VideoSelectionFragment fragment, String videoName, File file, String videoPath, int id, int rowId) {
        this.fragment = fragment;
        this.videoName = videoName;
        this.file = file;
        this.videoPath = videoPath;
        this.id = id;
        this.rowId = rowId;
    }

    @Override
    public void run() {
        MoveVideoAndNotifyAction action = new MoveVideoAndNotifyAction(fragment, videoName, file, videoPath, id, rowId);
        Activity activity = fragment.getActivity();
        if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    action.invoke(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
