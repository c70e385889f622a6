/*
 * Defers opening ActivityBioEditShare with the given text as SHARE_TEXT. handleShare in
 * ActionDispatcher creates it with mode 0 for action 2 and mode 1 for action 3, and hands it to
 * AdManager.showInterstitial.
 */
package app.bio.actions;

import app.media.CompletionCallback;

import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioEditShare;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;

public final class ShareBioTextAction implements CompletionCallback {
    public final int mode;
    public final ActivityBioSubCategory activity;
    public final String text;

    public ShareBioTextAction(ActivityBioSubCategory activityBioSubCategory, String text, int mode) {
        this.mode = mode;
        this.activity = activityBioSubCategory;
        this.text = text;
    }

    @Override
    public final void onFinished() {
        // Mode 0 also sets IS_FROM_EDIT to true; any other mode, not just 1, leaves that extra
        // out.
        switch (this.mode) {
            case 0:
                ActivityBioSubCategory activityBioSubCategory = this.activity;
                Intent intent = new Intent(activityBioSubCategory, ActivityBioEditShare.class);
                intent.putExtra("IS_FROM_EDIT", true);
                intent.putExtra("SHARE_TEXT", this.text);
                activityBioSubCategory.startActivity(intent);
                return;
            default:
                ActivityBioSubCategory activityBioSubCategory2 = this.activity;
                Intent intent2 = new Intent(activityBioSubCategory2, ActivityBioEditShare.class);
                intent2.putExtra("SHARE_TEXT", this.text);
                activityBioSubCategory2.startActivity(intent2);
                return;
        }
    }
}
