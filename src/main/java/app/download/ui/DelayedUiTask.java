/*
 * Runs one of two delayed UI steps for a video-selection fragment, with mode choosing the step.
 * Mode 0 sets the toolbar title to a count of zero, removes the list's padding and queues a mode-1
 * instance on the fragment's handler 500 ms later. Mode 1 shows the private-content hint only if
 * the fragment's details list is still empty when it runs. BatchDownloadPoster starts this chain
 * by posting mode 0.
 */
package app.download.ui;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CaptionsBinding;

public final class DelayedUiTask implements Runnable {
    /**
     * 0 selects the reset step; every other value selects the empty-list check.
     */
    public final int mode;
    public final VideoSelectionFragment fragment;

    public DelayedUiTask(VideoSelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoSelectionFragment fragment = this.fragment;
                CaptionsBinding captionsBinding = fragment.binding;
                // Each binding access is null-checked, so the task does nothing to views once the
                // fragment's binding has been cleared.
                if (captionsBinding != null) {
                    ((Toolbar) captionsBinding.toolbar).setTitle("0 " + fragment.getString(2132017787));
                }
                CaptionsBinding captionsBinding2 = fragment.binding;
                if (captionsBinding2 != null) {
                    ((RecyclerView) captionsBinding2.recyclerView).setPadding(0, 0, 0, 0);
                }
                Handler handler = fragment.handler;
                DelayedUiTask delayedUiTask = new DelayedUiTask(fragment, 1);
                // The check goes through the fragment's own handler, 500 ms later, as a new mode-1
                // instance.
                handler.postDelayed(delayedUiTask, 500L);
                return;
            default:
                VideoSelectionFragment fragment2 = this.fragment;
                // The hint depends on the state at that later moment; if details gained entries
                // during the delay, nothing is shown.
                if (fragment2.details.isEmpty()) {
                    fragment2.showLoadPrivateHint();
                    return;
                }
                return;
        }
    }
}
