/*
 * Listens to a download's progress and completion on behalf of a PostDownloadDialog, with opcode
 * selecting between two modes. On completion, both modes show the dialog's progress dialog if one
 * exists and then dismiss the PostDownloadDialog. On progress, opcode 0 shows the average
 * percentage over several downloads, which are summed in the dialog's shared retryCount and
 * divided by lastRequestId. Any other opcode shows this download's own percentage. Each instance
 * remembers the last percentage it reported, so the shared total only gains the change.
 */
package app.download;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import layouts.HashTagSubCategoryBinding;
import downloader.CompletionListener;
import downloader.Progress;
import downloader.ProgressListener;

public final class ProgressDialogCallback implements CompletionListener, ProgressListener {
    public final int opcode;
    public final PostDownloadDialog target;
    /**
     * The percentage this instance last added to target.retryCount, starting at 0. Because of
     * this, each instance contributes exactly its current percent to the shared total.
     */
    private int lastPercent;

    public ProgressDialogCallback(PostDownloadDialog postDownloadDialog, int i) {
        this.opcode = i;
        this.target = postDownloadDialog;
    }

    @Override
    public void onComplete() {
        // Both branches behave the same: the progress dialog is shown if present, then this dialog
        // is dismissed.
        switch (this.opcode) {
            case 0:
                PostDownloadDialog postDownloadDialog = this.target;
                Dialog dialog = postDownloadDialog.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                postDownloadDialog.dismiss();
                return;
            default:
                PostDownloadDialog postDownloadDialog2 = this.target;
                Dialog dialog2 = postDownloadDialog2.progressDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
                postDownloadDialog2.dismiss();
                return;
        }
    }

    @Override
    public void onProgress(Progress progress) {
        switch (this.opcode) {
            case 0:
                // Multiplied as a long before the cast. An unknown length (totalBytes 0 or -1)
                // counts as 0. For example, 512 of 2048 bytes gives 25.
                int i = progress.totalBytes > 0 ? (int) ((progress.currentBytes * 100) / progress.totalBytes) : 0;
                PostDownloadDialog postDownloadDialog = this.target;
                // Adds the change in this percentage to the running total before averaging it.
                int i2 = (postDownloadDialog.retryCount += i - this.lastPercent) / postDownloadDialog.lastRequestId;
                // Stored after the total is updated, so the next call adds only the difference
                // from this value.
                this.lastPercent = i;
                HashTagSubCategoryBinding binding = postDownloadDialog.downloadBinding;
                // The binding or either text view may be null; each update is skipped
                // independently.
                if (binding != null) {
                    TextView textView = (AppCompatTextView) binding.statusTextView;
                    if (textView != null) {
                        // The status text is reset from the same string resource on every progress
                        // event.
                        textView.setText(postDownloadDialog.getContext().getString(2132017849));
                    }
                }
                HashTagSubCategoryBinding binding2 = postDownloadDialog.downloadBinding;
                if (binding2 != null) {
                    TextView textView2 = (TextView) binding2.percentTextView;
                    if (textView2 != null) {
                        textView2.setText(i2 + "%");
                        return;
                    }
                    return;
                }
                return;
            default:
                // This mode has no shared total, so the text shows this download alone. For
                // example, 512 of 2048 bytes displays "25%".
                int i3 = progress.totalBytes > 0 ? (int) ((progress.currentBytes * 100) / progress.totalBytes) : 0;
                PostDownloadDialog postDownloadDialog2 = this.target;
                HashTagSubCategoryBinding binding3 = postDownloadDialog2.downloadBinding;
                if (binding3 != null) {
                    TextView textView3 = (AppCompatTextView) binding3.statusTextView;
                    if (textView3 != null) {
                        textView3.setText(postDownloadDialog2.getContext().getString(2132017849));
                    }
                }
                HashTagSubCategoryBinding binding4 = postDownloadDialog2.downloadBinding;
                if (binding4 != null) {
                    TextView textView4 = (TextView) binding4.percentTextView;
                    if (textView4 != null) {
                        textView4.setText(i3 + "%");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
