/*
 * Turns a multiple-permission result into either the sheet's next step or another prompt. Access
 * counts as granted when any one of three sets is fully granted: both media read permissions, the
 * user-selected media permission alone, or both external-storage permissions. Otherwise the dialog
 * appears only while the sheet is attached and its activity is neither finishing nor destroyed.
 */
package app.download;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.Map;

import app.dialogs.DialogUtils;

/**
 * Storage permission result of the download sheets, with the sheet picked by kind: 0 is
 * FbVideoSheet (collects the selected videos), 1 is VideoSelectionSheet (starts the batch). When
 * no permission set is granted, the permission dialog is shown; its answer asks again.
 */
public final class TrustAllTrustManager implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Fragment sheet;

    public TrustAllTrustManager(int kind, Fragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // A missing key reads as null and so as not granted. For example, images granted with
        // video refused still passes when READ_MEDIA_VISUAL_USER_SELECTED is true.
        boolean granted = (Boolean.TRUE.equals(result.get("android.permission.READ_MEDIA_IMAGES")) && Boolean.TRUE.equals(result.get("android.permission.READ_MEDIA_VIDEO")))
                || Boolean.TRUE.equals(result.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
                || (Boolean.TRUE.equals(result.get("android.permission.READ_EXTERNAL_STORAGE")) && Boolean.TRUE.equals(result.get("android.permission.WRITE_EXTERNAL_STORAGE")));
        if (granted) {
            if (this.kind == 0) {
                ((FbVideoSheet) this.sheet).collectSelectedVideos();
            } else {
                ((VideoSelectionSheet) this.sheet).startBatchDownload();
            }
            return;
        }
        Activity activity = this.sheet.getActivity();
        if (activity != null && this.sheet.isAdded() && !this.sheet.isDetached()) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (this.kind == 0) {
                        DialogUtils.showPermissionDialog(activity, new ResultCallback((FbVideoSheet) this.sheet, 0));
                    } else {
                        DialogUtils.showPermissionDialog(activity, new VideoListObserver((VideoSelectionSheet) this.sheet, 0));
                    }
                }
            } catch (Exception e) {
                // A failure while opening the dialog is printed and swallowed, so this callback
                // does not throw.
                e.printStackTrace();
            }
        }
    }
}
