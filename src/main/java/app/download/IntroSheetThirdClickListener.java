/*
 * Handles IntroSheetThird's buttons by the mode fixed at construction: 0 dismisses, 1 steps the
 * pager forward or dismisses on page index 1, and any other value dismisses.
 */
package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;

public final class IntroSheetThirdClickListener implements View.OnClickListener {
    public final int mode;
    public final IntroSheetThird sheet;

    public IntroSheetThirdClickListener(IntroSheetThird sheet, int mode) {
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
                IntroSheetThird introSheetThird = this.sheet;
                OnboardingBinding onboardingBinding = introSheetThird.binding;
                ViewPager2 viewPager2;
                // Example: on page 0 the click jumps to page 1 without animation, and on page 1 it
                // dismisses. A null binding enters this branch, and the inner check then does
                // nothing.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 1) {
                    OnboardingBinding onboardingBinding2 = introSheetThird.binding;
                    ViewPager2 viewPager25;
                    if (onboardingBinding2 != null && (viewPager25 = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        viewPager25.setCurrentItem(viewPager25.getCurrentItem() + 1, false);
                        return;
                    }
                    return;
                }
                introSheetThird.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
