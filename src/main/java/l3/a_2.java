package l3;

import android.widget.FrameLayout;
import android.widget.TextView;

import listeners.NativeAdLoadedListener;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * The Twitter screen's native-ad callback under the name its caller uses: NativeAdLoadedListener
 * with the screen's ad frame and "ad loading" label, as kind 12.
 */
public final class a_2 extends NativeAdLoadedListener {
    public a_2(Activity_Twitter activity, FrameLayout frame, TextView label, int kind) {
        super(activity, frame, label, kind);
    }
}
