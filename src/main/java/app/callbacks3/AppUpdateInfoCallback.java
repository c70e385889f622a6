/*
 * Handles a Play Core AppUpdateInfo result for MainActivity. When availability is 2 and the chosen
 * update type is allowed, it starts the update flow; otherwise install status 11 brings up the
 * install snackbar. kind picks the update type: kind 0 uses type 0, and any other kind uses type
 * 1. The same number goes to both isUpdateTypeAllowed and startUpdateFlow, so the check and the
 * flow agree. invoke returns Unit so the object can stand in for a Kotlin lambda.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateInfoCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public AppUpdateInfoCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        int i = this.kind;
        // Throws ClassCastException if invoked with anything other than an AppUpdateInfo.
        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;
        switch (i) {
            case 0: {
                boolean startupDone = MainActivity.isStartupDone;
                Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                // Example: availability 2 with the type disallowed falls through to the status
                // check, so status 11 still shows the snackbar; any other status does nothing.
                if (appUpdateInfo.updateAvailability() != 2 || !appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
                    if (appUpdateInfo.installStatus() == 11) {
                        mainActivity.showInstallSnackbar();
                    }
                } else {
                    mainActivity.startUpdateFlow(appUpdateInfo, 0);
                }
                break;
            }
            default: {
                boolean startupDone = MainActivity.isStartupDone;
                Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                if (appUpdateInfo.updateAvailability() != 2 || !appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {
                    if (appUpdateInfo.installStatus() == 11) {
                        mainActivity.showInstallSnackbar();
                    }
                } else {
                    mainActivity.startUpdateFlow(appUpdateInfo, 1);
                }
                break;
            }
        }
        return unit;
    }
}
