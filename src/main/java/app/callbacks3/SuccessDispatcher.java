/*
 * Adapts a Play services success callback to one of several targets: caseIndex decides how the
 * stored target is cast and which method receives the task result. ActionHandler's case 0 builds
 * one with index 2, so that a Firestore write result reaches a MultiActionCallback on the main
 * thread.
 */
package app.callbacks3;

import com.google.firebase.perf.config.RemoteConfigManager;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import app.callbacks2.MultiActionCallback;
import tasks.ResultConsumer;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int caseIndex;
    public final Object target;

    public SuccessDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    // Forwards the result to the target selected by caseIndex.
    @Override
    public final void onSuccess(Object result) {
        // A target whose type doesn't match the index is only detected here, as a
        // ClassCastException, when the task succeeds.
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                {
                    ((ActionHandler) target).invoke(result);
                    return;
                }
            case 1:
                {
                    ((kotlin.jvm.functions.Function1) target).invoke(result);
                    return;
                }
            case 2:
                {
                    ((MultiActionCallback) target).invoke(result);
                    return;
                }
            // Cases 3 and 4 both hand the result to an AppUpdateInfoCallback.
            case 3:
                {
                    boolean isStartupDone = MainActivity.isStartupDone;
                    ((AppUpdateInfoCallback) target).invoke(result);
                    return;
                }
            case 4:
                {
                    boolean isStartupDone = MainActivity.isStartupDone;
                    ((AppUpdateInfoCallback) target).invoke(result);
                    return;
                }
            case 5:
                // The result is cast to Boolean for the static RemoteConfigManager.b call.
                RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) result);
                return;
            // Every other index, including negative ones, treats the target as a ResultConsumer.
            default:
                ((ResultConsumer) target).accept(result);
                return;
        }
    }
}
