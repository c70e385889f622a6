/*
 * Callback, invoked with an Activity, that renames a downloaded video on disk to its name without
 * the last extension and records the new paths. One of two AppUtils rename helpers is chosen by
 * API level; on success the view model gets the video's original path and the download's file
 * path, each with its last extension removed, and on failure a short toast is shown. In both cases
 * all of the app's notifications are then cancelled.
 */
package app.download.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.Toast;

import kotlin.text.StringsKt;
import app.download.tasks.DownloadViewModel;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;

public final class MoveVideoAndNotifyAction implements Function1 {

    public final VideoSelectionFragment fragment;

    public final String videoName;

    public final File videoFile;

    public final String originalVideoPath;

    public final int videoId;

    public final int downloadId;

    public MoveVideoAndNotifyAction(VideoSelectionFragment videoSelectionFragment, String str, File file, String str2, int id, int id2) {
        this.fragment = videoSelectionFragment;
        this.videoName = str;
        this.videoFile = file;
        this.originalVideoPath = str2;
        this.videoId = id;
        this.downloadId = id2;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationManager notificationManager;
        Activity activity = (Activity) obj;
        VideoSelectionFragment videoSelectionFragment = this.fragment;
        videoSelectionFragment.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        String videoName = this.videoName;
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        File videoFile = this.videoFile;
        String originalVideoPath = this.originalVideoPath;
        Intrinsics.checkNotNullParameter(originalVideoPath, "originalVideoPath");
        // substringBeforeLast returns the third argument when there is no dot, so "clip.mp4"
        // becomes "clip", "a.b.mp4" becomes "a.b" and "clip" stays "clip".
        String baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean renamed;
        // API level 29 and below use the plain file rename helper; later levels use the media
        // rename helper.
        if (sdkInt <= 29) {
            renamed = AppUtils.renameFileWithExtension(activity, videoFile, baseName, true);
        } else {
            renamed = AppUtils.renameMediaFile(activity, videoFile, baseName);
        }
        if (renamed) {
            // The stored original path loses its final extension too, e.g. "/x/clip.mp4" becomes
            // "/x/clip"; the flag passed is fixed at true.
            videoSelectionFragment.getViewModel().updateOriginalPath(this.videoId, StringsKt.substringBeforeLast(originalVideoPath, ".", originalVideoPath), true);
            DownloadViewModel downloadViewModel = videoSelectionFragment.getViewModel();
            int downloadId = this.downloadId;
            // A File object's path does not change when the file on disk is renamed, so this is
            // still the old path, trimmed of its extension before storing.
            String absolutePath = videoFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            downloadViewModel.updateFilePath(downloadId, StringsKt.substringBeforeLast(absolutePath, ".", absolutePath));
        } else {
            String string = videoSelectionFragment.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, string, 0).show();
        }
        try {
            // From API 26 the typed service lookup is used; older levels look up by name and keep
            // null when the result is not a NotificationManager.
            if (sdkInt >= 26) {
                notificationManager = (NotificationManager) activity.getSystemService(NotificationManager.class);
            } else {
                Object systemService = activity.getSystemService("notification");
                if (systemService instanceof NotificationManager) {
                    notificationManager = (NotificationManager) systemService;
                } else {
                    notificationManager = null;
                }
            }
            if (notificationManager != null) {
                // cancelAll removes every notification this app has posted, not only the one for
                // this download.
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
