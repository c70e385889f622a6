/*
 * Handles IntroSheetSecond's buttons by mode: 0 increments the shared AppConstants.actionCount and
 * dismisses, 1 advances the pager or dismisses on page index 2, and any other value dismisses.
 */
package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;
import app.ui.AppConstants;

public final class IntroSheetSecondClickListener implements View.OnClickListener {
    public final int mode;
    public final IntroSheetSecond sheet;

    public IntroSheetSecondClickListener(IntroSheetSecond sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The counter is a static field, so the increment is visible to any code reading
                // AppConstants, and it happens before the sheet goes away.
                AppConstants.actionCount++;
                this.sheet.dismiss();
                return;
            case 1:
                IntroSheetSecond introSheetSecond = this.sheet;
                OnboardingBinding onboardingBinding = introSheetSecond.binding;
                ViewPager2 viewPager2;
                // Example: on page 1 the click scrolls smoothly to page 2, and on page 2 it
                // dismisses; with a null binding, nothing happens.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 2) {
                    OnboardingBinding onboardingBinding2 = introSheetSecond.binding;
                    ViewPager2 viewPager25;
                    if (onboardingBinding2 != null && (viewPager25 = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        viewPager25.setCurrentItem(viewPager25.getCurrentItem() + 1, true);
                        return;
                    }
                    return;
                }
                introSheetSecond.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
