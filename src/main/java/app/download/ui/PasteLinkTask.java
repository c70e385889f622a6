/*
 * Runnable with three modes acting on InstagramFragment. Mode 0 pulls clipboard text into mediaUrl
 * and, for an instagram.com link, puts it in the URL field and may call checkUrl. Mode 1 builds
 * and shows a bottom sheet whose three clickable views get BottomSheetClickListener modes 1 to 3.
 * Any other mode clears the URL field, then refills it from mediaUrl or shows a toast. mediaUrl is
 * state shared between modes: mode 0 writes it and the default mode reads it.
 */
package app.download.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.PlayerControlsBinding;
import app.ui.StoriesStorage;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class PasteLinkTask implements Runnable {
    /**
     * 0 reads the clipboard, 1 shows the bottom sheet, and any other value runs the
     * clear-and-restore path.
     */
    public final int taskType;
    public final InstagramFragment fragment;

    public PasteLinkTask(InstagramFragment instagramFragment, int i) {
        this.taskType = i;
        this.fragment = instagramFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                InstagramFragment instagramFragment = this.fragment;
                try {
                    ClipboardManager clipboardManager = instagramFragment.clipboardManager;
                    // Nothing happens when the fragment has no clipboard manager or the clipboard
                    // holds no primary clip.
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                        ClipboardManager clipboardManager2 = instagramFragment.clipboardManager;
                        ClipData primaryClip = clipboardManager2 != null ? clipboardManager2.getPrimaryClip() : null;
                        if (primaryClip != null) {
                            ClipDescription description = primaryClip.getDescription();
                            if (description != null && description.hasMimeType("text/plain")) {
                                // This value is overwritten by the next assignment to mediaUrl
                                // below, which uses coerceToText and so also turns non-text items,
                                // such as a URI, into text.
                                instagramFragment.mediaUrl = primaryClip.getItemAt(0).getText().toString();
                            }
                        }
                        ClipData.Item itemAt = primaryClip != null ? primaryClip.getItemAt(0) : null;
                        // With no clip, String.valueOf receives null and yields the text "null",
                        // which is not empty but fails the instagram.com check, so nothing further
                        // happens.
                        String valueOf = String.valueOf(itemAt != null ? itemAt.coerceToText(instagramFragment.getContext()) : null);
                        instagramFragment.mediaUrl = valueOf;
                        // contains with ignoreCase false is case-sensitive, so a host written as
                        // INSTAGRAM.COM does not match.
                        if (!TextUtils.isEmpty(valueOf) && kotlin.text.StringsKt.contains(instagramFragment.mediaUrl, "instagram.com", false)) {
                            PlayerControlsBinding playerControlsBinding = instagramFragment.binding;
                            if (playerControlsBinding != null) {
                                ((AppCompatEditText) playerControlsBinding.urlInput).setText(instagramFragment.mediaUrl);
                            }
                            SharedPreferences sharedPreferences = StoriesStorage.prefs;
                            // A missing preference store and a missing key both fall back to an
                            // empty string.
                            String string = sharedPreferences != null ? sharedPreferences.getString("instagramLinkHdVideoDownloaderApp", "") : null;
                            if (string == null) {
                                string = "";
                            }
                            PlayerControlsBinding playerControlsBinding2 = instagramFragment.binding;
                            // checkUrl runs only when the field text differs from the stored link.
                            // For example, with "abc" stored and the field holding "abc", the
                            // paste fills the field but no check starts.
                            if (!string.equals(String.valueOf(playerControlsBinding2 != null ? ((AppCompatEditText) playerControlsBinding2.urlInput).getText() : null))) {
                                instagramFragment.checkUrl();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a null item text, is only logged; the field keeps
                    // whatever was set before the failure.
                    e.printStackTrace();
                }
                break;
            case 1:
                InstagramFragment instagramFragment2 = this.fragment;
                View inflate = instagramFragment2.getLayoutInflater().inflate(2131558500, null, false);
                // i tracks the ID being looked up, so the exception at the end names the first
                // missing view; each view that is found moves i on to the next ID.
                int i = 2131362003;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362003);
                if (materialButton != null) {
                    i = 2131363328;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363328)) != null) {
                        i = 2131363329;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363329)) != null) {
                            i = 2131363350;
                            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363350)) != null) {
                                i = 2131363356;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363356);
                                if (textView != null) {
                                    i = 2131363379;
                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363379)) != null) {
                                        i = 2131363387;
                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363387)) != null) {
                                            i = 2131363395;
                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363395);
                                            if (textView2 != null) {
                                                // The inflated root itself becomes the dialog
                                                // content; several child views are looked up only to
                                                // confirm they exist.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                BottomSheetDialog dialog = new BottomSheetDialog(instagramFragment2.requireContext());
                                                dialog.setContentView(constraintLayout);
                                                dialog.show();
                                                // Listeners are attached after show(), and each one
                                                // receives both the dialog and the fragment.
                                                textView.setOnClickListener(new BottomSheetClickListener(dialog, instagramFragment2, 1));
                                                textView2.setOnClickListener(new BottomSheetClickListener(dialog, instagramFragment2, 2));
                                                materialButton.setOnClickListener(new BottomSheetClickListener(dialog, instagramFragment2, 3));
                                                // Leaving here skips the throw below, which is
                                                // reached only when a required child view is
                                                // missing.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                InstagramFragment instagramFragment3 = this.fragment;
                try {
                    // The field is cleared first, so it stays empty unless mediaUrl holds an
                    // instagram.com link or the catch path restores it.
                    PlayerControlsBinding playerControlsBinding3 = instagramFragment3.binding;
                    if (playerControlsBinding3 != null) {
                        ((AppCompatEditText) playerControlsBinding3.urlInput).setText("");
                    }
                    // An empty mediaUrl and one without instagram.com show the same toast;
                    // duration 0 is Toast.LENGTH_SHORT.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(instagramFragment3.mediaUrl, "")) {
                        Toast.makeText(instagramFragment3.requireActivity(), "Please enter valid URL for download instagram posts or reels, try different URL.", 0).show();
                    } else if (kotlin.text.StringsKt.contains(instagramFragment3.mediaUrl, "instagram.com", false)) {
                        PlayerControlsBinding playerControlsBinding4 = instagramFragment3.binding;
                        if (playerControlsBinding4 != null) {
                            ((AppCompatEditText) playerControlsBinding4.urlInput).setText(instagramFragment3.mediaUrl);
                        }
                    } else {
                        Toast.makeText(instagramFragment3.requireActivity(), "Please enter valid URL for download instagram posts or reels, try different URL.", 0).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // On an exception the URL is put back without the instagram.com check; only an
                    // empty mediaUrl gets a toast here.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(instagramFragment3.mediaUrl, "")) {
                        Toast.makeText(instagramFragment3.requireActivity(), "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                    } else {
                        PlayerControlsBinding playerControlsBinding5 = instagramFragment3.binding;
                        if (playerControlsBinding5 != null) {
                            ((AppCompatEditText) playerControlsBinding5.urlInput).setText(instagramFragment3.mediaUrl);
                        }
                    }
                    break;
                }
                break;
        }
    }
}
