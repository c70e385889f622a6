/*
 * TimerTask whose run, called on the Timer's background thread, only posts a UiStateRunnable
 * holding the stored fragment and flag to the main looper.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class MainThreadTimerTask extends TimerTask {
    /**
     * Passed unchanged to each UiStateRunnable.
     */
    public final boolean flag;
    public final VideoDownloadFragment fragment;
    public MainThreadTimerTask(VideoDownloadFragment videoDownloadFragment, boolean flag) {
        this.fragment = videoDownloadFragment;
        this.flag = flag;
    }
    // Hands the work over to the main thread.
    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new UiStateRunnable(this.fragment, this.flag));
    }
}
