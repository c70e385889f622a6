/*
 * Runs one of three updates on a PostDownloadDialog's progress views, picked by the action code
 * given at construction. Codes 0 and 1 call the dialog's guarded idle reset, and code 2 shows the
 * start of a download. Any other code resets to idle without checking request ids and also brings
 * the extract button back. Every branch touches views, so it must run on the main thread; each
 * view is null-checked, so a missing binding or view is skipped.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PostDownloadUpdater implements Runnable {
    /**
     * 0 and 1 mean the guarded idle reset, 2 means download starting, and any other value means
     * the unguarded reset.
     */
    public final int action;
    public final PostDownloadDialog dialog;

    public PostDownloadUpdater(PostDownloadDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }
    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Codes 0 and 1 share this path, so neither resets the views when the request ids
                // differ.
                PostDownloadDialog.showIdleState$lambda$11(this.dialog);
                return;
            case 1:
                PostDownloadDialog.showIdleState$lambda$11(this.dialog);
                return;
            case 2: {
                PostDownloadDialog dialog = this.dialog;
                if (dialog.downloadBinding != null) {
                    TextView textProgress = (TextView) dialog.downloadBinding.textProgress;
                    if (textProgress != null) {
                        // Progress starts at 0%, and the status and preparing labels both get the
                        // same string resource.
                        textProgress.setText("0%");
                    }
                }
                if (dialog.downloadBinding != null) {
                    TextView textDownloadStatus = (AppCompatTextView) dialog.downloadBinding.textDownloadStatus;
                    if (textDownloadStatus != null) {
                        textDownloadStatus.setText(dialog.getContext().getString(2132017316));
                    }
                }
                if (dialog.downloadBinding != null) {
                    TextView textPreparingDownload = (AppCompatTextView) dialog.downloadBinding.textPreparingDownload;
                    if (textPreparingDownload != null) {
                        textPreparingDownload.setText(dialog.getContext().getString(2132017316));
                    }
                }
                if (dialog.downloadBinding != null) {
                    View textDownloadingPercentage = (AppCompatTextView) dialog.downloadBinding.textDownloadingPercentage;
                    if (textDownloadingPercentage != null) {
                        // Visibility 4 is INVISIBLE, so the percentage label keeps its space in
                        // the layout; the extract button below is GONE and frees its space.
                        textDownloadingPercentage.setVisibility(4);
                    }
                }
                if (dialog.downloadBinding != null) {
                    View downloadExtract = (MaterialButton) dialog.downloadBinding.downloadExtract;
                    if (downloadExtract != null) {
                        downloadExtract.setVisibility(8);
                    }
                }
                return;
            }
            // Unlike showIdleState$lambda$11, this branch skips the request-id check and makes the
            // extract button visible, which the guarded reset never does.
            default: {
                PostDownloadDialog dialog = this.dialog;
                // Swaps the downloading layout out for the default layout.
                if (dialog.downloadBinding != null) {
                    View downloadingLayout = (ConstraintLayout) dialog.downloadBinding.downloadingLayout;
                    if (downloadingLayout != null) {
                        downloadingLayout.setVisibility(8);
                    }
                }
                if (dialog.downloadBinding != null) {
                    View defaultLayout = (ConstraintLayout) dialog.downloadBinding.defaultLayout;
                    if (defaultLayout != null) {
                        defaultLayout.setVisibility(0);
                    }
                }
                if (dialog.downloadBinding != null) {
                    View downloadExtract = (MaterialButton) dialog.downloadBinding.downloadExtract;
                    if (downloadExtract != null) {
                        downloadExtract.setVisibility(0);
                    }
                }
                // Cleared and then set, so the status label ends up showing the string resource.
                if (dialog.downloadBinding != null) {
                    TextView textDownloadStatus = (AppCompatTextView) dialog.downloadBinding.textDownloadStatus;
                    if (textDownloadStatus != null) {
                        textDownloadStatus.setText("");
                    }
                }
                if (dialog.downloadBinding != null) {
                    TextView textDownloadStatus = (AppCompatTextView) dialog.downloadBinding.textDownloadStatus;
                    if (textDownloadStatus != null) {
                        textDownloadStatus.setText(dialog.getContext().getString(2132017429));
                    }
                }
                // These last two labels match what the guarded reset writes.
                if (dialog.downloadBinding != null) {
                    TextView textPreparingDownload = (AppCompatTextView) dialog.downloadBinding.textPreparingDownload;
                    if (textPreparingDownload != null) {
                        textPreparingDownload.setText(dialog.getContext().getString(2132017329));
                    }
                }
                if (dialog.downloadBinding != null) {
                    TextView textDownloadingPercentage = (AppCompatTextView) dialog.downloadBinding.textDownloadingPercentage;
                    if (textDownloadingPercentage != null) {
                        textDownloadingPercentage.setText(dialog.getContext().getString(2132017330));
                    }
                }
                return;
            }
        }
    }
}
