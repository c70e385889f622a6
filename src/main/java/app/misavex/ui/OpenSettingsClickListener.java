package app.misavex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

/**
 * "GOTO SETTINGS" button of the permission dialog: closes the dialog and opens this app's
 * details page in the system settings, where permanently denied permissions can be granted.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final ActivityMisaVex activity;

    public OpenSettingsClickListener(ActivityMisaVex activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }
}
