package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Puts a view back to its untransformed state when the animation it listens to starts (kind 0),
 * so the loading animation always begins from identity.
 */
public final class ViewResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ViewResetListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
    }
}
