/*
 * A completion callback that, once called, opens the caption share screen from the caption
 * sub-category activity, passing the caption text in the SHARE_DATA extra.
 */
package actions;

import android.content.Intent;

import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionShare;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;

/**
 * Runs after the interstitial closes. Kind 16 (ActionAdapter, fourth caption option) opens
 * ActivityCaptionShare with the caption as SHARE_DATA.
 */
public final class ActionRunnable implements CompletionCallback {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void onFinished() {
        // target must be the ActivityCaptionSubCategory that started the action and argument a
        // String or null; any other type makes these casts throw ClassCastException.
        ActivityCaptionSubCategory activity = (ActivityCaptionSubCategory) this.target;
        Intent intent = new Intent(activity, ActivityCaptionShare.class);
        intent.putExtra("SHARE_DATA", (String) this.argument);
        activity.startActivity(intent);
    }
}
