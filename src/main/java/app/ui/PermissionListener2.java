/*
 * Dexter listener for several permissions at once. On a rationale prompt it continues the request.
 * Once results arrive, mode 0 calls its Function1 with TRUE only when every permission was
 * granted. Other modes capture the ActivityMisaVex view when every permission was granted, and
 * show a dialog pointing to app settings when any permission is permanently denied.
 */
package app.ui;

import android.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.misavex.ui.DialogDismissListener;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Dexter listener. Mode 0 reports to a Function1 target, and every other mode drives an
 * ActivityMisaVex target.
 */
public final class PermissionListener2 implements MultiplePermissionsListener {
    public final int mode;
    public final Object target;

    public PermissionListener2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts a null token and then does nothing; other modes throw through the
                // Kotlin checks if the list or the token is null.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // A null report or any denied permission produces no callback at all, so in mode 0
                // the target is never called with FALSE.
                if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((Function1) obj).invoke(Boolean.TRUE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "multiplePermissionsReport");
                // The granted check and the permanently-denied check are separate ifs, and the
                // dialog path returns right after showing.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                    ((ActivityMisaVex) obj).captureView();
                }
                // A permanently denied permission is no longer offered by the system prompt, so
                // the dialog sends the user to the settings screen.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ActivityMisaVex activityMisaVex = (ActivityMisaVex) obj;
                    int defaultFlag2 = ActivityMisaVex.DEFAULT_FLAG;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityMisaVex);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    // The positive button passes the activity to OpenSettingsClickListener, and
                    // the negative button uses DialogDismissListener in mode 0.
                    builder.setPositiveButton("GOTO SETTINGS", new app.misavex.ui.OpenSettingsClickListener(activityMisaVex));
                    builder.setNegativeButton("Cancel", new DialogDismissListener(0));
                    builder.show();
                    return;
                }
                return;
        }
    }
}
