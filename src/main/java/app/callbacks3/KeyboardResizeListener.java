/*
 * Global-layout listener for ActivityXLogin that resizes its content view to the visible window
 * area when the soft keyboard opens or closes. It compares the visible display frame with the root
 * view height and stores the last visible height on the activity to avoid redundant relayouts.
 */
package app.callbacks3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin;

public final class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ActivityXLogin activity;

    public KeyboardResizeListener(ActivityXLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ActivityXLogin this_ = this.activity;
        this_.getClass();
        Rect rect = new Rect();
        this_.contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // requestLayout below causes another global layout pass; this check stops the listener
        // from relaying out endlessly when nothing changed.
        if (visibleHeight != this_.lastHeight) {
            View rootView = this_.contentView.getRootView();
            int height = rootView.getHeight();
            int i3 = height - visibleHeight;
            // A hidden area larger than a quarter of the screen means the keyboard is open
            if (i3 > height / 4) {
                this_.layoutParams.height = height - i3;
            } else {
                this_.layoutParams.height = height;
            }
            this_.contentView.requestLayout();
            this_.lastHeight = visibleHeight;
        }
    }
}
