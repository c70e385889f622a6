/*
 * One animator update listener serves several kinds of target, chosen by the integer kind fixed at
 * construction. On each frame it casts the stored target to the type that kind expects and pushes
 * the animator's current value into it. Kind 0 scrolls a TabLayout, kinds 1 and 2 hand a Float to
 * members of a BottomSheetBehavior or TextInputLayout, and any other kind drives a BadgeView.
 */
package app.animation

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import nl.joery.animatedbottombar.BadgeView

internal class ViewAnimationUpdater(private val kind: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // A kind that does not match the target's type throws ClassCastException here; kind 0
            // needs an Int animated value, kinds 1 and 2 a Float.
            0 -> (target as TabLayout).scrollTo(animator.animatedValue as Int, 0)

            1 -> {
                val value = animator.animatedValue as Float
                (target as BottomSheetBehavior<*>).i?.m(value)
            }

            2 -> (target as TextInputLayout).a1.k(animator.animatedValue as Float)

            else -> {
                val badge = target as BadgeView
                // When scaleLayout is set, no property is copied, but layout and redraw are still
                // requested below.
                if (!badge.scaleLayout) {
                    // Ordinal 1 animates the scale, ordinal 2 the alpha
                    when (badge.animationType.ordinal) {
                        1 -> {
                            // The value is read from badge.I, not from the animator passed in.
                            badge.scaleX = badge.I!!.animatedValue as Float
                            badge.scaleY = badge.I!!.animatedValue as Float
                        }

                        2 -> badge.alpha = badge.I!!.animatedValue as Float
                        else -> {}
                    }
                }
                badge.requestLayout()
                badge.postInvalidate()
            }
        }
    }
}
