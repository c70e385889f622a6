/*
 * Handles an OnboardingSheet's buttons by the mode fixed at construction: 0 dismisses, 1 steps the
 * pager forward or dismisses on page index 3, and any other value dismisses.
 */
package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;

public final class IntroSheetSixthClickListener implements View.OnClickListener {
    /**
     * Set once at construction; values other than 0 and 1 behave like skip.
     */
    public final int mode;
    public final OnboardingSheet sheet;

    public IntroSheetSixthClickListener(OnboardingSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.sheet.dismiss();
                return;
            case 1:
                OnboardingSheet onboardingSheet = this.sheet;
                OnboardingBinding onboardingBinding = onboardingSheet.binding;
                ViewPager2 viewPager2;
                // Example: on page 1 the click jumps to page 2 without animation, and on page 3 it
                // dismisses. A null binding falls through to the inner check and does nothing.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 3) {
                    OnboardingBinding onboardingBinding2 = onboardingSheet.binding;
                    ViewPager2 viewPager25;
                    if (onboardingBinding2 != null && (viewPager25 = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        viewPager25.setCurrentItem(viewPager25.getCurrentItem() + 1, false);
                        return;
                    }
                    return;
                }
                onboardingSheet.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
