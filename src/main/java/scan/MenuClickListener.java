package scan;

import static actions.ShareOptionClickListener.copy;
import static actions.ShareOptionClickListener.share;

import android.view.View;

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
                copy(activity, text);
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
}
