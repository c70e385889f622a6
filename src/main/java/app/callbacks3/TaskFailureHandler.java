/*
 * A failure listener for Play services tasks whose mode picks the reaction. Mode 0 ignores the
 * exception and, after 3.5 seconds, runs SplashTask mode 7 on the splash handler; that mode falls
 * to the default branch and calls checkLanguageAndProceed. Mode 1 passes the target and the
 * exception to RemoteConfigManager.a. Other modes fail a TaskCompletionSource with the exception.
 */
package app.callbacks3;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFailureHandler implements OnFailureListener {
    public final int mode;
    public final Object target;

    public TaskFailureHandler(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception e) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
                // Checked only for null; the exception itself does not change what happens next.
                Intrinsics.checkNotNullParameter(e, "it");
                ((ActivitySplash) obj).getHandler().postDelayed(new SplashTask((ActivitySplash) obj, 7), 3500L);
                return;
            case 1:
                RemoteConfigManager.a((RemoteConfigManager) obj, e);
                return;
            // The same exception fails the completion source's task, which reaches anyone awaiting
            // that task.
            default:
                ((com.google.android.gms.tasks.TaskCompletionSource) obj).setException(e);
                return;
        }
    }
}
