package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;

/**
 * Posted on the fragment's mainHandler 3000 ms after the last true value of the selected-state
 * LiveData (InProgressCallback's default kind); kind 1 starts the stopped MP4 downloads again
 * (resumeStoppedMp4Downloads), the same step the network dialog's handler takes.
 */
public final class InProgressTask implements Runnable {
    public final InProgressFragment fragment;
    public final int kind;

    public InProgressTask(InProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InProgressFragment f = this.fragment;
        if (this.kind == 1 && f.isAdded()) {
            f.resumeStoppedMp4Downloads();
        }
    }
}
