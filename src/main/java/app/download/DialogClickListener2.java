/*
 * Click handler for the buttons of a VideoOptionsSheet, where kind picks the action and the
 * sheet's dialog, pageTitle, pageUrl and videoList fields supply the data. The actions open the
 * player, run a VideoListCallback, share or copy pageUrl, dismiss the sheet, open a rename dialog,
 * or cancel an FFmpeg run. Each branch returns straight after its work, and any kind above 6 takes
 * the cancel branch.
 */
package app.download;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.Iterator;

import databinding.DialogBinding;
import app.listeners.RenameClickListener;
import app.ui.ClearTextListener;
import app.ui.DialogClickListener;
import app.ui.KeyboardShowRunnable;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.text.StringsKt;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the player, 1 runs the video-list callback, 2 shares,
     * 3 copies, 4 and 5 dismiss, 6 renames, and anything else cancels.
     */
    public final int kind;
    public final VideoOptionsSheet owner;

    public DialogClickListener2(VideoOptionsSheet videoOptionsSheet, int i) {
        this.kind = i;
        this.owner = videoOptionsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoOptionsSheet videoOptionsSheet = this.owner;
                // The progress dialog may be null when none was shown, so it is dismissed only if
                // present, before the player opens.
                AppCompatDialog progressDialog = videoOptionsSheet.dialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(videoOptionsSheet.getActivity(), PlayerActivity.class);
                // The player receives pageTitle under the url extra, a fixed id of 0 and
                // show_share set to true.
                intent.putExtra("url", videoOptionsSheet.pageTitle);
                intent.putExtra("id", "0");
                intent.putExtra("show_share", true);
                videoOptionsSheet.startActivity(intent);
                return;
            }
            case 1: {
                VideoOptionsSheet videoOptionsSheet1 = this.owner;
                // The callback is built up front but invoked only when the guards below pass.
                VideoListCallback callback = new VideoListCallback(videoOptionsSheet1, 0);
                Activity activity = videoOptionsSheet1.getActivity();
                // only run while the sheet is attached and its activity is alive
                if (activity != null && videoOptionsSheet1.isAdded() && !videoOptionsSheet1.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                VideoOptionsSheet videoOptionsSheet2 = this.owner;
                // requireActivity throws IllegalStateException when the sheet is no longer
                // attached, so this branch assumes a live host.
                AppCompatActivity hostActivity = (AppCompatActivity) videoOptionsSheet2.requireActivity();
                String link = videoOptionsSheet2.pageUrl;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(2132017204));
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", link);
                // Wrapping the SEND intent in a chooser titled Choose one lets the user pick the
                // target app each time.
                hostActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            }
            case 3: {
                VideoOptionsSheet videoOptionsSheet3 = this.owner;
                Context context = videoOptionsSheet3.requireActivity();
                String charSequence = videoOptionsSheet3.pageUrl;
                try {
                    // Clipboard failures are ignored, and a missing or mistyped service just skips
                    // the copy; the toast below is shown in every case.
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    ClipData newPlainText = ClipData.newPlainText("label", charSequence);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                } catch (Exception unused) {
                }
                AppCompatActivity hostActivity2 = (AppCompatActivity) videoOptionsSheet3.requireActivity();
                String copiedText = videoOptionsSheet3.getString(2132017288);
                Toast.makeText(hostActivity2, copiedText, 0).show();
                return;
            }
            // Kinds 4 and 5 both only dismiss the sheet.
            case 4:
                this.owner.dismiss();
                return;
            case 5:
                this.owner.dismiss();
                return;
            case 6: {
                VideoOptionsSheet videoOptionsSheet4 = this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(videoOptionsSheet4.requireContext());
                // The dialog is not cancelable, so only the close and rename buttons wired below
                // end it.
                DialogBinding dialogRenameLayout = DialogBinding.inflate(videoOptionsSheet4.getLayoutInflater());
                builder.setView((RelativeLayout) dialogRenameLayout.root);
                builder.setCancelable(false);
                AlertDialog renameDialog = builder.create();
                Window window = renameDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                renameDialog.show();
                // The keyboard runnable is posted 200 ms later on the sheet's view, so it runs
                // after the dialog has been shown.
                videoOptionsSheet4.requireView().postDelayed(new KeyboardShowRunnable(dialogRenameLayout, 1), 200L);
                Iterator iterator = videoOptionsSheet4.videoList.iterator();
                AppCompatEditText edtName;
                // prefill the name field with the selected video's name
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // edtName is read on each pass, including the final one that breaks, so it is
                    // set even when videoList is empty.
                    edtName = (AppCompatEditText) dialogRenameLayout.edtName;
                    if (!hasNext) {
                        break;
                    }
                    GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) iterator.next();
                    if (generalVideoInfo.selectedVideo) {
                        String str = generalVideoInfo.videoName;
                        // Only the part after the last underscore is shown, e.g. clip_beach gives
                        // beach, and a name with no underscore is kept whole. The loop does not
                        // stop at a match, so the last selected video wins.
                        edtName.setText(StringsKt.substringAfterLast(str, "_", str), TextView.BufferType.EDITABLE);
                        edtName.setSelection(edtName.length());
                        edtName.requestFocus();
                    }
                }
                DialogClickListener closeListener = new DialogClickListener(renameDialog, 4);
                ((MaterialButton) dialogRenameLayout.btnClose).setOnClickListener(closeListener);
                ClearTextListener clearTextListener = new ClearTextListener(dialogRenameLayout, 1);
                ((AppCompatImageView) dialogRenameLayout.ivEdtClose).setOnClickListener(clearTextListener);
                Ref.ObjectRef oldTitle = new Ref.ObjectRef();
                Editable text = edtName.getText();
                // oldTitle is read after the prefill, so it holds the suggested name, or null if
                // the field has no Editable, and is handed to RenameClickListener inside a Kotlin
                // ObjectRef.
                oldTitle.element = text != null ? text.toString() : null;
                RenameClickListener renameClickListener = new RenameClickListener(dialogRenameLayout, videoOptionsSheet4, oldTitle, renameDialog, 2);
                ((MaterialButton) dialogRenameLayout.btnRename).setOnClickListener(renameClickListener);
                return;
            }
            default: {
                VideoOptionsSheet videoOptionsSheet5 = this.owner;
                AppCompatDialog progressDialog2 = videoOptionsSheet5.dialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                // FFmpegKit is asked to cancel natively with an argument of 0 before the sheet is
                // dismissed.
                FFmpegKitConfig.nativeFFmpegCancel(0L);
                videoOptionsSheet5.dismiss();
                return;
            }
        }
    }
}
