package completion;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;

/**
 * Completion of the older splash's Remote Config fetch. Kind 1 (the only one used) hands the task
 * to ActivitySplashScreen.handleConfigResult with the splash's main-looper handler.
 */
public final class TaskCompleteListener implements OnCompleteListener<Boolean> {
    private final ActivitySplashScreen activity;
    private final Handler handler;
    private final int kind;

    public TaskCompleteListener(ActivitySplashScreen activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        switch (kind) {
            case 1:
            default:
                ActivitySplashScreen.handleConfigResult(activity, handler, task);
                break;
        }
    }
}
