/*
 * Completion callback for onboarding that opens the user suggestion screen on the held activity
 * when onFinished runs. Type 0 and every other type make the same call, so the stored type does
 * not change the outcome.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityOnBoarding;

import app.media.CompletionCallback;

public final class BoardingFinishCallback implements CompletionCallback {
    public final int type;
    public final ActivityOnBoarding activity;

    public BoardingFinishCallback(ActivityOnBoarding activityOnBoarding, int i) {
        this.type = i;
        this.activity = activityOnBoarding;
    }

    @Override
    public final void onFinished() {
        int defaultInt = ActivityOnBoarding.DEFAULT_INT;
        ActivityOnBoarding activity = this.activity;
        switch (this.type) {
            case 0:
                activity.openUserSuggestion();
                return;
            default:
                activity.openUserSuggestion();
                return;
        }
    }
}
