package callbacks;

import android.content.Intent;

import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;

/**
 * Runs after the interstitial closes, or at once when no ad is shown. Kind 18 (ActivityMisaVex,
 * after a DP image was saved) opens ActivityPreview with the saved file path as imageUrl.
 */
public final class DeferredAction implements CompletionCallback {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    public final void execute() {
        onFinished();
    }

    @Override
    public void onFinished() {
        ActivityMisaVex activity = (ActivityMisaVex) this.target;
        Intent intent = new Intent(activity, ActivityPreview.class);
        intent.putExtra("imageUrl", (String) this.argument);
        activity.startActivity(intent);
    }
}
