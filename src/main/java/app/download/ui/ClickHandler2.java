/*
 * Click listener whose kind picks the action on its target. Kind 0 closes a
 * WhatsAppStatusFragment, kind 1 triggers back navigation on an ActivityHashTag, and any other
 * kind does the same on an ActivityHashTagSubCategory. The target must match the kind, or the cast
 * throws.
 */
package app.download.ui;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;

import app.ui.AppConstants;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    public final void onClick(View view) {
        Object obj = this.target;
        int i2 = this.kind;
        if (i2 == 0) {
            ((WhatsAppStatusFragment) obj).closeFragment();
        } else if (i2 == 1) {
            int i10 = ActivityHashTag.defaultIntValue;
            // The shared counter in AppConstants is bumped before back is dispatched, so the press
            // is counted even if the dispatcher finishes the activity.
            AppConstants.actionCount++;
            ((ActivityHashTag) obj).getOnBackPressedDispatcher().onBackPressed();
        } else {
            int i11 = ActivityHashTagSubCategory.defaultIntValue;
            AppConstants.actionCount++;
            ((ActivityHashTagSubCategory) obj).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
