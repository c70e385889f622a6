/*
 * Shows an onboarding pager inside a bottom sheet that opens fully expanded, with skip, next and
 * finish buttons. onCreate registers a back-press callback on the host activity, and onCreateView
 * inflates the layout and keeps its binding. onViewCreated then attaches the adapter, page
 * transformer, page-change callback and tab strip to the pager before wiring the buttons.
 * IntroSheetFifthClickListener reads the public binding when a button is clicked, so each button
 * acts on whatever page is current, and finish passes through an interstitial-ad step.
 */
package app.download;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter2.SharePagerAdapter;
import app.callbacks3.MultiListener;
import app.callbacks3.PageChangeDispatcher;
import app.callbacks.OnboardingBinding;
import app.di.factory.ActivityActionTask;
import app.ui.StoriesStorage;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import com.google.android.material.tabs.TabLayoutMediator;

public final class IntroSheetFifth extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; shared with IntroSheetFifthClickListener, which reads it on
     * each click to find the current page.
     */
    public OnboardingBinding binding;

    /** Closes the intro once the interstitial shown before it is gone. */
    public final void finishIntro() {
        dismiss();
    }

    @Override
    public final void onPause() {
        Window window;
        WindowManager.LayoutParams attributes;
        // After the base pause handling, the animation style field of the dialog window's params
        // is overwritten; with no dialog, or a dialog without a window, the method returns and
        // nothing changes.
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            attributes = null;
        } else {
            attributes = window.getAttributes();
        }
        if (attributes == null) {
            return;
        }
        attributes.windowAnimations = 2132082985;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        ActivityActionTask activityActionTask = new ActivityActionTask(15, this, false);
        ComponentActivity host = getActivity();
        if (host == null) {
            return;
        }
        OnBackPressedDispatcher backDispatcher = host.getOnBackPressedDispatcher();
        if (backDispatcher == null) {
            return;
        }
        // With this fragment as the lifecycle owner, the callback is enabled only while the sheet
        // is started and is removed when the sheet is destroyed; with no host activity, nothing is
        // registered.
        backDispatcher.addCallback(this, activityActionTask);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        OnboardingBinding inflate = OnboardingBinding.inflate(inflater, viewGroup);
        this.binding = inflate;
        RelativeLayout root = (RelativeLayout) inflate.root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a host activity the adapter, transformer and tabs are left unset, yet the
        // buttons below are still wired.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            SharePagerAdapter sharePagerAdapter = new SharePagerAdapter(activity, activity, false);
            OnboardingBinding onboardingBinding = this.binding;
            if (onboardingBinding != null) {
                ViewPager2 viewPager2 = (ViewPager2) onboardingBinding.viewPager;
                viewPager2.setAdapter(sharePagerAdapter);
            }
            OnboardingBinding onboardingBinding2 = this.binding;
            if (onboardingBinding2 != null) {
                ViewPager2 viewPager22 = (ViewPager2) onboardingBinding2.viewPager;
                viewPager22.setPageTransformer(new StoriesStorage());
            }
            OnboardingBinding onboardingBinding3 = this.binding;
            if (onboardingBinding3 != null) {
                ViewPager2 viewPager23 = (ViewPager2) onboardingBinding3.viewPager;
                viewPager23.registerOnPageChangeCallback(new PageChangeDispatcher(7, this));
            }
            OnboardingBinding onboardingBinding4 = this.binding;
            TabLayout tabLayout = onboardingBinding4 != null ? (TabLayout) onboardingBinding4.tabLayout : null;
            Intrinsics.checkNotNull(tabLayout);
            OnboardingBinding onboardingBinding5 = this.binding;
            ViewPager2 viewPager24 = onboardingBinding5 != null ? (ViewPager2) onboardingBinding5.viewPager : null;
            Intrinsics.checkNotNull(viewPager24);
            // Must come after setAdapter above, because TabLayoutMediator.attach throws
            // IllegalStateException when the pager has no adapter; checkNotNull throws
            // NullPointerException first if the binding were missing.
            new TabLayoutMediator(tabLayout, viewPager24, new MultiListener(18)).attach();
        }
        // All three buttons share one listener class, told apart by mode: 0 skips, 1 steps forward
        // and 2 finishes through the ad step.
        OnboardingBinding onboardingBinding6 = this.binding;
        if (onboardingBinding6 != null) {
            ((MaterialButton) onboardingBinding6.skipButton).setOnClickListener(new IntroSheetFifthClickListener(this, 0));
        }
        OnboardingBinding onboardingBinding7 = this.binding;
        if (onboardingBinding7 != null) {
            ((MaterialButton) onboardingBinding7.nextButton).setOnClickListener(new IntroSheetFifthClickListener(this, 1));
        }
        OnboardingBinding onboardingBinding8 = this.binding;
        if (onboardingBinding8 != null) {
            ((MaterialButton) onboardingBinding8.finishButton).setOnClickListener(new IntroSheetFifthClickListener(this, 2));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead of
        // its peek height.
        bottomSheetDialog.getBehavior().setState(3);
        return bottomSheetDialog;
    }
}
