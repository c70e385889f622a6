package app.callbacks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of the tutorial sheets (IntroSheetFirst to IntroSheetFifth): the root, the pager of
 * steps, its dot indicator, and the skip / back / next / finish buttons. PageChangeDispatcher
 * (modes 3 to 7) swaps next for finish on each sheet's last page. kind tells which layout filled
 * it.
 */
public final class OnboardingBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View viewPager;
    public final View tabLayout;
    public final View skipButton;
    public final View backButton;
    public final View nextButton;
    public final View finishButton;

    public OnboardingBinding(View root, View viewPager, View tabLayout, View skipButton, View backButton, View nextButton, View finishButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.skipButton = skipButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.finishButton = finishButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
