/*
 * Shows a multi-page intro inside a bottom sheet that opens fully expanded. onCreate makes the
 * sheet cancelable and ties a back-press callback to the fragment's lifecycle. onCreateView
 * inflates the binding that later steps read. onViewCreated fills the pager, links it to the tab
 * strip and wires the skip, next and finish buttons to IntroSheetSixthClickListener with ids 0, 1
 * and 2.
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

import app.adapter2.TabPagerAdapter;
import app.callbacks.OnboardingBinding;
import app.callbacks3.MultiListener;
import app.callbacks3.PageChangeDispatcher;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.StoriesStorage;
import com.google.android.material.tabs.TabLayoutMediator;
import app.di.factory.ActivityActionTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class OnboardingSheet extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; onViewCreated relies on it, and the tab setup throws if it is
     * null.
     */
    public OnboardingBinding binding;

    /**
     * Writes a fixed style resource into the dialog window's animation attribute after the base
     * pause; with no dialog or window it does nothing.
     */
    @Override
    public final void onPause() {
        Window window;
        super.onPause();
        Dialog dialog2 = getDialog();
        WindowManager.LayoutParams layoutParams = null;
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = 2132082985;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        // The callback is built before the host checks, but it is registered only when an activity
        // and its dispatcher both exist.
        ActivityActionTask activityActionTask = new ActivityActionTask(16, this, false);
        ComponentActivity host = getActivity();
        if (host == null) {
            return;
        }
        OnBackPressedDispatcher dispatcher = host.getOnBackPressedDispatcher();
        if (dispatcher == null) {
            return;
        }

        // With this fragment as lifecycle owner, the dispatcher calls the callback only while the
        // fragment is at least started and drops it when the fragment is destroyed.
        dispatcher.addCallback(this, activityActionTask);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        OnboardingBinding inflate = OnboardingBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        return (RelativeLayout) inflate.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast throws if the host is not an AppCompatActivity. With no host at all, the pager
        // setup is skipped, but the buttons below are still wired.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            TabPagerAdapter adapter = new TabPagerAdapter(activity, activity, 3);
            OnboardingBinding onboardingBinding = this.binding;
            if (onboardingBinding != null) {
                ((ViewPager2) onboardingBinding.viewPager).setAdapter(adapter);
            }
            OnboardingBinding onboardingBinding2 = this.binding;
            if (onboardingBinding2 != null) {
                ((ViewPager2) onboardingBinding2.viewPager).setPageTransformer(new StoriesStorage());
            }
            OnboardingBinding onboardingBinding3 = this.binding;
            if (onboardingBinding3 != null) {
                ((ViewPager2) onboardingBinding3.viewPager).registerOnPageChangeCallback(new PageChangeDispatcher(8, this));
            }
            OnboardingBinding onboardingBinding4 = this.binding;
            TabLayout tabLayout = onboardingBinding4 == null ? null : (TabLayout) onboardingBinding4.tabLayout;
            // Both views are forced non-null here, so a missing binding fails fast instead of
            // silently leaving the tabs unlinked.
            Intrinsics.checkNotNull(tabLayout);
            OnboardingBinding onboardingBinding5 = this.binding;
            ViewPager2 viewPager2 = onboardingBinding5 != null ? (ViewPager2) onboardingBinding5.viewPager : null;
            Intrinsics.checkNotNull(viewPager2);
            // This must run after setAdapter, because TabLayoutMediator reads the pager's adapter
            // to create one tab per page and throws if none is set.
            new TabLayoutMediator(tabLayout, viewPager2, new MultiListener(18)).attach();
        }
        OnboardingBinding onboardingBinding6 = this.binding;
        if (onboardingBinding6 != null) {
            ((MaterialButton) onboardingBinding6.skipButton).setOnClickListener(new IntroSheetSixthClickListener(this, 0));
        }
        OnboardingBinding onboardingBinding7 = this.binding;
        if (onboardingBinding7 != null) {
            ((MaterialButton) onboardingBinding7.nextButton).setOnClickListener(new IntroSheetSixthClickListener(this, 1));
        }
        OnboardingBinding onboardingBinding8 = this.binding;
        if (onboardingBinding8 == null) {
            return;
        }
        ((MaterialButton) onboardingBinding8.finishButton).setOnClickListener(new IntroSheetSixthClickListener(this, 2));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's own theme and starts expanded (state 3). Unlike
        // DownloadOptionsSheet, it does not call setCanceledOnTouchOutside.
        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        sheetDialog.getBehavior().setState(3);
        return sheetDialog;
    }
}
