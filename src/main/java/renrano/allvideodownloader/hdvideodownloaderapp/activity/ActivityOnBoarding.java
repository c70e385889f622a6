package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.di.factory.ArgsProvider;
import app.di.factory.ActivityActionTask;

import app.animation.TabLayoutMediator;

import app.ui.AdPrefsHolder;
import app.ui.AdManager;

import runtime.KotlinIntrinsics;

import viewcompat.InsetsCompat;
import viewcompat.InputConnectionUtil;

import layoutbindings.CaptionsBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.U_2;
import androidx.fragment.app.a;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter2.SharePagerAdapter;

import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;

import compat.ColorResolver;

import systembars.MediaScanCallback;
import systembars.WindowState;
import systembars.BookmarkFragment;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import app.download.ui.NativeAdFragment;

import app.callbacks3.PageChangeDispatcher;
import app.callbacks3.BoardingClickListener;

import lazy.LazyThreadSafetyMode;

import collections.CollectionUtils;
import collections.SortUtils;

import comparators.Comparators;

/**
 * Onboarding pager opened from the language screen. Skip and get-started are wired to listeners
 * here.
 */
public final class ActivityOnBoarding extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    public final ActivityActionTask backPressedCallback;
    public CaptionsBinding binding;
    public boolean adsDisabled;

    public ActivityOnBoarding() {
        util.IoUtils.lazy(LazyThreadSafetyMode.NONE, new ArgsProvider(9, this));
        // Built here but registered with the activity only in onCreate, after the layout is set.
        this.backPressedCallback = new ActivityActionTask(3, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int barColor = ColorResolver.getColor(this, 2131100561);
        int barDarkColor = ColorResolver.getColor(this, 2131100561);
        WindowState navBar = new WindowState(barColor, barDarkColor, 1, MediaScanCallback.DEFAULT);
        int navColor = ColorResolver.getColor(this, 2131100561);
        int navDarkColor = ColorResolver.getColor(this, 2131100561);
        BookmarkFragment.apply(this, navBar, new WindowState(navColor, navDarkColor, 1, MediaScanCallback.DEFAULT));
        View viewInflate = getLayoutInflater().inflate(2131558445, null, false);
        // missingId is set before each lookup, so the exception names the first view that was not
        // found.
        int missingId = R.id.btnGetStarted;
        AppCompatTextView btnGetStarted = (AppCompatTextView) d_2.g(viewInflate, R.id.btnGetStarted);
        if (btnGetStarted != null) {
            missingId = R.id.btnSkip;
            AppCompatTextView tvSkip = (AppCompatTextView) d_2.g(viewInflate, R.id.btnSkip);
            if (tvSkip != null) {
                missingId = R.id.flAdPlaceHolder;
                FrameLayout flAdPlaceHolder = (FrameLayout) d_2.g(viewInflate, R.id.flAdPlaceHolder);
                if (flAdPlaceHolder != null) {
                    ConstraintLayout clOnBoarding = (ConstraintLayout) viewInflate;
                    missingId = R.id.tabLayoutOnBoarding;
                    TabLayout tabLayout = (TabLayout) d_2.g(viewInflate, R.id.tabLayoutOnBoarding);
                    if (tabLayout != null) {
                        missingId = R.id.tabLayoutPAdPlaceHolder;
                        ConstraintLayout tabLayoutAdPlaceHolder = (ConstraintLayout) d_2.g(viewInflate, R.id.tabLayoutPAdPlaceHolder);
                        if (tabLayoutAdPlaceHolder != null) {
                            missingId = R.id.vpOnBoarding;
                            ViewPager2 vpOnBoarding = (ViewPager2) d_2.g(viewInflate, R.id.vpOnBoarding);
                            if (vpOnBoarding != null) {
                                // The root layout fills two binding slots: the root and the layout
                                // itself.
                                this.binding = new CaptionsBinding(clOnBoarding, btnGetStarted, tvSkip, flAdPlaceHolder, clOnBoarding, tabLayout, tabLayoutAdPlaceHolder, vpOnBoarding, 5);
                                setContentView(clOnBoarding);
                                CaptionsBinding captionsBinding = this.binding;
                                ConstraintLayout rootLayout = captionsBinding != null ? (ConstraintLayout) captionsBinding.rootLayout : null;
                                KotlinIntrinsics.checkNotNull(rootLayout);
                                listeners.ViewCallbacks insetsListener = new listeners.ViewCallbacks(25);
                                WeakHashMap viewMap = InputConnectionUtil.viewMap;
                                InsetsCompat.setInsetsListener(rootLayout, insetsListener);
                                // Add the native ad fragment and commit it right away
                                NativeAdFragment nativeAdFragment = new NativeAdFragment();
                                U_2 supportFragmentManager = l();
                                a transaction = new a(supportFragmentManager);
                                transaction.g(0, nativeAdFragment, "NativeAdFragment", 1);
                                if (transaction.g) {
                                    throw new IllegalStateException("This transaction is already being added to the back stack");
                                }
                                transaction.h = false;
                                transaction.q.z(transaction, true);
                                // Native ad for this slot goes into the bottom placeholder. The
                                // container is null if the binding is unset. The stored integer
                                // defaults to 0.
                                if (ActivitySplash.adConfigSlot17.getEnableAds()) {
                                    CaptionsBinding captionsBinding2 = this.binding;
                                    FrameLayout frameLayout = captionsBinding2 != null ? (FrameLayout) captionsBinding2.adContainer : null;
                                    AdConfigData adConfigData = ActivitySplash.adConfigSlot17;
                                    SharedPreferences prefs = AdPrefsHolder.prefs;
                                    AdManager.loadNativeAd(this, frameLayout, null, adConfigData, prefs != null ? prefs.getInt("nativeOnBoardingAdHdVideoDownloaderApp", 0) : 0);
                                }
                                g().a(this, this.backPressedCallback);
                                SharePagerAdapter sharePagerAdapter = new SharePagerAdapter(this, this, true);
                                CaptionsBinding captionsBinding3 = this.binding;
                                if (captionsBinding3 != null) {
                                    ((ViewPager2) captionsBinding3.viewPager).setAdapter(sharePagerAdapter);
                                }
                                CaptionsBinding captionsBinding4 = this.binding;
                                if (captionsBinding4 != null) {
                                    ((ViewPager2) captionsBinding4.viewPager).setPageTransformer(new AdPrefsHolder());
                                }
                                if (!ActivitySplash.adConfigSlot18.getEnableAds()) {
                                    // Remove the pages at positions 1 and 4 when this ad slot is disabled
                                    List<Number> positions = (List<Number>) SortUtils.sortedWith((Iterable) CollectionUtils.asList(new Integer[]{1, 4}), Comparators.ORDER);
                                    // Removal runs in ascending order, and each removal shifts the
                                    // later pages. With six pages, removing 1 moves original page
                                    // 5 to index 4, which is removed next.
                                    for (Number number : positions) {
                                        int position = number.intValue();
                                        // Positions outside the list are skipped. With four pages,
                                        // position 4 is ignored.
                                        if (position >= 0) {
                                            ArrayList arrayList = (ArrayList) sharePagerAdapter.data;
                                            if (position < arrayList.size()) {
                                                arrayList.remove(position);
                                            }
                                        }
                                    }
                                    sharePagerAdapter.d();
                                    // Records whether pages were removed for the disabled slot.
                                    this.adsDisabled = true;
                                } else {
                                    this.adsDisabled = false;
                                }
                                CaptionsBinding captionsBinding5 = this.binding;
                                if (captionsBinding5 != null) {
                                    ((ViewPager2) captionsBinding5.viewPager).a(new PageChangeDispatcher(0, this));
                                }
                                // Tab layout and pager must both be non-null here. attach runs
                                // after the pages are trimmed, so the tab count matches the final
                                // page count.
                                CaptionsBinding captionsBinding6 = this.binding;
                                TabLayout tabLayout2 = captionsBinding6 != null ? (TabLayout) captionsBinding6.tabLayout : null;
                                KotlinIntrinsics.checkNotNull(tabLayout2);
                                CaptionsBinding captionsBinding7 = this.binding;
                                ViewPager2 viewPager = captionsBinding7 != null ? (ViewPager2) captionsBinding7.viewPager : null;
                                KotlinIntrinsics.checkNotNull(viewPager);
                                listeners.ViewCallbacks tabConfiguration = new listeners.ViewCallbacks(26);
                                new TabLayoutMediator(tabLayout2, viewPager, tabConfiguration).attach();
                                CaptionsBinding captionsBinding8 = this.binding;
                                if (captionsBinding8 != null) {
                                    ((AppCompatTextView) captionsBinding8.skipButton).setOnClickListener(new BoardingClickListener(this, 0));
                                }
                                CaptionsBinding captionsBinding9 = this.binding;
                                if (captionsBinding9 != null) {
                                    ((AppCompatTextView) captionsBinding9.getStartedButton).setOnClickListener(new BoardingClickListener(this, 1));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is cleared here. Any later reader must handle null, as the null checks in
        // onCreate do.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        // Same as the language screen: the saved language, defaulting to "en", is applied before
        // super.onStart and then written back.
        SharedPreferences prefs = AdPrefsHolder.prefs;
        String savedLanguage = "en";
        String language;
        if (prefs == null || (language = prefs.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en")) == null) {
            language = "en";
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        SharedPreferences prefs2 = AdPrefsHolder.prefs;
        if (prefs2 != null) {
            String storedLanguage = prefs2.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en");
            if (storedLanguage != null) {
                savedLanguage = storedLanguage;
            }
        }
        SharedPreferences prefs3 = AdPrefsHolder.prefs;
        if (prefs3 != null) {
            SharedPreferences.Editor editor = prefs3.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putString("isLanguageWebBrowserHdVideoDownloaderApp", savedLanguage);
                if (editor2 != null) {
                    editor2.apply();
                }
            }
        }
        super.onStart();
    }

    public final void openUserSuggestion() {
        startActivity(new Intent(this, ActivityUserSuggestion.class));
        // finish keeps onboarding out of the back stack behind the suggestion screen.
        finish();
    }
}
