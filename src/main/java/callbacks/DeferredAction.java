package callbacks;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

/**
 * Runs after the interstitial closes, or at once when no ad is shown. Kind 18 (ActivityMisaVex,
 * after a DP image was saved as a PNG) opens the sharing screen ActivityDpShare on the saved file,
 * given as the Intent's data (a file Uri, whose path ActivityDpShare reads).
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
        Intent intent = new Intent(activity, ActivityDpShare.class);
        intent.setData(Uri.fromFile(new File((String) this.argument)));
        activity.startActivity(intent);
    }
}
