package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Listens for the end of one loading animation set and detaches itself once it has ended. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
    }
}
