/*
 * Fragment for entering a Twitter or X post link. onCreateView inflates the layout and builds the
 * binding. onViewCreated may load a native ad and wires five click targets to OptionClickListener
 * modes 0 to 4. onDestroyView drops the binding, so the binding is null outside the view's
 * lifetime and every use checks it. loadTweetUrl checks a link against status-URL patterns and,
 * when TwitterManager already holds a CSRF token, fills the field and posts DispatchTask after a
 * short delay; closeFragment removes the fragment and pops the back stack.
 */
package app.download.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterManager;

import app.bindings.HashTagSubCategoryBinding;
import app.player.controls.DispatchTask;
import app.ui.AdManager;
import app.ui.StoriesStorage;

import java.util.regex.Pattern;

public final class TwitterFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds the input field, three buttons, the ad container, the header icon and the toolbar that
     * the other methods reach through it.
     */
    public HashTagSubCategoryBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131558561, viewGroup, false);
        // i holds the ID being checked, so the exception at the end names the first missing view;
        // every ID must resolve before the binding is built.
        int i = 2131361994;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131361994);
        if (materialButton != null) {
            i = 2131362009;
            MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362009);
            if (materialButton2 != null) {
                i = 2131362100;
                MaterialButton materialButton3 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362100);
                if (materialButton3 != null) {
                    i = 2131362103;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362103);
                    if (constraintLayout != null) {
                        i = 2131362104;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362104);
                        if (constraintLayout2 != null) {
                            i = 2131362313;
                            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362313);
                            if (frameLayout != null) {
                                i = 2131362468;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362468);
                                if (appCompatImageView != null) {
                                    i = 2131362626;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362626);
                                    if (lottieAnimationView != null) {
                                        i = 2131363033;
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363033);
                                        if (appCompatEditText != null) {
                                            i = 2131363144;
                                            ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363144);
                                            if (scrollView != null) {
                                                i = 2131363149;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363149);
                                                if (materialToolbar != null) {
                                                    i = 2131363350;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363350);
                                                    if (appCompatTextView != null) {
                                                        // The first ConstraintLayout, the animation view,
                                                        // the scroll view and the text view must exist but
                                                        // are not kept in the binding.
                                                        this.binding = new HashTagSubCategoryBinding((ConstraintLayout) viewInflate, materialButton, materialButton2, materialButton3, constraintLayout2, frameLayout, appCompatImageView, appCompatEditText, materialToolbar, 12);
                                                        return viewInflate;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears focus and empties the input's text; each access is null-checked because the
        // binding may already be null here.
        HashTagSubCategoryBinding viewModel = this.binding;
        if (viewModel != null) {
            ((AppCompatEditText) viewModel.urlInput).clearFocus();
        }
        HashTagSubCategoryBinding viewModel2 = this.binding;
        if (viewModel2 != null) {
            Editable text = ((AppCompatEditText) viewModel2.urlInput).getText();
            if (text != null) {
                text.clear();
            }
        }
        // AdManager.nativeAd is a static field, so this destroys the ad object held there,
        // whichever screen loaded it.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is torn down; code that runs later must treat
        // the binding as possibly null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Ads load only when ActivitySplash.adConfigSlot29 enables them. The stored int under
        // nativeTwitterFragmentAdHdVideoDownloaderApp is passed on, and it is 0 when the
        // preference store or the key is absent.
        if (ActivitySplash.adConfigSlot29.getEnableAds()) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
            HashTagSubCategoryBinding adBinding = this.binding;
            AdConfigData adConfigData = ActivitySplash.adConfigSlot29;
            SharedPreferences sharedPreferences = StoriesStorage.prefs;
            AdManager.loadNativeAd(activity, adBinding != null ? (FrameLayout) adBinding.adContainer : null, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeTwitterFragmentAdHdVideoDownloaderApp", 0) : 0);
        }
        HashTagSubCategoryBinding toolbarBinding = this.binding;
        if (toolbarBinding != null) {
            // The toolbar's child at index 1 gets mode 0; if the toolbar has fewer children,
            // getChildAt returns null and no listener is set.
            View childAt = ((MaterialToolbar) toolbarBinding.toolbar).getChildAt(1);
            if (childAt != null) {
                childAt.setOnClickListener(new OptionClickListener(this, 0));
            }
        }
        HashTagSubCategoryBinding iconBinding = this.binding;
        if (iconBinding != null) {
            ((AppCompatImageView) iconBinding.headerIcon).setOnClickListener(new OptionClickListener(this, 1));
        }
        HashTagSubCategoryBinding secondaryButtonBinding = this.binding;
        if (secondaryButtonBinding != null) {
            ((MaterialButton) secondaryButtonBinding.secondaryButton).setOnClickListener(new OptionClickListener(this, 2));
        }
        HashTagSubCategoryBinding primaryButtonBinding = this.binding;
        if (primaryButtonBinding != null) {
            ((MaterialButton) primaryButtonBinding.primaryButton).setOnClickListener(new OptionClickListener(this, 3));
        }
        HashTagSubCategoryBinding tertiaryButtonBinding = this.binding;
        if (tertiaryButtonBinding != null) {
            ((MaterialButton) tertiaryButtonBinding.tertiaryButton).setOnClickListener(new OptionClickListener(this, 4));
        }
    }

    public final void closeFragment() {
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        // Nothing happens when getActivity returns null or the host is not MainActivity.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // With an empty back stack the transaction is created but never committed, so the
            // fragment stays in place.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // The enter and exit animation resources apply to this removal; 0 for the pop
                // animations means none.
                transaction.setCustomAnimations(2130772030, 2130772031, 0, 0);
                transaction.remove(this);
                // commitAllowingStateLoss lets the removal go ahead after the activity has saved
                // its state instead of throwing; popBackStack is then queued as a separate,
                // asynchronous operation.
                transaction.commitAllowingStateLoss();
                fragmentManager.popBackStack();
            }
        }
    }

    public final void loadTweetUrl(Activity activity, String str) {
        boolean matches;
        // An empty or null link shows the string-resource toast and returns; TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(str)) {
            String string = activity.getString(2132017345);
            Toast.makeText(requireActivity(), string, 0).show();
            return;
        }
        if (TextUtils.isEmpty(str)) {
            matches = false;
        } else {
            Pattern twitterPattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)");
            boolean found = (str == null || TextUtils.isEmpty(str)) ? false : twitterPattern.matcher(str).find();
            if (!found) {
                Pattern xPattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?x\\.com/(?:i/web|[^/]+)/status/(\\d+)");
                matches = (str == null || TextUtils.isEmpty(str)) ? false : xPattern.matcher(str).find();
            } else {
                matches = true;
            }
        }
        if (matches || (str != null && kotlin.text.StringsKt.startsWith(str, "https://t.co", false))) {
            String csrfToken = TwitterManager.instance.csrfToken;
            // The link is dispatched only when the CSRF token is non-empty; otherwise the n_2 task
            // is posted to the view.
            if (!(csrfToken.length() == 0)) {
                HashTagSubCategoryBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    ((AppCompatEditText) currentBinding.urlInput).setText(str);
                }
                // DispatchTask mode 24 runs on the main looper 400 ms later, after the field text
                // has been set.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, activity, str, 24), 400L);
                return;
            }
            View view = getView();
            if (view != null) {
                // getView returns null when the fragment has no view, and then nothing is posted.
                view.post(new androidx.fragment.app.n_2(29, this));
            }
        }
    }
}
