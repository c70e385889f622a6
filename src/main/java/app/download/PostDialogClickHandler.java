/*
 * Handles clicks for an IntroSheetFirst sheet, and the action code picks the behaviour. Code 1
 * steps the onboarding ViewPager2 forward one page and closes the sheet on page index 3; code 0
 * and any other code simply dismiss it.
 */
package app.download;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.OnboardingBinding;

public final class PostDialogClickHandler implements View.OnClickListener {
    public final int action;
    public final IntroSheetFirst method;
    public PostDialogClickHandler(IntroSheetFirst method, int action) {
        this.action = action;
        this.method = method;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                method.dismiss();
                return;
            case 1: {
                IntroSheetFirst sheet = this.method;
                OnboardingBinding binding = sheet.binding;
                if (binding != null) {
                    ViewPager2 pager = (ViewPager2) binding.viewPager;
                    // The last page closes the sheet instead of moving on.
                    if (pager != null && pager.getCurrentItem() == 3) {
                        sheet.dismiss();
                        return;
                    }
                }
                // Reached when not on the last page or when the binding or pager was null; if
                // either is null here too, the click does nothing.
                OnboardingBinding binding1 = sheet.binding;
                if (binding1 != null) {
                    ViewPager2 pager = (ViewPager2) binding1.viewPager;
                    if (pager != null) {
                        // Passing false jumps to the next page without the smooth-scroll
                        // animation.
                        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                    }
                }
                return;
            }
            default:
                method.dismiss();
                return;
        }
    }
}
