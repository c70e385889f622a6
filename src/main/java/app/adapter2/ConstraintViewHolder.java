package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.t0_2;

import app.callbacks.OnboardingBinding;

/**
 * The binding's root must be a ConstraintLayout; otherwise the cast in the constructor throws.
 */
public final class ConstraintViewHolder extends t0_2 {
    public final OnboardingBinding binding;

    public ConstraintViewHolder(OnboardingBinding onboardingBinding) {
        super((ConstraintLayout) onboardingBinding.root);
        this.binding = onboardingBinding;
    }
}
