/*
 * Runnable that SelectedVideosCollector posts to the main looper; it does one of three things to
 * the FbVideoSheet it holds, chosen by $kind. Kinds 0 and 1 show a short toast from a string
 * resource and dismiss the sheet. Any other kind sets the view model's loading state to true and,
 * when AdvanceDownloaderService reports no active downloads, sets its done state to false.
 */
package app.download;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

public final class DelayedAction implements Runnable {
    /**
     * SelectedVideosCollector passes 0 when a video file already exists, 1 when an audio file
     * already exists, and 2 for the delayed follow-up after queuing.
     */
    public final int $kind;
    public final FbVideoSheet sheet;

    public DelayedAction(FbVideoSheet fbVideoSheet, int n) {
        this.$kind = n;
        this.sheet = fbVideoSheet;
    }

    @Override
    public final void run() {
        // This runs on the main thread because it arrives through a main-looper Handler, so Toast
        // and LiveData.setValue are allowed here.
        switch (this.$kind) {
            case 0: {
                FbVideoSheet fbVideoSheet = this.sheet;
                FragmentActivity activity = fbVideoSheet.requireActivity();
                String message = fbVideoSheet.getString(2132017425);
                Toast.makeText(activity, message, 0).show();
                fbVideoSheet.dismiss();
                return;
            }
            case 1: {
                FbVideoSheet fbVideoSheet = this.sheet;
                FragmentActivity activity = fbVideoSheet.requireActivity();
                String message = fbVideoSheet.getString(2132017425);
                Toast.makeText(activity, message, 0).show();
                fbVideoSheet.dismiss();
                return;
            }
            default: {
                FbVideoSheet fbVideoSheet = this.sheet;
                ((DownloadViewModel) fbVideoSheet.viewModelLazy.getValue()).getLoadingState().setValue(Boolean.TRUE);
                // The done state is reset only when the service reports zero active downloads;
                // otherwise it keeps its current value.
                if (AdvanceDownloaderService.Companion.getActiveCount() == 0) {
                    ((DownloadViewModel) fbVideoSheet.viewModelLazy.getValue()).getDoneState().setValue(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
