package app.callbacks3;

import com.google.android.play.core.install.zza;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class InstallStateListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Status 11 shows the install snackbar. Status 4 unregisters the activity's
     * installStateListener. Any other status is ignored.
     */
    public final void onUpdateStateChanged(zza state) {
        MainActivity mainActivity = this.activity;
        boolean startupDone = MainActivity.isStartupDone;
        if (state.a == 11) {
            mainActivity.showInstallSnackbar();
        } else if (state.a == 4) {
            com.google.android.play.core.appupdate.d_2 updateManager = mainActivity.appUpdateManager;
            if (updateManager != null) {
                InstallStateListener installStateListener = mainActivity.installStateListener;
                La.j.b(installStateListener);
                // Removal runs under the manager's lock and then the registry's lock. The listener
                // removed is read from the activity field, not this instance.
                synchronized (updateManager) {
                    com.google.android.play.core.appupdate.c_2 registry = updateManager.b;
                    synchronized (registry) {
                        registry.a_3.z("unregisterListener");
                        registry.d.remove(installStateListener);
                        registry.a();
                    }
                }
            }
        }
    }
}
