/*
 * Shows a non-cancelable onboarding pager in a fully expanded bottom sheet, with skip, next and
 * finish buttons. onCreate turns off cancelling and registers a back-press callback, and
 * onCreateView inflates and stores the binding. onViewCreated builds a SharePagerAdapter from the
 * activity's fragment manager and lifecycle, wires the buttons, then registers the page-change
 * callback and tab strip. Unlike the other intro sheets here, this one requires an attached
 * activity during view setup.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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

public final class IntroSheetSecond extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; IntroSheetSecondClickListener reads it on each click to find
     * the pager's current page.
     */
    public OnboardingBinding binding;

    @Override
    public final void onPause() {
        Window window;
        WindowManager.LayoutParams attributes;
        // After the base pause handling, the dialog window's animation style field is overwritten;
        // with no dialog or no window, the method returns and nothing changes.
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
        // Turns off DialogFragment cancelling, so the dialog is not cancelled by back or an
        // outside touch; the buttons dismiss it instead.
        setCancelable(false);
        ActivityActionTask activityActionTask = new ActivityActionTask(12, this, false);
        ComponentActivity host = getActivity();
        if (host == null) {
            return;
        }
        OnBackPressedDispatcher backDispatcher = host.getOnBackPressedDispatcher();
        if (backDispatcher == null) {
            return;
        }
        // Registered with this fragment as lifecycle owner, so the callback is enabled only while
        // the sheet is started and is removed on destroy; without a host activity, nothing is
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
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding != null) {
            ViewPager2 viewPager2 = (ViewPager2) onboardingBinding.viewPager;
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // detached, where the other sheets skip setup instead.
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            Context context = requireContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.lifecycle.Lifecycle lifecycle = activity.getLifecycle();
            SharePagerAdapter sharePagerAdapter = new SharePagerAdapter(fragmentManager, lifecycle, 0);
            // The context is stored in the adapter's data field before the adapter reaches the
            // pager.
            sharePagerAdapter.data = context;
            viewPager2.setAdapter(sharePagerAdapter);
        }
        OnboardingBinding onboardingBinding2 = this.binding;
        if (onboardingBinding2 != null) {
            ViewPager2 viewPager22 = (ViewPager2) onboardingBinding2.viewPager;
            viewPager22.setPageTransformer(new StoriesStorage());
        }
        OnboardingBinding onboardingBinding3 = this.binding;
        // Mode 0 is skip, which also raises a shared counter, 1 is next and 2 is finish.
        if (onboardingBinding3 != null) {
            ((MaterialButton) onboardingBinding3.skipButton).setOnClickListener(new IntroSheetSecondClickListener(this, 0));
        }
        OnboardingBinding onboardingBinding4 = this.binding;
        if (onboardingBinding4 != null) {
            ((MaterialButton) onboardingBinding4.nextButton).setOnClickListener(new IntroSheetSecondClickListener(this, 1));
        }
        OnboardingBinding onboardingBinding5 = this.binding;
        if (onboardingBinding5 != null) {
            ((MaterialButton) onboardingBinding5.finishButton).setOnClickListener(new IntroSheetSecondClickListener(this, 2));
        }
        OnboardingBinding onboardingBinding6 = this.binding;
        if (onboardingBinding6 != null) {
            ViewPager2 viewPager23 = (ViewPager2) onboardingBinding6.viewPager;
            // Registered after the buttons are wired; the callback receives this sheet.
            viewPager23.registerOnPageChangeCallback(new PageChangeDispatcher(4, this));
        }
        OnboardingBinding onboardingBinding7 = this.binding;
        TabLayout tabLayout = onboardingBinding7 != null ? (TabLayout) onboardingBinding7.tabLayout : null;
        Intrinsics.checkNotNull(tabLayout);
        OnboardingBinding onboardingBinding8 = this.binding;
        ViewPager2 viewPager24 = onboardingBinding8 != null ? (ViewPager2) onboardingBinding8.viewPager : null;
        Intrinsics.checkNotNull(viewPager24);
        // Sits outside any binding guard, so checkNotNull above throws NullPointerException on a
        // missing view; attach must follow setAdapter, since TabLayoutMediator throws
        // IllegalStateException for a pager without an adapter.
        new TabLayoutMediator(tabLayout, viewPager24, new MultiListener(18)).attach();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        bottomSheetDialog.getBehavior().setState(3);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
        return bottomSheetDialog;
    }
}
