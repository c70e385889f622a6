/*
 * Listens for Play Core install-state changes on behalf of MainActivity. Install status 11 shows
 * the install snackbar. Status 4 detaches the activity's stored installStateListener from its
 * appUpdateManager. Other statuses are ignored.
 */
package app.callbacks3;

import com.google.android.play.core.install.InstallState;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onStateUpdate(InstallState state) {
        MainActivity mainActivity = this.activity;
        boolean startupDone = MainActivity.isStartupDone;
        if (state.installStatus() == 11) {
            mainActivity.showInstallSnackbar();
        } else if (state.installStatus() == 4) {
            com.google.android.play.core.appupdate.AppUpdateManager updateManager = mainActivity.appUpdateManager;
            if (updateManager != null) {
                InstallStateListener installStateListener = mainActivity.installStateListener;
                // Throws NullPointerException if the manager exists but the stored listener is
                // null; the unregister runs while holding the manager's lock.
                Intrinsics.checkNotNull(installStateListener);
                synchronized (updateManager) {
                    updateManager.unregisterListener(installStateListener);
                }
            }
        }
    }
}
