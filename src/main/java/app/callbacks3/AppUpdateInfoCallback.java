package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

/**
 * kind selects the update type passed to k_2.a and startUpdateFlow: 0 for kind 0, 1 for any other
 * kind. The two branches differ only in that number.
 */
public final class AppUpdateInfoCallback implements Ka.l_2 {
    public final int kind;
    public final MainActivity activity;

    public AppUpdateInfoCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        wa.l_2 unit = wa.l_2.a;
        MainActivity mainActivity = this.activity;
        int i = this.kind;
        com.google.android.play.core.appupdate.a appUpdateInfo = (com.google.android.play.core.appupdate.a) obj;
        switch (i) {
            case 0: {
                boolean startupDone = MainActivity.isStartupDone;
                La.j.e(appUpdateInfo, "appUpdateInfo");
                // The update flow starts only when a equals 2 and a(...) returns non-null for that
                // type. Otherwise b equal to 11 shows the install snackbar, and any other b does
                // nothing.
                if (appUpdateInfo.a != 2 || appUpdateInfo.a(com.google.android.play.core.appupdate.k_2.a(0)) == null) {
                    if (appUpdateInfo.b == 11) {
                        mainActivity.showInstallSnackbar();
                    }
                } else {
                    mainActivity.startUpdateFlow(appUpdateInfo, 0);
                }
                break;
            }
            default: {
                boolean startupDone = MainActivity.isStartupDone;
                La.j.e(appUpdateInfo, "appUpdateInfo");
                if (appUpdateInfo.a != 2 || appUpdateInfo.a(com.google.android.play.core.appupdate.k_2.a(1)) == null) {
                    if (appUpdateInfo.b == 11) {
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
