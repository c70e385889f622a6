package callbacks;

import android.os.Handler;

import com.google.android.gms.tasks.OnFailureListener;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.SplashRunnable;

/**
 * Failure of the older splash's Remote Config fetch. handleConfigResult stores nothing for a
 * failed task, so kind 22 (the only one used) posts the no-ads runnable (SplashRunnable kind 3) to
 * the splash's main-looper handler and the splash goes on to the next screen.
 */
public final class TaskCallback implements OnFailureListener {
    private final ActivitySplashScreen activity;
    private final int kind;
    private final Handler handler;

    public TaskCallback(ActivitySplashScreen activity, int kind, Handler handler) {
        this.activity = activity;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 22:
            default:
                handler.post(new SplashRunnable(activity, 3));
                break;
        }
    }
}
