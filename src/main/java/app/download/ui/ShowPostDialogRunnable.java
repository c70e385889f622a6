/*
 * When run, sets the visibility of TwitterFragment's loading layout if the binding exists, then
 * shows a PostDownloadDialog for the captured post on the captured activity. The action code picks
 * a branch of the switch, and every value, 0 or any other, takes the same two steps.
 */
package app.download.ui;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.HashTagSubCategoryBinding;
import app.download.PostDownloadDialog;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.Post;

public final class ShowPostDialogRunnable implements Runnable {
    public final Activity activity;
    public final int action;
    public final TwitterFragment fragment;
    public final Post post;

    public ShowPostDialogRunnable(TwitterFragment twitterFragment, Post post, Activity activity, int i) {
        this.action = i;
        this.fragment = twitterFragment;
        this.post = post;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The binding can be null once the fragment's view is gone; the dialog is still
                // shown in that case.
                HashTagSubCategoryBinding binding = this.fragment.binding;
                if(binding != null) {
                    ((ConstraintLayout) binding.loadingLayout).setVisibility(8);
                }
                new PostDownloadDialog(activity, this.post).show();
                return;
            default:
                HashTagSubCategoryBinding binding2 = this.fragment.binding;
                if(binding2 != null) {
                    ((ConstraintLayout) binding2.loadingLayout).setVisibility(8);
                }
                new PostDownloadDialog(activity, this.post).show();
        }
    }
}
