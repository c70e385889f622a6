package scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionShare;

/**
 * Click listener of ActivityCaptionShare. kind 0 is the back button; 1 to 4 are the option rows
 * in layout order: 1 copies the caption, 2 shares it to WhatsApp, 3 to Instagram, 4 through the
 * system chooser.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ActivityCaptionShare activity;
    public final int kind;

    public MenuClickListener(ActivityCaptionShare activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityCaptionShare activity = this.activity;
        String text = String.valueOf(activity.shareData);
        switch (this.kind) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                try {
                    Object service = activity.getSystemService("clipboard");
                    if (service instanceof ClipboardManager) {
                        ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText("label", text));
                    }
                } catch (Exception ignored) {
                }
                Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                share(activity, text, "com.whatsapp");
                return;
            case 3:
                share(activity, text, "com.instagram.android");
                return;
            default:
                share(activity, text, null);
        }
    }

    /** Sends text as text/plain, limited to packageName when it is not null. */
    public static void share(ActivityCaptionShare activity, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
