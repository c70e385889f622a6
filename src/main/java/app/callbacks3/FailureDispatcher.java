/*
 * Handles a failed Play services task by posting a SearchClearTask for the stored activity to the
 * main looper, with the task's case chosen from caseIndex.
 */
package app.callbacks3;

import android.os.Handler;
import android.os.Looper;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureDispatcher implements OnFailureListener {
    public final int caseIndex;
    public final ActivityUserSuggestion suggestion;

    public FailureDispatcher(ActivityUserSuggestion suggestion, int caseIndex) {
        this.caseIndex = caseIndex;
        this.suggestion = suggestion;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Index 0 posts SearchClearTask case 2, and any other index posts case 0.
        switch (caseIndex) {
            case 0:
                {
                    // Posting through a main-looper Handler keeps the view changes on the UI
                    // thread, whichever thread reports the failure.
                    new Handler(Looper.getMainLooper()).post(new SearchClearTask(suggestion, 2));
                    return;
                }
            default:
                {
                    new Handler(Looper.getMainLooper()).post(new SearchClearTask(suggestion, 0));
                    return;
                }
        }
    }
}
