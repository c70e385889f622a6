/*
 * Handles IntroSheetFourth's buttons by the mode fixed at construction: 0 dismisses, 1 steps the
 * pager forward or dismisses on page index 3, and any other value dismisses.
 */
package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;

public final class IntroSheetFourthClickListener implements View.OnClickListener {
    public final int mode;
    public final IntroSheetFourth sheet;

    public IntroSheetFourthClickListener(IntroSheetFourth sheet, int mode) {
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
                IntroSheetFourth introSheetFourth = this.sheet;
                OnboardingBinding onboardingBinding = introSheetFourth.binding;
                ViewPager2 viewPager2;
                // Example: on page 2 the click jumps to page 3 without animation; on page 3 it
                // dismisses. A null binding enters this branch, and the inner check then does
                // nothing.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 3) {
                    OnboardingBinding onboardingBinding2 = introSheetFourth.binding;
                    ViewPager2 viewPager25;
                    if (onboardingBinding2 != null && (viewPager25 = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        viewPager25.setCurrentItem(viewPager25.getCurrentItem() + 1, false);
                        return;
                    }
                    return;
                }
                introSheetFourth.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
