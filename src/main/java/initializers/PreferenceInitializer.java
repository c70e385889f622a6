package initializers;

import androidx.fragment.app.Fragment;

import app.ui.PreferenceHelper;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a screen's preference helper (own code, missing from the first commit).
 * Kind 13: MainFragment's prefs, the app-wide PreferenceHelper of the fragment's context.
 */
public final class PreferenceInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public PreferenceInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return PreferenceHelper.getInstance(((Fragment) this.owner).requireContext());
    }
}
