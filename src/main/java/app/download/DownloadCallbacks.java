/*
 * Receives two results for one VideoOptionsSheet: the grant map of a permission request and the
 * end of an FFmpeg remux session. A granted set starts the downloads, and a refusal shows the
 * permission dialog if the sheet can still host it. Each session outcome reaches the UI thread as
 * a FileScanTask whose tag follows the return code.
 */
package app.download;

import android.app.Activity;

import app.dialogs.DialogUtils;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

/**
 * Handles the storage permission result and the end of an FFmpeg session for {@link VideoOptionsSheet}.
 */
public final class DownloadCallbacks implements ActivityResultCallback, FFmpegSessionCompleteCallback {

    public final VideoOptionsSheet sheet;

    public DownloadCallbacks(VideoOptionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onActivityResult(Object permissions) {
        // A key absent from the grant map reads as null, and areEqual counts that as not granted.
        Map<String, Boolean> result = (Map<String, Boolean>) permissions;
        Intrinsics.checkNotNullParameter(result, "results");

        VideoOptionsSheet sheet = this.sheet;
        Activity ac;

        // Any fully granted media or storage permission set starts the downloads
        if (Intrinsics.areEqual(result.get("android.permission.READ_MEDIA_IMAGES"), true) && Intrinsics.areEqual(result.get("android.permission.READ_MEDIA_VIDEO"), true)) {
            sheet.startDownloads();
            return;
        }
        if (Intrinsics.areEqual(result.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), true)) {
            sheet.startDownloads();
            return;
        }
        if (Intrinsics.areEqual(result.get("android.permission.READ_EXTERNAL_STORAGE"), true) && Intrinsics.areEqual(result.get("android.permission.WRITE_EXTERNAL_STORAGE"), true)) {
            sheet.startDownloads();
            return;
        }
        // A dialog needs a live window, so it is shown only while the sheet is attached and its
        // activity is neither finishing nor destroyed; otherwise the refusal is dropped.
        if ((ac = sheet.getActivity()) != null && sheet.isAdded() && !sheet.isDetached()) {
            try {
                if (!ac.isFinishing() && !ac.isDestroyed()) {
                    DialogUtils.showPermissionDialog(ac, new VideoListCallback(sheet, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void apply(FFmpegSession session) {
        // FFmpegKit calls this off the UI thread, hence runOnUiThread; 0 is its success code and
        // 255 its cancel code, and a null or any other code takes the last branch.
        ReturnCode result = session.getReturnCode();
        VideoOptionsSheet sheet = this.sheet;
        if (result != null && result.getValue() == 0) {
            sheet.requireActivity().runOnUiThread(new FileScanTask(sheet, 2));
        } else if (result != null && result.getValue() == 255) {
            sheet.requireActivity().runOnUiThread(new FileScanTask(sheet, 3));
        } else {
            sheet.requireActivity().runOnUiThread(new FileScanTask(sheet, 4));
        }
    }
}
