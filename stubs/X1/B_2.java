// Stand-in for a non-public internal of androidx.transition:transition that merged library code here refers to: only the members it calls.
package X1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Listener of a translation animation (TranslationAnimationCreator.TransitionPositionListener):
 * when the animation ends or the transition stops, the moving view goes back to the translation it
 * had before the animation; a pause keeps the current position and a resume restores it.
 */
public final class B_2 extends AnimatorListenerAdapter implements Transition.TransitionListener {
    private final View movingView;
    private final float terminalX;
    private final float terminalY;
    private float pausedX;
    private float pausedY;

    public B_2(View viewInHierarchy, View movingView, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.terminalX = terminalX;
        this.terminalY = terminalY;
    }

    private void reset() {
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        reset();
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        reset();
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        reset();
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
        pausedX = movingView.getTranslationX();
        pausedY = movingView.getTranslationY();
        reset();
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
        movingView.setTranslationX(pausedX);
        movingView.setTranslationY(pausedY);
    }
}
