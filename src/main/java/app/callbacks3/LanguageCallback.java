/*
 * Completion callback that moves the language activity on by calling openNextScreen when
 * onFinished fires. Its type field is stored, but every value leads to that same call.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage;

import app.media.CompletionCallback;

public final class LanguageCallback implements CompletionCallback {
    public final int type;
    public final ActivityLanguage activity;

    public LanguageCallback(ActivityLanguage activityLanguage, int i) {
        this.type = i;
        this.activity = activityLanguage;
    }

    @Override
    public final void onFinished() {
        int defaultInt = ActivityLanguage.DEFAULT_INT;
        ActivityLanguage activity = this.activity;
        switch (this.type) {
            case 0:
                activity.openNextScreen();
                return;
            default:
                activity.openNextScreen();
                return;
        }
    }
}
