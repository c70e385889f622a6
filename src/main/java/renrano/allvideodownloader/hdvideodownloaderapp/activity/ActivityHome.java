/*
 * Runs the home screen. onCreate styles the window, fills the main ad slot from the unit list in
 * ActivitySplashScreen.adUnits, queues a consent-info request and starts the mobile ads client
 * when ads may already be requested. It then applies the stored language, starts analytics and
 * push setup, wires the buttons, prebuilds the exit sheet with its own ad slot, and either checks
 * for an app update or shows a blocking expiry dialog. Each ad slot is filled at once from the
 * cross-promotion ad on ActivitySplashScreen, or later by a native ad loader whose listeners get
 * an integer case number. The update flow goes from checkForAppUpdate through HomeTaskListener to
 * startUpdate and back into onActivityResult, and onStop removes the install listener.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adloading.AdRequestBuilder;
import adloading.NativeAdLoader;
import adloading.NativeAdLoaderBuilder;

import adsclient.MobileAdsClient;

import appcompat.CompatActivity;
import appcompat.CompatDelegate;
import appcompat.CompatSetting;

import appupdate.UpdateComponentBuilder;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import appupdate.UpdateOptions;

import callbacks.IndexedCallback;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.Zr;
import com.google.android.gms.internal.ads.lg;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentInfo;
import consent.ConsentInfoProvider;
import consent.ConsentRegistry;

import consentparams.ConsentParams;

import consentrequest.ConsentRequestHandler;

import contextmodule.ContextModule;

import counters.AdCounter;

import crashlytics.CrashlyticsComponent;

import firebaseapp.FirebaseAppInstance;

import fragments.FragmentManagerCore;
import fragments.FragmentTransactionRecord;
import fragments.HostFragmentManager;
import fragments.PopBackStackAction;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeContainerFragment;

import gtasks.ExecutorHolder;
import gtasks.PendingTask;

import lazyvalues.LazyValue;

import nativeads.NativeAd;

import providers.InstanceProvider;

import pushsetup.OneSignalHolder;

import sheets.SheetDialog;

import snackbars.AppSnackbar;
import snackbars.DialogButtonListener;

import support.CompatFlags;
import support.UpdateComponent;

import tasks.IndexedRunnable;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityHome extends CompatActivity {
    /**
     * Default for the "updateType" preference. When the stored type equals this value, update info
     * is handled by HomeTaskListener case 2; any other type uses case 0.
     */
    public static final int NONE = 0;
    /**
     * Preference file named "rate", opened in onCreate together with its editor; both are null
     * until then.
     */
    public SharedPreferences ratePrefs;
    public SharedPreferences.Editor rateEditor;
    /**
     * Registered with appUpdateManager in checkForAppUpdate and removed by
     * unregisterInstallListener from onStop. checkForAppUpdate is called only from onCreate, so
     * this class does not register it again after a stop and restart.
     */
    public HomeInstallStateListener installStateListener;
    /**
     * Removed by onBackPressed while the fragment container is visible.
     */
    public HomeContainerFragment fragment;
    /**
     * Content of the exit sheet, inflated once in onCreate; its fl_adplaceholder is the exit ad
     * slot, separate from the main screen's slot.
     */
    public View exitView;
    /**
     * Shown by onBackPressed only when the click counter has reached its limit and the exit ad is
     * enabled.
     */
    public SheetDialog exitDialog;
    /**
     * Released in onDestroy when it is non-null.
     */
    public NativeAd exitNativeAd;
    /**
     * Null until checkForAppUpdate runs, which does not happen when the app is marked not live or
     * update checks are off; unregisterInstallListener checks for that.
     */
    public UpdateManager appUpdateManager;
    public ConsentInfo consentInformation;
    /**
     * getAndSet makes the mobile ads initialization run at most once per activity instance, even
     * if another path also uses this flag.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set from every "native_exit" entry in turn, so if several exist the last one wins; it stays
     * false when there is none, and back then always opens ActivityExit.
     */
    public boolean exitAdEnabled = false;

    /**
     * Binds a loaded SDK native ad into a layout that has a media view. The headline is always
     * set. Body and call-to-action become INVISIBLE when null, so they keep their space and the
     * layout does not shift, and the icon view becomes GONE when absent. requireNonNull throws if
     * the layout lacks one of the looked-up ids.
     */
    public final void bindNativeAdViews(NativeAd nativeAd, NativeAdView appOpenAdView) {
        MediaView mediaView = appOpenAdView.findViewById(R.id.native_ad_media);
        appOpenAdView.setMediaView(mediaView);
        appOpenAdView.setHeadlineView(appOpenAdView.findViewById(R.id.primary));
        appOpenAdView.setBodyView(appOpenAdView.findViewById(R.id.secondary));
        appOpenAdView.setCallToActionView(appOpenAdView.findViewById(R.id.cta));
        appOpenAdView.setIconView(appOpenAdView.findViewById(R.id.icon));
        ((AppCompatTextView) Objects.requireNonNull(appOpenAdView.getHeadlineView())).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(appOpenAdView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(appOpenAdView.getBodyView()).setVisibility(View.VISIBLE);
            ((AppCompatTextView) appOpenAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(appOpenAdView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(appOpenAdView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((AppCompatTextView) appOpenAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The cast throws ClassCastException if the ad is not of that concrete type; a null value
        // hides the icon view and frees its space.
        Pb icon = ((Qb) nativeAd).c;
        if (icon == null) {
            Objects.requireNonNull(appOpenAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) Objects.requireNonNull(appOpenAdView.getIconView())).setImageDrawable(
                    icon.b);
            appOpenAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been assigned and filled, so the ad is
        // registered with the complete set of views.
        appOpenAdView.setNativeAd(nativeAd);
    }
    /**
     * Compact variant for layouts without a media view. It looks views up as plain TextView and
     * ImageView, and only the call-to-action and icon get a visibility check.
     */
    public final void bindNativeAdViewsCompact(NativeAd nativeAd, NativeAdView appOpenAdView) {
        TextView textView = appOpenAdView.findViewById(R.id.primary);
        appOpenAdView.setHeadlineView(textView);
        TextView textView2 = appOpenAdView.findViewById(R.id.secondary);
        appOpenAdView.setBodyView(textView2);
        TextView textView3 = appOpenAdView.findViewById(R.id.cta);
        appOpenAdView.setCallToActionView(textView3);
        appOpenAdView.setIconView(appOpenAdView.findViewById(R.id.icon));
        textView.setText(nativeAd.getHeadline());
        if (nativeAd.getCallToAction() == null) {
            textView3.setVisibility(View.INVISIBLE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(nativeAd.getCallToAction());
        }
        // Set without a null check; TextView.setText(null) shows empty text, so a missing body
        // leaves a blank but visible line.
        textView2.setText(nativeAd.getBody());
        Pb icon = ((Qb) nativeAd).c;
        if (icon == null) {
            Objects.requireNonNull(appOpenAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(appOpenAdView.getIconView())).setImageDrawable(
                    icon.b);
            appOpenAdView.getIconView().setVisibility(View.VISIBLE);
        }
        appOpenAdView.setNativeAd(nativeAd);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The decor view flags are applied only on API 23 and later; older devices keep the
        // default system UI flags.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The translucent-status flag is cleared before the status bar color is set; color 0 is
        // fully transparent ARGB.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
        window.setStatusBarColor(0);
        // Must come before any findViewById below, because every lookup reads from this layout.
        setContentView(R.layout.activity_home_new);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Fills the point with the display size in pixels, used only for the screen-size test
        // below.
        defaultDisplay.getSize(point);
        int width = point.x;
        int height = point.y;
        // Large screens use the configured native layout, smaller ones always the compact one
        if (width >= 720 && height >= 1344) {
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            // Every entry named "native_main" is handled, so duplicate entries would each fill the
            // same placeholder.
            for (int index = 0; index < ActivitySplashScreen.adUnits.size(); index++) {
                if (ActivitySplashScreen.adUnits.get(index).getAdsName().equals("native_main")) {
                    if (ActivitySplashScreen.adUnits.get(index).getEnableAds()) {
                        // Frequency cap. The cross-promotion binders add one to the app-wide main
                        // counter each time they run, including those for the exit sheet. With
                        // frequency 3, the slot is filled at counts 0, 1 and 2 and hidden once the
                        // count reaches 3.
                        if (ActivitySplashScreen.adUnits.get(index).getFrequency() > AllVideoApplication.getMainNative()) {
                            NativeAdView adView;
                            NativeAdLoader adLoader;
                            // A layout name matching no case leaves the placeholder neither filled
                            // nor hidden.
                            switch (ActivitySplashScreen.adUnits.get(index).getAdLayout()) {
                                // Layouts "one" and "two" carry a media area, so cross-promotion
                                // uses bindNativeAdWithMedia; "three" and "four" use bindNativeAd.
                                case "one":
                                    adView = (NativeAdView) getLayoutInflater().inflate(
                                            R.layout.ad_unified, null);
                                    // "cross_promotion" binds right away from
                                    // ActivitySplashScreen.nativeAd, "ad_unit" starts an async
                                    // load, and any other publisher value loads nothing.
                                    if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                        bindNativeAdWithMedia(frameLayout, adView);
                                    } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                        // Only a null configured id falls back to the
                                        // id_native_ads resource.
                                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this,
                                                ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                        // The loaded-ad listener gets cases 0 to 3 for the large
                                        // main layouts, 4 for the compact one and 5 to 8 for the
                                        // exit layouts. The ad listener, which also gets the unit
                                        // index, uses 5 to 8 for the main layouts, 4 for the
                                        // compact one and 0 to 3 for the exit ones.
                                        builder.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 0));
                                        builder.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 5));
                                        adLoader = builder.build();
                                        lg.w(new AdRequestBuilder(), adLoader);
                                    }
                                    break;
                                case "two":
                                    adView = (NativeAdView) getLayoutInflater().inflate(
                                            R.layout.ad_unified_two, null);
                                    if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                        bindNativeAdWithMedia(frameLayout, adView);
                                    } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this,
                                                ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                        builder.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 1));
                                        builder.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 6));
                                        adLoader = builder.build();
                                        lg.w(new AdRequestBuilder(), adLoader);
                                    }
                                    break;
                                case "three":
                                    adView = (NativeAdView) getLayoutInflater().inflate(
                                            R.layout.ad_unified_three, null);
                                    if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                        bindNativeAd(frameLayout, adView);
                                    } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this,
                                                ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                        builder.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 2));
                                        builder.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 7));
                                        adLoader = builder.build();
                                        lg.w(new AdRequestBuilder(), adLoader);
                                    }
                                    break;
                                case "four":
                                    adView = (NativeAdView) getLayoutInflater().inflate(
                                            R.layout.ad_unified_four, null);
                                    if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                        bindNativeAd(frameLayout, adView);
                                    } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this,
                                                ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                        builder.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 3));
                                        builder.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 8));
                                        adLoader = builder.build();
                                        lg.w(new AdRequestBuilder(), adLoader);
                                    }
                                    break;
                            }
                        } else {
                            // Reached once the cap is met; the slot stays hidden for the rest of
                            // this activity's life.
                            frameLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            for (int index = 0; index < ActivitySplashScreen.adUnits.size(); index++) {
                if (ActivitySplashScreen.adUnits.get(index).getAdsName().equals("native_main")) {
                    if (ActivitySplashScreen.adUnits.get(index).getEnableAds()) {
                        // The compact branch ignores both the configured layout name and the
                        // frequency cap.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_three, null);
                        if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                            bindNativeAd(frameLayout, adView);
                        } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                            NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this,
                                    ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                            builder.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 4));
                            builder.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 4));
                            NativeAdLoader adLoader = builder.build();
                            lg.w(new AdRequestBuilder(), adLoader);
                        }
                    }
                }
            }
        }
        // Request a consent info update; ads are initialized once requests are allowed
        ConsentParams params = new ConsentParams();
        // The request is built as not under the age of consent, with no debug settings and no app
        // id.
        params.underAgeOfConsent = false;
        params.debugSettings = null;
        params.adMobAppId = null;

        consentInformation = (ConsentInfo) ((ConsentInfoProvider) ConsentRegistry.getInstance(this).consentInfoProvider).get();
        HomeTaskListener callback = new HomeTaskListener(this, 1);
        IndexedCallback errorHandler = new IndexedCallback(16);
        ConsentInfo consentForm = consentInformation;
        // updateRequested is set under the consent object's own lock before the request task is
        // queued, so code reading it under that lock sees the flag.
        synchronized (consentForm.lock) {
            consentForm.updateRequested = true;
        }
        ConsentRequestHandler formHolder = consentForm.requestHandler;
        // Bundles the request handler, this activity, the params, the success callback
        // (HomeTaskListener case 1) and the error callback (IndexedCallback case 16) into task
        // case 3. It runs on the handler's executor, so onCreate does not wait for it.
        IndexedRunnable adWorker = new IndexedRunnable(formHolder, this, params, callback, errorHandler, 3
        );
        ((Executor) formHolder.executor).execute(adWorker);

       // Checked right after queuing, so this sees the consent state already stored, not the
       // result of the request just queued.
       if (consentInformation.canRequestAds() ){
           if (!adsInitialized.getAndSet(true)) {
               MobileAdsClient.getInstance().initialize(this, null);
           }
       }

        // Strings already set on views inflated above are not reloaded by this change; only later
        // resource lookups use the new locale.
        final Locale locale = new Locale(AllVideoApplication.getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        String language = AllVideoApplication.getLanguage();
        // commit writes synchronously on the main thread, storing the applied language under
        // "languageAllVideoPro".
        AllVideoApplication.preferencesEditor.putString("languageAllVideoPro", language).commit();
        CompatSetting sdkSettings = CompatDelegate.defaultSetting;
        int mode = CompatFlags.mode;
        FirebaseAnalytics.getInstance(this);
        // A missing crash-reporting component throws here and ends onCreate before any later setup
        // runs.
        if (FirebaseAppInstance.getInstance().get(CrashlyticsComponent.class) == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        String appId = getResources().getString(2131952011);
        LazyValue oneSignalHolder = OneSignalHolder.instance;
        // appId is checked for null before the lazy value held by OneSignalHolder is fetched and
        // initWithContext is called with this activity.
        AdCounter.checkNotNull(appId, "appId");
        com.onesignal.internal.c_2 oneSignal = (com.onesignal.internal.c_2) OneSignalHolder.instance.getValue();
        oneSignal.initWithContext(this, appId);
        // MODE_PRIVATE limits the "rate" file to this app.
        ratePrefs = getSharedPreferences("rate", MODE_PRIVATE);
        rateEditor = ratePrefs.edit();
        // HomeClickListener takes a case number. In this class, 0 to 6 are the home buttons, 7 the
        // exit button, 8 the snackbar action, 9 to 11 the views set by bindNativeAd and 12 to 14
        // those set by bindNativeAdWithMedia.
        findViewById(R.id.newhome_button_open_facebook).setOnClickListener(new HomeClickListener(this, 0));
        findViewById(R.id.newhome_button_open_instagram).setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.newhome_button_open_tiktok).setOnClickListener(new HomeClickListener(this, 2));
        findViewById(R.id.newhome_button_open_others).setOnClickListener(new HomeClickListener(this, 3));
        findViewById(R.id.iv_pasted_url).setOnClickListener(new HomeClickListener(this, 4));
        findViewById(R.id.newhome_relative_ms_vi_dw).setOnClickListener(new HomeClickListener(this, 5));
        findViewById(R.id.relative_rate).setOnClickListener(new HomeClickListener(this, 6));

        // Built in onCreate, before any back press, so the exit ad can load while the user is on
        // the home screen.
        exitView = View.inflate(this, R.layout.dialog_exit, null);
        exitDialog = new SheetDialog(this, 2132017440);
        exitDialog.setContentView(exitView);
        FrameLayout frameLayout = exitView.findViewById(R.id.fl_adplaceholder);
        // Same scan as the main slot, but for "native_exit" entries and without the frequency cap;
        // cross-promotion binds here still raise the main counter.
        for (int index = 0; index < ActivitySplashScreen.adUnits.size(); index++) {
            if (ActivitySplashScreen.adUnits.get(index).getAdsName().equals("native_exit")) {
                exitAdEnabled = ActivitySplashScreen.adUnits.get(index).getEnableAds();
                if (exitAdEnabled) {
                    NativeAdView adView;
                    NativeAdLoader adLoader;
                    switch (ActivitySplashScreen.adUnits.get(index).getAdLayout()) {
                        case "one":
                            adView = (NativeAdView) this.getLayoutInflater().inflate(
                                    R.layout.ad_unified, null);
                            if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                bindNativeAdWithMedia(frameLayout, adView);
                            } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                NativeAdLoaderBuilder builder1 = new NativeAdLoaderBuilder(this,
                                        ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                builder1.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 5));
                                builder1.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 0));
                                adLoader = builder1.build();
                                lg.w(new AdRequestBuilder(), adLoader);
                            }
                            break;
                        case "two":
                            adView = (NativeAdView) getLayoutInflater().inflate(
                                    R.layout.ad_unified_two, null);
                            if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                bindNativeAdWithMedia(frameLayout, adView);
                            } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                NativeAdLoaderBuilder builder1 = new NativeAdLoaderBuilder(this,
                                        ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                builder1.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 6));
                                builder1.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 1));
                                adLoader = builder1.build();
                                lg.w(new AdRequestBuilder(), adLoader);
                            }
                            break;
                        case "three":
                            adView = (NativeAdView) this.getLayoutInflater().inflate(
                                    R.layout.ad_unified_three, null);
                            if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                bindNativeAd(frameLayout, adView);
                            } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                NativeAdLoaderBuilder builder1 = new NativeAdLoaderBuilder(this,
                                        ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                builder1.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 7));
                                builder1.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 2));
                                adLoader = builder1.build();
                                lg.w(new AdRequestBuilder(), adLoader);
                            }
                            break;
                        case "four":
                            adView = (NativeAdView) this.getLayoutInflater().inflate(
                                    R.layout.ad_unified_four, null);
                            if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("cross_promotion")) {
                                bindNativeAd(frameLayout, adView);
                            } else if (ActivitySplashScreen.adUnits.get(index).getPublishers().equals("ad_unit")) {
                                NativeAdLoaderBuilder builder1 = new NativeAdLoaderBuilder(this,
                                        ActivitySplashScreen.adUnits.get(index).getIdAds() != null ? ActivitySplashScreen.adUnits.get(index).getIdAds() : getString(R.string.id_native_ads));
                                builder1.forNativeAd(new HomeNativeAdLoadedListener(this, adView, frameLayout, 8));
                                builder1.withAdListener(new HomeAdListener(this, index, frameLayout, adView, 3));
                                adLoader = builder1.build();
                                lg.w(new AdRequestBuilder(), adLoader);
                            }
                            break;
                    }
                } else {
                    // When the exit ad is disabled, the slot is removed from the layout and the
                    // logo is shown in its place.
                    frameLayout.setVisibility(View.GONE);
                    exitView.findViewById(R.id.iv_exit_mainLogo).setVisibility(View.VISIBLE);
                }
            }
        }
        exitView.findViewById(R.id.ll_bt_exit)
                .setOnClickListener(new HomeClickListener(this, 7));

        // Both flags default to true, so missing preferences lead to an update check. When
        // "appLiveStatus" is false, no update check runs and the expiry dialog below is shown.
        if (AllVideoApplication.preferences.getBoolean("appLiveStatus", true)) {
            if (AllVideoApplication.preferences.getBoolean("updateStatus", true)) {
                checkForAppUpdate();
            }
        } else {
            AllVideoApplication.preferences.getString("newPackage", "");
            // Passed to DialogButtonListener case 3, the only action the expiry dialog offers.
            String newPackage = AllVideoApplication.preferences.getString("newPackage", "");
            Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_app_expired);
            // The window's current attributes are copied first, so only width, height and gravity
            // change; they are applied after the transparent background is set.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.findViewById(R.id.btn_expiry_update_now).setOnClickListener(
                    new DialogButtonListener(this, 3, newPackage));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);
            // Not cancelable, so neither back nor an outside touch dismisses it; only the button's
            // listener acts.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Gets the shared update component, creating it once under the class lock, then asks it for an
     * UpdateManager. It registers a new install listener and queries update info, with the result
     * handled on the main executor by a HomeTaskListener case chosen from the stored update type.
     */
    public final void checkForAppUpdate() {
        Context context = getApplicationContext();
        UpdateComponent managerFactory;
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.component == null) {
                UpdateComponentBuilder builder = new UpdateComponentBuilder(0);
                // Prefers the application context, so the shared component does not hold this
                // activity.
                builder.contextModule = new ContextModule(
                        context.getApplicationContext() != null ? context.getApplicationContext() :
                                context);
                UpdateManagerFactory.component = builder.build();
            }
            managerFactory = UpdateManagerFactory.component;
        }
        InstanceProvider managerApi = (InstanceProvider) managerFactory.managerProvider;
        appUpdateManager = (UpdateManager) managerApi.get();
        // A new listener replaces the field each call; onStop removes only the one stored here.
        installStateListener = new HomeInstallStateListener(this);
        appUpdateManager.registerListener(installStateListener);
        // Example: with no stored "updateType" the default 0 equals NONE and case 2 handles the
        // result; a stored 1 selects case 0.
        if (AllVideoApplication.preferences.getInt("updateType", NONE) == NONE) {
            PendingTask updateTask = appUpdateManager.getAppUpdateInfo();
            HomeTaskListener onSuccess = new HomeTaskListener(this, 2);
            updateTask.addOnSuccessListener(ExecutorHolder.mainExecutor, onSuccess);
        } else {
            PendingTask updateTask = appUpdateManager.getAppUpdateInfo();
            HomeTaskListener onSuccess = new HomeTaskListener(this, 0);
            updateTask.addOnSuccessListener(ExecutorHolder.mainExecutor, onSuccess);
        }
    }

    public final void showUpdateSnackbar() {
        final int snackbarTextColor = getResources().getColor(R.color.white);
        // Duration -2 is passed through to AppSnackbar.make unchanged.
        AppSnackbar snackbar = AppSnackbar.make(findViewById(2131362639),
                "New app is ready!", -2);
        // Case 8 of HomeClickListener handles the "Install" action.
        snackbar.setAction("Install", new HomeClickListener(this, 8));
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(
                snackbarTextColor);
        snackbar.show();
    }

    public final void unregisterInstallListener() {
        UpdateManager appUpdateManager = this.appUpdateManager;
        // Null when checkForAppUpdate never ran, in which case there is nothing to remove.
        if (appUpdateManager != null) {
            HomeInstallStateListener installStateListener = this.installStateListener;
            // Unregistering holds the manager's monitor, so it cannot interleave with other code
            // that locks the same manager.
            synchronized (appUpdateManager) {
                appUpdateManager.listenerRegistry.unregister(installStateListener);
            }
        }
    }

    /**
     * Fills a slot from the cross-promotion ad on ActivitySplashScreen, not from an SDK ad, so
     * setNativeAd is never called. The close control is case 11, the cross view 9 and the
     * call-to-action 10.
     */
    public final void bindNativeAd(FrameLayout frameLayout, NativeAdView adView) {
        frameLayout.setVisibility(View.VISIBLE);
        com.bumptech.glide.b_2.b(this).c(this).o(ActivitySplashScreen.nativeAd.getAdAppIcon()).F(
                (AppCompatImageView) adView.findViewById(R.id.icon));
        ((AppCompatTextView) adView.findViewById(R.id.primary)).setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        ((AppCompatTextView) adView.findViewById(R.id.secondary)).setText(ActivitySplashScreen.nativeAd.getAdBody());
        ((AppCompatTextView) adView.findViewById(R.id.cta)).setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        adView.findViewById(R.id.vidstatsCrossView).setVisibility(View.VISIBLE);
        adView.findViewById(R.id.vidstatsCrossView).setOnClickListener(new HomeClickListener(this, 9));
        adView.findViewById(R.id.cta).setOnClickListener(new HomeClickListener(this, 10));
        adView.findViewById(R.id.iv_ad_close).setOnClickListener(new HomeClickListener(this, 11));
        // App-wide counter compared with the unit's frequency in onCreate; every bind raises it,
        // whichever slot is filled.
        AllVideoApplication.setMainNative(AllVideoApplication.getMainNative() + 1);
        // Clearing first keeps repeated binds from stacking ad views in the slot.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Like bindNativeAd, but for layouts with a media area. The custom image view shows the
     * cross-promotion media, and the SDK media view is set to GONE because no SDK ad backs this
     * content.
     */
    public final void bindNativeAdWithMedia(FrameLayout frameLayout, NativeAdView adView) {
        frameLayout.setVisibility(View.VISIBLE);
        adView.findViewById(R.id.native_ad_media_custom).setVisibility(View.VISIBLE);
        adView.findViewById(R.id.native_ad_media).setVisibility(View.GONE);
        com.bumptech.glide.b_2.b(this).c(this).o(ActivitySplashScreen.nativeAd.getAdMedia()).F(
                (AppCompatImageView) adView.findViewById(R.id.native_ad_media_custom));
        com.bumptech.glide.b_2.b(this).c(this).o(ActivitySplashScreen.nativeAd.getAdAppIcon()).F(
                (AppCompatImageView) adView.findViewById(R.id.icon));
        ((AppCompatTextView) adView.findViewById(R.id.primary)).setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        ((AppCompatTextView) adView.findViewById(R.id.secondary)).setText(ActivitySplashScreen.nativeAd.getAdBody());
        ((AppCompatTextView) adView.findViewById(R.id.cta)).setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        adView.findViewById(R.id.vidstatsCrossView).setVisibility(View.VISIBLE);

        adView.findViewById(R.id.vidstatsCrossView).setOnClickListener(new HomeClickListener(this, 12));
        adView.findViewById(R.id.cta).setOnClickListener(new HomeClickListener(this, 13));
        // Besides the cross view (12) and call-to-action (13), the media image itself is clickable
        // here as case 14.
        adView.findViewById(R.id.native_ad_media_custom).setOnClickListener(new HomeClickListener(this, 14));
        AllVideoApplication.setMainNative(AllVideoApplication.getMainNative() + 1);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Launches the update flow only when the info exists, has an intent for the requested type and
     * is not already marked started. The mark is set before launching, so a second call with the
     * same info object does nothing, even if the launch then throws.
     */
    public final void startUpdate(UpdateInfo appUpdateInfo, int type) {
        try {
            UpdateOptions updateOptions = UpdateOptions.of(type);
            if (appUpdateInfo != null && appUpdateInfo.getUpdateIntent(updateOptions) != null
                    && !appUpdateInfo.updateStarted) {
                appUpdateInfo.updateStarted = true;
                IntentSender intentSender = appUpdateInfo.getUpdateIntent(updateOptions).getIntentSender();
                // Request code 123 is the value onActivityResult checks for to recognise this
                // flow.
                startIntentSenderForResult(intentSender, 123, null, 0, 0, 0, null);
            }
        } catch (IntentSender.SendIntentException e) {
            // The failure is only logged; updateStarted stays true and no result callback follows.
            e.printStackTrace();
        }
    }

    /**
     * Handles only request 123. A cancel shows either the custom update dialog (update type 1) or
     * a toast, success shows a toast, and any other result shows a failure toast and queries
     * update info again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                // For type 1, a non-cancelable dialog offers "later" (UpdateDialogClickListener
                // case 0) and "now" (case 1); other types get only a toast.
                if (AllVideoApplication.preferences.getInt("updateType", NONE) == 1) {
                    Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.upadate_dialog);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.CENTER;
                    dialog.findViewById(R.id.btn_update_later).setOnClickListener(
                            new UpdateDialogClickListener(this, dialog, 0));
                    dialog.findViewById(R.id.btn_update_now).setOnClickListener(
                            new UpdateDialogClickListener(this, dialog, 1));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setAttributes(lp);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            R.string.update_canceled, Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(),
                        R.string.download_update_file, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.update_failed_play_store, Toast.LENGTH_LONG).show();
                // Same choice as in checkForAppUpdate: a stored 0 (NONE) gives case 2, anything
                // else case 0.
                if (AllVideoApplication.preferences.getInt("updateType", 0) == 0) {
                    PendingTask updateTask = appUpdateManager.getAppUpdateInfo();
                    HomeTaskListener onSuccess = new HomeTaskListener(this, 2);
                    updateTask.addOnSuccessListener(ExecutorHolder.mainExecutor, onSuccess);
                    return;
                }
                PendingTask updateTask = appUpdateManager.getAppUpdateInfo();
                HomeTaskListener onSuccess = new HomeTaskListener(this, 0);
                updateTask.addOnSuccessListener(ExecutorHolder.mainExecutor, onSuccess);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd exitAd = exitNativeAd;
        if (exitAd != null) {
            // Releases the exit ad's resources when the activity is destroyed.
            exitAd.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop; registration happens only in checkForAppUpdate, which onCreate
        // calls.
        unregisterInstallListener();
    }

    /**
     * Never calls super, so back itself does not finish this activity. It closes the fragment
     * container first; otherwise it opens ActivityExit or the exit sheet.
     */
    @Override
    public final void onBackPressed() {
        if (findViewById(R.id.newhome_fl_fragment_container).getVisibility() == View.VISIBLE) {
            Zr fragmentManager = fragmentController;
            HostFragmentManager fragmentManager1 = fragmentManager.i();
            // The fragment is removed in its own transaction, then a back-stack pop action is
            // queued, and the container is hidden so the next back press takes the exit path.
            FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fragmentManager1);
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit(false);
            FragmentManagerCore fragmentManager2 = fragmentManager.i();
            fragmentManager2.enqueueAction(new PopBackStackAction(fragmentManager2, -1, 0), false);
            findViewById(R.id.newhome_fl_fragment_container).setVisibility(View.GONE);
        } else {
            // Example: clickCount 1 with the default limit 3 opens ActivityExit even when the exit
            // ad is enabled; at clickCount 3 with the ad enabled, the exit sheet is shown.
            if (AdCounter.clickCount < AllVideoApplication.preferences.getInt("AdmobUserClickCounter", 3)) {
                startActivity(new Intent(this, ActivityExit.class));
            } else if (exitAdEnabled) {
                if (exitDialog != null) {
                    exitDialog.show();
                }
            } else {
                startActivity(new Intent(this, ActivityExit.class));
            }
        }
    }
}
