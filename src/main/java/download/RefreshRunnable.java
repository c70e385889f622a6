package download;

import android.app.Activity;

import app.download.ui.InProgressCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;

/**
 * Refreshes the in-progress list. kind 0 (scheduleRefresh, posted 500 ms after the newest bucket
 * needed no download while the service was idle) reloads the stored buckets and restarts the
 * unfinished ones, as InProgressCallback kind 4 does; any other kind (2, posted after a bucket's
 * download was started) redraws the rows.
 */
public final class RefreshRunnable implements Runnable {
    public final InProgressFragment fragment;
    public final int kind;

    public RefreshRunnable(InProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InProgressFragment f = this.fragment;
        // A fragment that has left its activity or lost its view has nothing to refresh.
        if (!f.isAdded() || f.getView() == null) {
            return;
        }
        if (this.kind == 0) {
            Activity activity = f.getActivity();
            if (activity != null) {
                new InProgressCallback(f, 4).invoke(activity);
            }
        } else {
            f.adapter.notifyDataSetChanged();
        }
    }
}
