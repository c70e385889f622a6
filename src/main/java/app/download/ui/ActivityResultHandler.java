package app.download.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;

/**
 * Permission results of SettingsFragment's two launchers. Both ask for
 * SettingsFragment.getRequiredPermissions(); the screen the row wanted opens only when every
 * permission was granted. Kind 0 (mediaPermissionLauncher, the download-location row) opens
 * ChangeDownloadLocationActivity, kind 1 (folderPickerLauncher, the saved-media row) opens
 * MediaActivity.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final Object host;
    public final int kind;

    public ActivityResultHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        SettingsFragment fragment = (SettingsFragment) this.host;
        // An empty result (request cancelled) grants nothing.
        if (result.isEmpty() || result.containsValue(Boolean.FALSE) || fragment.getActivity() == null) {
            return;
        }
        if (this.kind == 0) {
            fragment.startActivity(new Intent(fragment.requireActivity(), ChangeDownloadLocationActivity.class));
        } else if (this.kind == 1) {
            fragment.startActivity(new Intent(fragment.requireActivity(), MediaActivity.class));
        }
    }
}
