package hashtag.callbacks;

import app.ui.AppConstants;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails;

import details.HashTagDetailsBinding;

import analytics.AnalyticsLogger;

/**
 * Handles clicks on the hashtag details screen, choosing the action from a type code. Every branch
 * first increments the shared static AppConstants.actionCount. Code 0, which is always the
 * one-argument constructor's code, triggers back navigation. Codes 1–3 log the hashtag text and
 * then try to open another app by package name, and any other code only logs. Launch failures are
 * caught and printed, so a missing app leaves the user on this screen.
 */
public final class SocialShareClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityHashTagDetails activity;

    public SocialShareClickListener(ActivityHashTagDetails activityHashTagDetails) {
        this.type = 0;
        this.activity = activityHashTagDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int requestCode = ActivityHashTagDetails.requestCode;
                AppConstants.actionCount++;

                // Goes through the back dispatcher so any registered back callbacks run before the
                // activity finishes.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                int requestCode2 = ActivityHashTagDetails.requestCode;
                AppConstants.actionCount++;

                ActivityHashTagDetails activityHashTagDetails = this.activity;
                HashTagDetailsBinding hashTagDetailsBinding = activityHashTagDetails.binding;
                AnalyticsLogger.logText(activityHashTagDetails, String.valueOf(hashTagDetailsBinding != null ? ((AppCompatTextView) hashTagDetailsBinding.hashTagText).getText() : null));
                try {
                    // If the package is not installed, the launch intent is null, and the
                    // exception raised when starting it is caught below.
                    activityHashTagDetails.getApplicationContext().startActivity(activityHashTagDetails.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                int requestCode3 = ActivityHashTagDetails.requestCode;
                AppConstants.actionCount++;

                ActivityHashTagDetails activityHashTagDetails2 = this.activity;
                try {
                    HashTagDetailsBinding hashTagDetailsBinding2 = activityHashTagDetails2.binding;
                    AnalyticsLogger.logText(activityHashTagDetails2, String.valueOf(hashTagDetailsBinding2 != null ? ((AppCompatTextView) hashTagDetailsBinding2.hashTagText).getText() : null));
                    // The intent names its target explicitly by package and class, so
                    // ActivityNotFoundException or a security error ends in the catch when that
                    // component is unavailable.
                    Intent intent = new Intent("android.intent.category.LAUNCHER");
                    intent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                    activityHashTagDetails2.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                int requestCode4 = ActivityHashTagDetails.requestCode;
                AppConstants.actionCount++;

                ActivityHashTagDetails activityHashTagDetails3 = this.activity;
                try {
                    HashTagDetailsBinding hashTagDetailsBinding3 = activityHashTagDetails3.binding;
                    AnalyticsLogger.logText(activityHashTagDetails3, String.valueOf(hashTagDetailsBinding3 != null ? ((AppCompatTextView) hashTagDetailsBinding3.hashTagText).getText() : null));
                    Intent launchIntentForPackage = activityHashTagDetails3.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    // A missing app is skipped quietly here instead of going through the catch
                    // block.
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.putExtra("WHAT_TO_PUT_HERE?", "USER_ID");
                        activityHashTagDetails3.startActivity(launchIntentForPackage);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                int requestCode5 = ActivityHashTagDetails.requestCode;
                AppConstants.actionCount++;
                ActivityHashTagDetails activityHashTagDetails4 = this.activity;
                HashTagDetailsBinding hashTagDetailsBinding4 = activityHashTagDetails4.binding;
                AnalyticsLogger.logText(activityHashTagDetails4, String.valueOf(hashTagDetailsBinding4 != null ? ((AppCompatTextView) hashTagDetailsBinding4.hashTagText).getText() : null));
                return;
        }
    }

    /**
     * The logger argument is not stored; logging always goes through the static
     * AnalyticsLogger.logText.
     */
    public SocialShareClickListener(AnalyticsLogger analyticsLogger, ActivityHashTagDetails activityHashTagDetails, int i) {
        this.type = i;
        this.activity = activityHashTagDetails;
    }
}
