package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;
import app.ui.AppConstants;

/**
 * Click handler for IntroSheetFirst. Mode 0 is skip, 1 is next and 2 is finish; any other value
 * behaves like finish. The first sheet's pager has four pages, so index 3 is the last.
 */
public final class IntroSheetFirstClickListener implements View.OnClickListener {
    public final int mode;
    public final IntroSheetFirst sheet;

    public IntroSheetFirstClickListener(IntroSheetFirst sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Only skip increments the shared actionCount.
                AppConstants.actionCount++;
                this.sheet.dismiss();
                return;
            case 1:
                IntroSheetFirst introSheetFirst = this.sheet;
                OnboardingBinding onboardingBinding = introSheetFirst.binding;
                ViewPager2 viewPager2;
                // Next moves one page on; on the last page it closes the sheet. A null binding or
                // pager does neither.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 3) {
                    OnboardingBinding onboardingBinding2 = introSheetFirst.binding;
                    ViewPager2 pager;
                    if (onboardingBinding2 != null && (pager = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                    return;
                }
                introSheetFirst.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
