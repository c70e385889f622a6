package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * The older splash's steps, posted on its main-looper handler. Kind 0 shows the splash layout (run
 * after the stored locale is applied); kind 2 (remote config on, ads on) shows the open-app
 * cross-promotion dialog, whose buttons go on; kind 3 (ads off, or the fetch failed) opens the
 * next screen.
 */
public final class SplashRunnable implements Runnable {
    private final ActivitySplashScreen activity;
    private final int kind;

    public SplashRunnable(ActivitySplashScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.setContentView(R.layout.activity_splash);
                break;
            case 2:
                activity.showAdDialog();
                break;
            case 3:
            default:
                activity.launchNextScreen();
                break;
        }
    }
}
