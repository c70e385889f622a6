/*
 * Handles taps on the bio edit-share screen according to kind. Kind 0 goes back; every other kind
 * reads the current text from the activity's binding and then either copies it or sends it as
 * plain text through a chooser. That chooser can be limited to one app package. copy and share are
 * static and work with any Activity.
 */
package actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import binding.HashTagSubCategoryBinding;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioEditShare;

/**
 * Click listener of ActivityBioEditShare; acts on the (possibly edited) bio text. kind: 0 back,
 * 1 third option (WhatsApp), 2 fourth option (Instagram), 3 first option (copy), 4 second option
 * (system chooser).
 */
public final class ShareOptionClickListener implements View.OnClickListener {
    public final ActivityBioEditShare activity;
    public final int kind;

    public ShareOptionClickListener(ActivityBioEditShare activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityBioEditShare activity = this.activity;
        // Back is handled before the binding is read, so it works even while binding is null.
        if (this.kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        HashTagSubCategoryBinding binding = activity.binding;
        // With no binding yet the text is empty, so the actions still run but copy or send an
        // empty string.
        String text = binding != null ? String.valueOf(((EditText) binding.shareText).getText()) : "";
        switch (this.kind) {
            case 1:
                share(activity, text, "com.whatsapp");
                return;
            case 2:
                share(activity, text, "com.instagram.android");
                return;
            case 3:
                copy(activity, text);
                return;
            // Any kind outside 0 to 3, including 4, ends here in the unrestricted chooser.
            default:
                share(activity, text, null);
        }
    }

    /** Puts text on the clipboard and says so. */
    public static void copy(Activity activity, String text) {
        // Any failure to get or set the clipboard is swallowed, so the toast still appears even if
        // nothing was copied.
        try {
            Object service = activity.getSystemService("clipboard");
            if (service instanceof ClipboardManager) {
                ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText("label", text));
            }
        } catch (Exception ignored) {
        }
        Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /** Sends text as text/plain, limited to packageName when it is not null. */
    public static void share(Activity activity, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null packageName leaves every text/plain handler on the device eligible.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // Catching here keeps a failed launch from crashing the tap; the error is only printed.
        try {
            activity.startActivity(Intent.createChooser(intent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
