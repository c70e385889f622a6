/*
 * Touch handler whose kind picks the target. Kind 0 is a PlayerActivity whose gestures it feeds
 * and resets, kind 1 an h_2 instance whose fields it updates around a call to u, and any other
 * value a SearchFragment whose keyboard it hides. Every branch returns false, so the event is not
 * consumed and the view still handles it.
 */
package app.callbacks3;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

import app.download.ui.SearchFragment;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // Gestures are ignored while controllerShown is true.
                if (!playerActivity.controllerShown) {
                    androidx.core.view.GestureDetectorCompat detector = playerActivity.gestureDetectorCompat;
                    // Throws UninitializedPropertyAccessException if the detector was never set,
                    // and NullPointerException on a null event.
                    if (detector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gestureDetectorCompat");
                        throw null;
                    }
                    Intrinsics.checkNotNull(motionEvent);
                    detector.onTouchEvent(motionEvent);
                    // On finger up (action 1), both overlays hide and the saved values go back to
                    // -1, so the next gesture starts fresh.
                    if (motionEvent.getAction() == 1) {
                        playerActivity.getBinding().gestureOverlay.setVisibility(8);
                        playerActivity.getBinding().seekOverlay.setVisibility(8);
                        playerActivity.savedOrientation = -1;
                        playerActivity.savedBrightness = -1.0f;
                        playerActivity.isFirstScroll = true;
                        // With scrubPosition 0 or more, message 3 is sent again; removeMessages
                        // runs first, so only one copy is queued.
                        if (playerActivity.scrubPosition >= 0) {
                            Handler handler = playerActivity.gestureDetector;
                            handler.removeMessages(3);
                            handler.sendEmptyMessage(3);
                        }
                    }
                }
                return false;
            case 1:
                com.google.android.material.textfield.h_2 delegate = (com.google.android.material.textfield.h_2) this.target;
                // getClass throws NullPointerException if target is null.
                delegate.getClass();
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    boolean stale = true;
                    // An elapsed time from 0 to 300 ms leaves m as it is. More than 300 ms, or a
                    // negative value, sets m false before u runs. Example: o at 1000 and now at
                    // 1200 gives 200, so m stays true.
                    if (elapsed >= 0 && elapsed <= 300) {
                        stale = false;
                    }
                    if (stale) {
                        delegate.m = false;
                    }
                    delegate.u();
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                    return false;
                }
                return false;
            default:
                AppCompatActivity activity = (AppCompatActivity) ((SearchFragment) this.target).getActivity();
                if (activity == null) {
                    return false;
                }
                SearchFragment.hideKeyboard(activity);
                return false;
        }
    }
}
