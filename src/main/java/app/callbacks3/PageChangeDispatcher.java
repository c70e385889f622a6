/*
 * One ViewPager2 page-change callback whose behaviour depends on the mode integer, with target
 * holding the data that mode needs. Mode 1 keeps an ArrayList of other callbacks and relays
 * scroll-state, scroll and selection events to each, in list order. Modes 0 and 3 to 7, and the
 * default branch, cast target to an onboarding screen. On page selection they switch that screen's
 * back, next and finish controls by whether the selected index is the screen's final page. Mode 2
 * ignores every event. The caller must pair each mode with a target of the matching type, or the
 * cast in onPageSelected throws ClassCastException.
 */
package app.callbacks3;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import layoutbindings.CaptionsBinding;
import app.callbacks.OnboardingBinding;
import app.download.IntroSheetFifth;
import app.download.IntroSheetFirst;
import app.download.IntroSheetFourth;
import app.download.IntroSheetSecond;
import app.download.IntroSheetThird;
import app.download.OnboardingSheet;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityOnBoarding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Chooses the branch in every callback; the no-argument constructor fixes it at 1, and the
     * other constructor takes it from the caller.
     */
    public final int mode;
    /**
     * Stored as Object and cast inside each branch: the callback list in mode 1, and the activity
     * or sheet whose binding is updated in the page-selection modes.
     */
    public final Object target;

    public PageChangeDispatcher(int mode, Object obj) {
        super();
        this.mode = mode;
        this.target = obj;
    }

    private final void notifyPageChanged(int i) {
    }

    private final void notifyPageScrolled(int i, float f, int i2) {
    }

    // Mode 1: forwards every event to a list of registered callbacks.
    public PageChangeDispatcher() {
        super();
        this.mode = 1;
        // The capacity of 3 is only a starting size; the list grows as callbacks are added.
        this.target = new ArrayList(3);
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int i) {
        switch (this.mode) {
            case 1:
                try {
                    // The ArrayList iterator is fail-fast, so a callback that adds to or removes
                    // from this list during the loop causes ConcurrentModificationException. That
                    // exception is rethrown as IllegalStateException with the original as its
                    // cause.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 2:
                // FragmentStateAdapter's own page callback (merged here by the shrinker); the real adapter registers its own.
                return;
            // The page-selection modes react only to onPageSelected, so scroll-state changes are
            // dropped for them.
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.mode) {
            case 1:
                try {
                    // Same fail-fast relay as in onPageScrollStateChanged.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Every mode except 1, including mode 2, ignores scroll progress.
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int i2;
        RecyclerView.Adapter adapter;
        switch (this.mode) {
            case 0:
                ActivityOnBoarding activityOnBoarding = (ActivityOnBoarding) this.target;
                CaptionsBinding captionsBinding = activityOnBoarding.binding;
                // A null binding or adapter leaves the count at 0. The last-page test below then
                // compares against -1 and matches no real page index.
                if (captionsBinding == null || (adapter = ((ViewPager2) captionsBinding.viewPager).getAdapter()) == null) {
                    i2 = 0;
                } else {
                    i2 = adapter.getItemCount();
                }
                // The last page swaps the next button for the done button.
                if (i == i2 - 1) {
                    CaptionsBinding captionsBinding2 = activityOnBoarding.binding;
                    if (captionsBinding2 != null) {
                        // The next label's text is replaced even though it is then set INVISIBLE
                        // (4), which keeps its layout space. The done text becomes VISIBLE (0).
                        String string = activityOnBoarding.getString(2132017428);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) captionsBinding2.nextText;
                        appCompatTextView.setText(string);
                        appCompatTextView.setVisibility(4);
                        ((AppCompatTextView) captionsBinding2.doneText).setVisibility(0);
                    }
                } else if (!activityOnBoarding.adsDisabled && CollectionsKt.listOf(new Integer[]{1, 4}).contains(i)) {
                    // Reached for pages 1 and 4 when ads are not disabled; the bottom bar and
                    // bottom layout become GONE (8) and leave the layout. Example: with 5 pages,
                    // index 4 is the last page and takes the first branch, so only index 1 hides
                    // the bar. With 6 pages, both 1 and 4 hide it.
                    CaptionsBinding captionsBinding3 = activityOnBoarding.binding;
                    if (captionsBinding3 != null) {
                        ((FrameLayout) captionsBinding3.bottomBar).setVisibility(8);
                        ((ConstraintLayout) captionsBinding3.bottomLayout).setVisibility(8);
                    }
                } else {
                    // Every other page restores the normal state: bar and layout VISIBLE, next
                    // shown, done GONE. This also undoes the last-page and hidden-bar states when
                    // the user swipes back.
                    CaptionsBinding captionsBinding4 = activityOnBoarding.binding;
                    if (captionsBinding4 != null) {
                        ((FrameLayout) captionsBinding4.bottomBar).setVisibility(0);
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) captionsBinding4.nextText;
                        appCompatTextView2.setVisibility(0);
                        ((AppCompatTextView) captionsBinding4.doneText).setVisibility(8);
                        ((ConstraintLayout) captionsBinding4.bottomLayout).setVisibility(0);
                        // Resetting the label reverses the text swap made on the last page.
                        appCompatTextView2.setText(activityOnBoarding.getString(2132017659));
                    }
                }
                break;
            case 1:
                try {
                    // Same fail-fast relay as in the other two events.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 2:
                // FragmentStateAdapter's own page callback (merged here by the shrinker); the real adapter registers its own.
                return;
            case 3:
                // Unlike mode 0, the final page is the fixed index 3 rather than a count read from
                // the adapter, so index 3 switches to the finish state however many pages exist.
                IntroSheetFirst introSheetFirst = (IntroSheetFirst) this.target;
                if (i == 3) {
                    OnboardingBinding onboardingBinding = introSheetFirst.binding;
                    if (onboardingBinding != null) {
                        ((MaterialButton) onboardingBinding.backButton).setVisibility(4);
                        String string2 = introSheetFirst.getString(2132017428);
                        MaterialButton materialButton = (MaterialButton) onboardingBinding.nextButton;
                        materialButton.setText(string2);
                        materialButton.setVisibility(4);
                        ((MaterialButton) onboardingBinding.finishButton).setVisibility(0);
                    }
                } else {
                    // Any other index, including a swipe back from 3, shows back and next again
                    // and sets finish to GONE.
                    OnboardingBinding onboardingBinding2 = introSheetFirst.binding;
                    if (onboardingBinding2 != null) {
                        ((MaterialButton) onboardingBinding2.backButton).setVisibility(0);
                        MaterialButton materialButton2 = (MaterialButton) onboardingBinding2.nextButton;
                        materialButton2.setVisibility(0);
                        ((MaterialButton) onboardingBinding2.finishButton).setVisibility(8);
                        materialButton2.setText(introSheetFirst.getString(2132017659));
                    }
                }
                break;
            case 4:
                // The final index here is 2. The binding is re-read and null-checked before each
                // view update. The labels come from requireContext().getText, which returns a
                // CharSequence that can keep styling from the resource.
                IntroSheetSecond introSheetSecond = (IntroSheetSecond) this.target;
                if (i == 2) {
                    OnboardingBinding onboardingBinding3 = introSheetSecond.binding;
                    if (onboardingBinding3 != null) {
                        ((MaterialButton) onboardingBinding3.backButton).setVisibility(4);
                    }
                    OnboardingBinding onboardingBinding4 = introSheetSecond.binding;
                    if (onboardingBinding4 != null) {
                        ((MaterialButton) onboardingBinding4.nextButton).setText(introSheetSecond.requireContext().getText(2132017428));
                    }
                    OnboardingBinding onboardingBinding5 = introSheetSecond.binding;
                    if (onboardingBinding5 != null) {
                        ((MaterialButton) onboardingBinding5.nextButton).setVisibility(4);
                    }
                    OnboardingBinding onboardingBinding6 = introSheetSecond.binding;
                    if (onboardingBinding6 != null) {
                        ((MaterialButton) onboardingBinding6.finishButton).setVisibility(0);
                    }
                } else {
                    OnboardingBinding onboardingBinding7 = introSheetSecond.binding;
                    if (onboardingBinding7 != null) {
                        ((MaterialButton) onboardingBinding7.backButton).setVisibility(0);
                    }
                    OnboardingBinding onboardingBinding8 = introSheetSecond.binding;
                    if (onboardingBinding8 != null) {
                        ((MaterialButton) onboardingBinding8.nextButton).setVisibility(0);
                    }
                    OnboardingBinding onboardingBinding9 = introSheetSecond.binding;
                    if (onboardingBinding9 != null) {
                        ((MaterialButton) onboardingBinding9.finishButton).setVisibility(8);
                    }
                    OnboardingBinding onboardingBinding10 = introSheetSecond.binding;
                    if (onboardingBinding10 != null) {
                        ((MaterialButton) onboardingBinding10.nextButton).setText(introSheetSecond.requireContext().getText(2132017659));
                    }
                }
                break;
            case 5:
                IntroSheetThird introSheetThird = (IntroSheetThird) this.target;
                // The final index here is 1, and this mode changes only visibility; the next
                // button's label is never set.
                if (i == 1) {
                    OnboardingBinding onboardingBinding11 = introSheetThird.binding;
                    if (onboardingBinding11 != null) {
                        ((MaterialButton) onboardingBinding11.backButton).setVisibility(4);
                        ((MaterialButton) onboardingBinding11.nextButton).setVisibility(4);
                        ((MaterialButton) onboardingBinding11.finishButton).setVisibility(0);
                    }
                } else {
                    OnboardingBinding onboardingBinding12 = introSheetThird.binding;
                    if (onboardingBinding12 != null) {
                        ((MaterialButton) onboardingBinding12.backButton).setVisibility(0);
                        ((MaterialButton) onboardingBinding12.nextButton).setVisibility(0);
                        ((MaterialButton) onboardingBinding12.finishButton).setVisibility(8);
                    }
                }
                break;
            case 6:
                // Same handling as mode 3, with final index 3.
                IntroSheetFourth introSheetFourth = (IntroSheetFourth) this.target;
                if (i == 3) {
                    OnboardingBinding onboardingBinding13 = introSheetFourth.binding;
                    if (onboardingBinding13 != null) {
                        ((MaterialButton) onboardingBinding13.backButton).setVisibility(4);
                        String string3 = introSheetFourth.getString(2132017428);
                        MaterialButton materialButton3 = (MaterialButton) onboardingBinding13.nextButton;
                        materialButton3.setText(string3);
                        materialButton3.setVisibility(4);
                        ((MaterialButton) onboardingBinding13.finishButton).setVisibility(0);
                    }
                } else {
                    OnboardingBinding onboardingBinding14 = introSheetFourth.binding;
                    if (onboardingBinding14 != null) {
                        ((MaterialButton) onboardingBinding14.backButton).setVisibility(0);
                        MaterialButton materialButton4 = (MaterialButton) onboardingBinding14.nextButton;
                        materialButton4.setVisibility(0);
                        ((MaterialButton) onboardingBinding14.finishButton).setVisibility(8);
                        materialButton4.setText(introSheetFourth.getString(2132017659));
                    }
                }
                break;
            case 7:
                IntroSheetFifth introSheetFifth = (IntroSheetFifth) this.target;
                // The final index here is 4; otherwise this is the same button handling as mode 3.
                if (i == 4) {
                    OnboardingBinding onboardingBinding15 = introSheetFifth.binding;
                    if (onboardingBinding15 != null) {
                        ((MaterialButton) onboardingBinding15.backButton).setVisibility(4);
                        String string4 = introSheetFifth.getString(2132017428);
                        MaterialButton materialButton5 = (MaterialButton) onboardingBinding15.nextButton;
                        materialButton5.setText(string4);
                        materialButton5.setVisibility(4);
                        ((MaterialButton) onboardingBinding15.finishButton).setVisibility(0);
                    }
                } else {
                    OnboardingBinding onboardingBinding16 = introSheetFifth.binding;
                    if (onboardingBinding16 != null) {
                        ((MaterialButton) onboardingBinding16.backButton).setVisibility(0);
                        MaterialButton materialButton6 = (MaterialButton) onboardingBinding16.nextButton;
                        materialButton6.setVisibility(0);
                        ((MaterialButton) onboardingBinding16.finishButton).setVisibility(8);
                        materialButton6.setText(introSheetFifth.getString(2132017659));
                    }
                }
                break;
            default:
                // Any mode not matched above lands here, so an unexpected mode paired with another
                // target type throws ClassCastException. The final index is 3, and only visibility
                // changes, as in mode 5.
                OnboardingSheet onboardingSheet = (OnboardingSheet) this.target;
                if (i == 3) {
                    OnboardingBinding onboardingBinding17 = onboardingSheet.binding;
                    if (onboardingBinding17 != null) {
                        ((MaterialButton) onboardingBinding17.backButton).setVisibility(4);
                        ((MaterialButton) onboardingBinding17.nextButton).setVisibility(4);
                        ((MaterialButton) onboardingBinding17.finishButton).setVisibility(0);
                    }
                } else {
                    OnboardingBinding onboardingBinding18 = onboardingSheet.binding;
                    if (onboardingBinding18 != null) {
                        ((MaterialButton) onboardingBinding18.backButton).setVisibility(0);
                        ((MaterialButton) onboardingBinding18.nextButton).setVisibility(0);
                        ((MaterialButton) onboardingBinding18.finishButton).setVisibility(8);
                    }
                }
                break;
        }
    }
}
