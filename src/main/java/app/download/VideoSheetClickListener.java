/*
 * Click handler for VideoSelectionSheet views, with $kind choosing the action. Kind 0 shares
 * pendingUrl as plain text through a chooser, and kind 1 copies it to the clipboard and shows a
 * toast. Kind 2 starts the batch download once connectivity and storage permissions allow it, and
 * kind 3 dismisses the sheet. Kind 4 selects all entries and any other kind deselects all. Kind 4
 * and the default kind swap the two texts' visibility so only the opposite action stays offered.
 */
package app.download;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.DialogUtils;
import sheets.LogEventBuilder;
import app.ui.AppUtils;

public final class VideoSheetClickListener
implements View.OnClickListener {
    public final int $kind;
    public final VideoSelectionSheet sheet;

    public VideoSheetClickListener(VideoSelectionSheet videoSelectionSheet, int n) {
        this.$kind = n;
        this.sheet = videoSelectionSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0: {
                VideoSelectionSheet videoSelectionSheet = this.sheet;
                FragmentActivity activity = videoSelectionSheet.requireActivity();
                String pendingUrl = videoSelectionSheet.pendingUrl;
                // A null pendingUrl is shared as an empty string.
                String text = pendingUrl == null ? "" : pendingUrl;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017204));
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", text);
                activity.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            }
            case 1: {
                VideoSelectionSheet videoSelectionSheet = this.sheet;
                Context context = videoSelectionSheet.requireActivity();
                String pendingUrl = videoSelectionSheet.pendingUrl;
                if (pendingUrl == null) {
                    pendingUrl = "";
                }
                // Any exception while copying is caught and ignored, and a missing clipboard
                // service skips the copy; the toast below is shown in either case.
                try {
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager;
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    } else {
                        clipboardManager = null;
                    }
                    ClipData clipData = ClipData.newPlainText("label", pendingUrl);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                } catch (Exception exception) {}
                FragmentActivity activity = videoSelectionSheet.requireActivity();
                String message = videoSelectionSheet.getString(2132017288);
                Toast.makeText(activity, message, 0).show();
                return;
            }
            case 2: {
                VideoSelectionSheet videoSelectionSheet = this.sheet;
                // Nothing happens unless the sheet is attached, since requireActivity and
                // requireContext would throw otherwise.
                if (videoSelectionSheet.isAdded()) {
                    LogEventBuilder binding = videoSelectionSheet.binding;
                    // The keyboard is hidden first; null is passed when the binding is already
                    // gone.
                    AppUtils.hideKeyboard(binding != null ? (LinearLayout) binding.searchBar : null);
                    // With no connection, an info dialog is shown instead of downloading.
                    if (AppUtils.hasInternetConnection(videoSelectionSheet.requireActivity())) {
                        if (AppUtils.hasInternetConnection(videoSelectionSheet.requireActivity())) {
                            // Ask for storage access first if any permission is still missing
                            for (String permission : VideoSelectionSheet.getStoragePermissions()) {
                                // 0 means granted. The first missing permission launches a request
                                // for the whole set and returns, so startBatchDownload runs only
                                // when every permission is already granted.
                                if (ContextCompat.checkSelfPermission(videoSelectionSheet.requireContext(), permission) == 0) {
                                    continue;
                                }
                                String[] permissions = VideoSelectionSheet.getStoragePermissions().toArray(new String[0]);
                                videoSelectionSheet.permissionLauncher.launch(permissions);
                                return;
                            }
                            videoSelectionSheet.startBatchDownload();
                        } else {
                            DialogUtils.showInfoDialog(videoSelectionSheet.requireActivity());
                        }
                    } else {
                        DialogUtils.showInfoDialog(videoSelectionSheet.requireActivity());
                    }
                }
                return;
            }
            case 3:
                this.sheet.dismiss();
                return;
            // Select all: the select-all text is hidden, deselect-all is shown, then
            // setSelectAll(true) updates the entries.
            case 4: {
                VideoSelectionSheet videoSelectionSheet = this.sheet;
                LogEventBuilder binding = videoSelectionSheet.binding;
                if (binding != null) {
                    View selectAllText = (AppCompatTextView) binding.selectAllText;
                    if (selectAllText != null) {
                        selectAllText.setVisibility(8);
                    }
                }
                LogEventBuilder deselectBinding = videoSelectionSheet.binding;
                if (deselectBinding != null) {
                    View deselectAllText = (AppCompatTextView) deselectBinding.deselectAllText;
                    if (deselectAllText != null) {
                        deselectAllText.setVisibility(0);
                    }
                }
                videoSelectionSheet.setSelectAll(true);
                return;
            }
            // The reverse of kind 4: deselect-all is hidden, select-all is shown, then
            // setSelectAll(false) clears the selection.
            default: {
                VideoSelectionSheet videoSelectionSheet = this.sheet;
                LogEventBuilder binding = videoSelectionSheet.binding;
                if (binding != null) {
                    View deselectAllText = (AppCompatTextView) binding.deselectAllText;
                    if (deselectAllText != null) {
                        deselectAllText.setVisibility(8);
                    }
                }
                LogEventBuilder selectBinding = videoSelectionSheet.binding;
                if (selectBinding != null) {
                    View selectAllText = (AppCompatTextView) selectBinding.selectAllText;
                    if (selectAllText != null) {
                        selectAllText.setVisibility(0);
                    }
                }
                videoSelectionSheet.setSelectAll(false);
                return;
            }
        }
    }
}
