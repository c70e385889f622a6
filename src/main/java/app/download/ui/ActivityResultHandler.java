package app.download.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Permission results of SettingsFragment's two launchers, under the name SettingsFragment
 * registers: the rules are PermissionResultHandler's (kind 0, mediaPermissionLauncher, the
 * download-location row, opens ChangeDownloadLocationActivity; kind 1, folderPickerLauncher, the
 * saved-media row, opens MediaActivity; a denial shows the permission dialog that asks again).
 */
public final class ActivityResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final Object host;
    public final int kind;
    private final PermissionResultHandler handler;

    public ActivityResultHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
        this.handler = new PermissionResultHandler((SettingsFragment) host, kind);
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        this.handler.onActivityResult(result);
    }
}
