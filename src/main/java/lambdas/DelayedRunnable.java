package lambdas;

import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;

/**
 * Posted 5 s after ActivityCaptionSubCategory found no data to show (kind 0: no categories in
 * onCreate, kind 1: no sub-categories in loadCaptions). Both kinds close the screen.
 */
public final class DelayedRunnable implements Runnable {
    public final ActivityCaptionSubCategory activity;
    public final int kind;

    public DelayedRunnable(ActivityCaptionSubCategory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
