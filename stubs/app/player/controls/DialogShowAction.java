// Stand-in for a non-public internal of media3-ui (PlayerControlViewLayoutManager, the overflow show/hide of the controls) that merged library code here refers to: only the members it calls.
package app.player.controls;

import android.animation.ValueAnimator;
import android.view.View;

/** Runs the overflow bar's show and hide animations and the controls' auto-hide timer. */
public final class DialogShowAction {
    public final View controls;
    public final ValueAnimator showAnimator;
    public final ValueAnimator hideAnimator;
    /** Hides the controls when the timer fires. */
    public final Runnable hideAction;
    /** Milliseconds before the controls hide again; 0 or less keeps them shown. */
    public int showTimeoutMs;

    public DialogShowAction(View controls, ValueAnimator showAnimator, ValueAnimator hideAnimator, Runnable hideAction, int showTimeoutMs) {
        this.controls = controls;
        this.showAnimator = showAnimator;
        this.hideAnimator = hideAnimator;
        this.hideAction = hideAction;
        this.showTimeoutMs = showTimeoutMs;
    }

    /** Restarts the auto-hide timer. */
    public void prepare() {
        this.controls.removeCallbacks(this.hideAction);
        if (this.showTimeoutMs > 0) {
            this.controls.postDelayed(this.hideAction, this.showTimeoutMs);
        }
    }
}
