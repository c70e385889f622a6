/*
 * Shows the onboarding pager. onCreate inflates and checks the layout, adds a NativeAdFragment,
 * loads a native ad when slot 17 allows it, and fills a ViewPager2 from SharePagerAdapter,
 * dropping two pages when slot 18 has ads disabled. A TabLayout is bound to the pager, and a
 * page-change callback and two button listeners receive this activity. A back callback built in
 * the constructor is registered here. onStart applies the stored language to the resources before
 * the screen is shown, and openUserSuggestion moves on to ActivityUserSuggestion.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.di.factory.ArgsProvider;
import app.di.factory.ActivityActionTask;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.StoriesStorage;
import app.ui.AdManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;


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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter2.SharePagerAdapter;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;


import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import app.download.ui.NativeAdFragment;

import app.callbacks3.PageChangeDispatcher;
import app.callbacks3.BoardingClickListener;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class ActivityOnBoarding extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    /**
     * Built once in the constructor and registered in onCreate with this activity as lifecycle
     * owner, so it stays active only while the activity is started.
     */
    public final ActivityActionTask backPressedCallback;
    public CaptionsBinding binding;
    /**
     * Set once in onCreate: true when the pages for slot 18 were removed from the adapter, false
     * otherwise.
     */
    public boolean adsDisabled;

    public ActivityOnBoarding() {
        kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsProvider(9, this));
        this.backPressedCallback = new ActivityActionTask(3, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four scrim colours come from the same resource, so the status bar (first style) and
        // the navigation bar (second style) get the same colour in light and dark modes.
        int barColor = ContextCompat.getColor(this, 2131100561);
        int barDarkColor = ContextCompat.getColor(this, 2131100561);
        SystemBarStyle navBar = SystemBarStyle.light(barColor, barDarkColor);
        int navColor = ContextCompat.getColor(this, 2131100561);
        int navDarkColor = ContextCompat.getColor(this, 2131100561);
        EdgeToEdge.enable(this, navBar, SystemBarStyle.light(navColor, navDarkColor));
        View viewInflate = getLayoutInflater().inflate(2131558445, null, false);
        // missingId follows each lookup so the exception at the end names the first required view
        // that is absent; for example, a missing tab layout leaves R.id.tabLayoutOnBoarding.
        int missingId = R.id.btnGetStarted;
        AppCompatTextView btnGetStarted = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.btnGetStarted);
        if (btnGetStarted != null) {
            missingId = R.id.btnSkip;
            AppCompatTextView tvSkip = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.btnSkip);
            if (tvSkip != null) {
                missingId = R.id.flAdPlaceHolder;
                FrameLayout flAdPlaceHolder = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.flAdPlaceHolder);
                if (flAdPlaceHolder != null) {
                    ConstraintLayout clOnBoarding = (ConstraintLayout) viewInflate;
                    missingId = R.id.tabLayoutOnBoarding;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayoutOnBoarding);
                    if (tabLayout != null) {
                        missingId = R.id.tabLayoutPAdPlaceHolder;
                        ConstraintLayout tabLayoutAdPlaceHolder = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayoutPAdPlaceHolder);
                        if (tabLayoutAdPlaceHolder != null) {
                            missingId = R.id.vpOnBoarding;
                            ViewPager2 vpOnBoarding = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.vpOnBoarding);
                            if (vpOnBoarding != null) {
                                // clOnBoarding is both the inflated root and the rootLayout that
                                // later receives the window insets listener.
                                this.binding = new CaptionsBinding(clOnBoarding, btnGetStarted, tvSkip, flAdPlaceHolder, clOnBoarding, tabLayout, tabLayoutAdPlaceHolder, vpOnBoarding, 5);
                                setContentView(clOnBoarding);
                                CaptionsBinding captionsBinding = this.binding;
                                ConstraintLayout rootLayout = captionsBinding != null ? (ConstraintLayout) captionsBinding.rootLayout : null;
                                Intrinsics.checkNotNull(rootLayout);
                                listeners.ViewCallbacks insetsListener = new listeners.ViewCallbacks(25);
                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                // Add the native ad fragment and commit it right away
                                NativeAdFragment nativeAdFragment = new NativeAdFragment();
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.add(nativeAdFragment, "NativeAdFragment");
                                // The "now" variant finishes the add before the next line runs,
                                // and allowing state loss keeps the commit from throwing if the
                                // activity state was already saved.
                                transaction.commitNowAllowingStateLoss();
                                // The ad goes into the binding's bottomBar frame; the last
                                // argument is the stored int for this key, or 0 when the key or
                                // prefs is missing.
                                if (ActivitySplash.adConfigSlot17.getEnableAds()) {
                                    CaptionsBinding captionsBinding2 = this.binding;
                                    FrameLayout frameLayout = captionsBinding2 != null ? (FrameLayout) captionsBinding2.bottomBar : null;
                                    AdConfigData adConfigData = ActivitySplash.adConfigSlot17;
                                    SharedPreferences prefs = StoriesStorage.prefs;
                                    AdManager.loadNativeAd(this, frameLayout, null, adConfigData, prefs != null ? prefs.getInt("nativeOnBoardingAdHdVideoDownloaderApp", 0) : 0);
                                }
                                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                // The adapter's data list is edited directly below, so the pages
                                // left after trimming are the ones the pager and the tabs show.
                                SharePagerAdapter sharePagerAdapter = new SharePagerAdapter(this, this, true);
                                CaptionsBinding captionsBinding3 = this.binding;
                                if (captionsBinding3 != null) {
                                    ((ViewPager2) captionsBinding3.viewPager).setAdapter(sharePagerAdapter);
                                }
                                CaptionsBinding captionsBinding4 = this.binding;
                                if (captionsBinding4 != null) {
                                    ((ViewPager2) captionsBinding4.viewPager).setPageTransformer(new StoriesStorage());
                                }
                                if (!ActivitySplash.adConfigSlot18.getEnableAds()) {
                                    // Remove the pages at positions 1 and 4 when this ad slot is disabled
                                    List<Number> positions = (List<Number>) CollectionsKt.sortedWith((Iterable) ArraysKt.asList(new Integer[]{1, 4}), ComparisonsKt.reverseOrder());
                                    // Removal runs in descending order, so removing a page never
                                    // shifts a position that is still to be removed.
                                    for (Number number : positions) {
                                        int position = number.intValue();
                                        // Positions outside the current list are skipped; for
                                        // example, with only three pages, 4 is ignored and only
                                        // position 1 is removed.
                                        if (position >= 0) {
                                            ArrayList arrayList = (ArrayList) sharePagerAdapter.data;
                                            if (position < arrayList.size()) {
                                                arrayList.remove(position);
                                            }
                                        }
                                    }
                                    // Needed because the data list was changed directly, bypassing
                                    // the adapter; this makes ViewPager2 rebind all its pages.
                                    sharePagerAdapter.notifyDataSetChanged();
                                    this.adsDisabled = true;
                                } else {
                                    this.adsDisabled = false;
                                }
                                CaptionsBinding captionsBinding5 = this.binding;
                                if (captionsBinding5 != null) {
                                    ((ViewPager2) captionsBinding5.viewPager).registerOnPageChangeCallback(new PageChangeDispatcher(0, this));
                                }
                                CaptionsBinding captionsBinding6 = this.binding;
                                TabLayout tabLayout2 = captionsBinding6 != null ? (TabLayout) captionsBinding6.tabLayout : null;
                                Intrinsics.checkNotNull(tabLayout2);
                                CaptionsBinding captionsBinding7 = this.binding;
                                ViewPager2 viewPager = captionsBinding7 != null ? (ViewPager2) captionsBinding7.viewPager : null;
                                Intrinsics.checkNotNull(viewPager);
                                listeners.ViewCallbacks tabConfiguration = new listeners.ViewCallbacks(26);
                                // attach() has to follow setAdapter, because TabLayoutMediator
                                // throws IllegalStateException when the pager has no adapter; it
                                // then builds the tabs from the pages currently present.
                                new TabLayoutMediator(tabLayout2, viewPager, tabConfiguration).attach();
                                CaptionsBinding captionsBinding8 = this.binding;
                                // The two text buttons share the BoardingClickListener type with
                                // this activity and differ only in the second argument, 0 or 1.
                                if (captionsBinding8 != null) {
                                    ((AppCompatTextView) captionsBinding8.nextText).setOnClickListener(new BoardingClickListener(this, 0));
                                }
                                CaptionsBinding captionsBinding9 = this.binding;
                                if (captionsBinding9 != null) {
                                    ((AppCompatTextView) captionsBinding9.doneText).setOnClickListener(new BoardingClickListener(this, 1));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing binding drops the reference to the view tree once the activity is destroyed, so
        // any code that reads binding afterwards sees null.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        // Runs before super.onStart. The stored code, "en" by default, becomes the default Locale
        // and the resource locale, then is written back unchanged so the key exists afterwards.
        SharedPreferences prefs = StoriesStorage.prefs;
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
        SharedPreferences prefs2 = StoriesStorage.prefs;
        if (prefs2 != null) {
            String storedLanguage = prefs2.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en");
            if (storedLanguage != null) {
                savedLanguage = storedLanguage;
            }
        }
        SharedPreferences prefs3 = StoriesStorage.prefs;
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
        // finish() removes onboarding from the back stack once the next screen has been started.
        finish();
    }
}
