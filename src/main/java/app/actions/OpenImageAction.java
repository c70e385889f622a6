package app.actions;

import android.app.Activity;
import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

/**
 * Opens a completed image in ShowWhatsappData once the completion callback fires (after the
 * interstitial in OpenVideoCallback, which passes kind 3): the viewer starts at position in the
 * downloaded list ("download" type), as the private folder opens its images with type "private".
 */
public final class OpenImageAction implements app.media.CompletionCallback {
    public final Activity activity;
    public final int position;
    public final CompletedFragment fragment;
    public final int kind;

    public OpenImageAction(Activity activity, int position, CompletedFragment completedFragment, int kind) {
        this.activity = activity;
        this.position = position;
        this.fragment = completedFragment;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        Intent intent = new Intent(this.activity, ShowWhatsappData.class);
        intent.putExtra("position", this.position);
        intent.putExtra("type", "download");
        this.fragment.startActivity(intent);
    }
}
