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

/**
 * Intro sheet whose pager holds a SharePagerAdapter. Its buttons use IntroSheetSecondClickListener
 * modes 0, 1 and 2.
 */
public final class IntroSheetSecond extends BottomSheetDialogFragment {
    public OnboardingBinding binding;

    /**
     * Same window setup as the other intro sheets: sets i0, then swaps the animation style only
     * when the dialog and its window both exist.
     */
    @Override
    public final void H() {
        Window window;
        WindowManager.LayoutParams attributes;
        this.i0 = true;
        Dialog dialog = this.N0;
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

    /**
     * Passes 0 to l0, where the neighbouring sheets pass 1, and tags the ActivityActionTask 12. A
     * null host or dispatcher skips the registration.
     */
    @Override
    public final void K(Bundle bundle) {
        super.K(bundle);
        l0(0);
        ActivityActionTask activityActionTask = new ActivityActionTask(12, this, false);
        d.k_2 host = s();
        if (host == null) {
            return;
        }
        d.z_2 backDispatcher = host.g();
        if (backDispatcher == null) {
            return;
        }
        backDispatcher.a(this, activityActionTask);
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        OnboardingBinding inflate = OnboardingBinding.inflate(inflater, viewGroup);
        this.binding = inflate;
        RelativeLayout root = (RelativeLayout) inflate.root;
        return root;
    }

    /**
     * The adapter is built from the fragment manager and lifecycle of a0(), not from s(). Only the
     * binding check guards this step.
     */
    @Override
    public final void W(View view) {
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding != null) {
            ViewPager2 viewPager2 = (ViewPager2) onboardingBinding.viewPager;
            AppCompatActivity activity = a0();
            Context context = b0();
            FragmentManager fragmentManager = activity.l();
            androidx.lifecycle.z_2 lifecycle = activity.x;
            SharePagerAdapter sharePagerAdapter = new SharePagerAdapter(fragmentManager, lifecycle, 0);
            // The context is put into data after construction and before setAdapter, so it is set
            // before the pager receives the adapter.
            sharePagerAdapter.data = context;
            viewPager2.setAdapter(sharePagerAdapter);
        }
        OnboardingBinding onboardingBinding2 = this.binding;
        if (onboardingBinding2 != null) {
            ViewPager2 viewPager22 = (ViewPager2) onboardingBinding2.viewPager;
            viewPager22.setPageTransformer(new StoriesStorage());
        }
        OnboardingBinding onboardingBinding3 = this.binding;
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
        // In this sheet the page listener, number 4, is added after the buttons are wired.
        OnboardingBinding onboardingBinding6 = this.binding;
        if (onboardingBinding6 != null) {
            ViewPager2 viewPager23 = (ViewPager2) onboardingBinding6.viewPager;
            viewPager23.a(new PageChangeDispatcher(4, this));
        }
        OnboardingBinding onboardingBinding7 = this.binding;
        TabLayout tabLayout = onboardingBinding7 != null ? (TabLayout) onboardingBinding7.tabLayout : null;
        La.j.b(tabLayout);
        OnboardingBinding onboardingBinding8 = this.binding;
        ViewPager2 viewPager24 = onboardingBinding8 != null ? (ViewPager2) onboardingBinding8.viewPager : null;
        La.j.b(viewPager24);
        // Runs last, after the adapter, transformer and page listener are already on the pager.
        new F4.q_2(tabLayout, viewPager24, new MultiListener(18)).l();
    }

    /**
     * The second BottomSheetDialog argument is the theme resource for the sheet.
     */
    @Override
    public final Dialog j0() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(b0(), H0);
        bottomSheetDialog.g().I(3);
        return bottomSheetDialog;
    }
}
