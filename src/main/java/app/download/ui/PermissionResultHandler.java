/*
 * Receives the result map of a multiple-permission request made from SettingsFragment and opens
 * the matching screen once enough media access is granted. requestType 0 leads to
 * ChangeDownloadLocationActivity and any other value to MediaActivity. Access counts as granted
 * when image and video read are both true, or partial visual selection is true, or legacy read and
 * write storage are both true. Otherwise, while the fragment is attached and its activity alive, a
 * permission dialog is shown whose callback is a SettingsCallbackHandler that can launch the
 * request again.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import app.dialogs.DialogUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PermissionResultHandler implements ActivityResultCallback {

    /**
     * 0 selects the download-location path; every other value selects the media path.
     */
    public final int requestType;

    public final SettingsFragment fragment;

    public PermissionResultHandler(SettingsFragment settingsFragment, int type) {
        this.requestType = type;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.requestType) {
            case 0:
                // Keys are permission names and values Boolean grant results; a permission missing
                // from the map yields null, which areEqual treats as not granted.
                Map results = (Map) obj;
                Intrinsics.checkNotNullParameter(results, "results");
                // The three checks run in order; e.g. images true, video false and
                // visual-user-selected true fails the first test and passes the second.
                if (Intrinsics.areEqual(results.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE) && Intrinsics.areEqual(results.get("android.permission.READ_MEDIA_VIDEO"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment = this.fragment;
                    settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), ChangeDownloadLocationActivity.class));
                    return;
                } else if (Intrinsics.areEqual(results.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment2 = this.fragment;
                    settingsFragment2.startActivity(new Intent(settingsFragment2.requireActivity(), ChangeDownloadLocationActivity.class));
                    return;
                } else if (Intrinsics.areEqual(results.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) && Intrinsics.areEqual(results.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment3 = this.fragment;
                    settingsFragment3.startActivity(new Intent(settingsFragment3.requireActivity(), ChangeDownloadLocationActivity.class));
                    return;
                } else {
                    Activity activity = this.fragment.getActivity();
                    // The dialog is shown only while the fragment is added and not detached and
                    // its activity is neither finishing nor destroyed, so it is never attached to
                    // a dead window.
                    if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                // Action 4 makes SettingsCallbackHandler relaunch through
                                // mediaPermissionLauncher when the user agrees.
                                DialogUtils.showPermissionDialog(activity, new SettingsCallbackHandler(this.fragment, 4));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            // Mirrors case 0 but opens MediaActivity and gives the dialog action 3, which
            // relaunches through folderPickerLauncher.
            default:
                Map results2 = (Map) obj;
                Intrinsics.checkNotNullParameter(results2, "results");
                if (Intrinsics.areEqual(results2.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE) && Intrinsics.areEqual(results2.get("android.permission.READ_MEDIA_VIDEO"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment4 = this.fragment;
                    settingsFragment4.startActivity(new Intent(settingsFragment4.requireActivity(), MediaActivity.class));
                    return;
                } else if (Intrinsics.areEqual(results2.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment5 = this.fragment;
                    settingsFragment5.startActivity(new Intent(settingsFragment5.requireActivity(), MediaActivity.class));
                    return;
                } else if (Intrinsics.areEqual(results2.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) && Intrinsics.areEqual(results2.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    SettingsFragment settingsFragment6 = this.fragment;
                    settingsFragment6.startActivity(new Intent(settingsFragment6.requireActivity(), MediaActivity.class));
                    return;
                } else {
                    Activity activity2 = this.fragment.getActivity();
                    if (activity2 != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                        try {
                            if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                                DialogUtils.showPermissionDialog(activity2, new SettingsCallbackHandler(this.fragment, 3));
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
