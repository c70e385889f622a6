/*
 * Completion callback that leaves ActivityUserSuggestion by opening the main activity once a
 * deferred step, such as an interstitial ad, reports it has finished.
 */
package app.callbacks3;

import app.media.CompletionCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;

public final class DeferredAdAction implements CompletionCallback {

    public final int mode;

    public final ActivityUserSuggestion activity;

    public DeferredAdAction(ActivityUserSuggestion activityUserSuggestion, int i2) {
        this.mode = i2;
        this.activity = activityUserSuggestion;
    }

    @Override // app.media.CompletionCallback
    public final void onFinished() {
        ActivityUserSuggestion activityUserSuggestion = this.activity;
        // Both mode values take the same path, so callers may pass 0 or 1 and get identical
        // behaviour.
        switch (this.mode) {
            case 0:
                int i2 = ActivityUserSuggestion.defaultValue;
                activityUserSuggestion.openMainActivity();
                return;
            default:
                int i3 = ActivityUserSuggestion.defaultValue;
                activityUserSuggestion.openMainActivity();
                return;
        }
    }
}
