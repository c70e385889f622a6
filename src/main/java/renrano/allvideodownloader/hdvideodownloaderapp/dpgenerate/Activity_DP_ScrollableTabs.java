/*
 * Shows the profile-picture tab screen. It binds its views, decides from the ad units loaded at
 * splash whether and how to fill a banner slot, then fetches tab data through a shared Retrofit
 * service into a HashTagViewModel whose LiveData two DpTabsObserver instances watch. The banner
 * decision reads and bumps a counter stored under "ScrollTabsBannerFrequency", so earlier visits
 * decide whether the slot appears. System back presses increment AdCounter.counter, log an
 * analytics event and finish.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpgenerate;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.b_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.material.tabs.TabLayout;

import ads.BannerAdView;
import ads.BannerRequest;
import ads.BannerRequestBuilder;
import ads.BannerSize;

import analytics.AnalyticsLogger;

import api.ApiClientHolder;

import compat.BaseCompatActivity;
import compat.ModelProvider;

import converters.JsonConverterFactory;

import dptabs.DpTabsBannerListener;
import dptabs.DpTabsClickListener;
import dptabs.DpTabsObserver;

import renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model.RetrofitService;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

import hashtags.HashTagFetchCallback;
import hashtags.HashTagViewModel;

import network.RetrofitBuilder;

import tracking.AdCounter;

import viewmodels.ViewModelFactory;

public class Activity_DP_ScrollableTabs extends BaseCompatActivity {
    public static final int initialTab = 0;
    public AppCompatImageView backButton;
    public AppCompatImageView iconView;
    public BannerAdView bannerAdView;
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView(2131558450);
        backButton = (AppCompatImageView) findViewById(2131362292);
        iconView = (AppCompatImageView) findViewById(2131362298);
        progressBar = (ProgressBar) findViewById(2131362586);
        viewPager = (ViewPager2) findViewById(2131362936);
        tabLayout = (TabLayout) findViewById(2131362733);

        // With ads off app-wide, the ad container is hidden (8 is View.GONE) and the ad-unit list
        // is not read.
        if (!AllVideoApplication.isAppShowAds()) {
            findViewById(2131362085).setVisibility(8);
        } else {
            // Each entry named "banner_dp_tabs" is handled in turn; if none matches, the slot
            // keeps its layout defaults.
            for (int i = 0; i < ActivitySplashScreen.adUnits.size(); i++) {
                if (ActivitySplashScreen.adUnits.get(i).getAdsName().equals("banner_dp_tabs")) {
                    // The slot shows only while the unit's frequency exceeds the stored counter,
                    // which starts at 1 and grows by one per showing. With frequency 3, counter 1
                    // shows the slot and becomes 2, and counter 2 shows it and becomes 3. From
                    // then on 3 <= 3 hides it on every visit, since nothing here resets the
                    // counter.
                    if (!ActivitySplashScreen.adUnits.get(i).getEnableAds() || ActivitySplashScreen.adUnits.get(i).getFrequency().intValue() <= AllVideoApplication.preferences.getInt("ScrollTabsBannerFrequency", 1)) {
                        findViewById(2131362085).setVisibility(8);
                    } else if (ActivitySplashScreen.adUnits.get(i).getPublishers().equals("ad_unit")) {

                        // Falls back to a string resource when the unit has no id. The separate
                        // failed-unit id is handed to the banner listener below.
                        String banner_unit_id = ActivitySplashScreen.adUnits.get(i).getIdAds() != null ? ActivitySplashScreen.adUnits.get(i).getIdAds() : getString(2131951662);
                        String banner_failed_unit_id = ActivitySplashScreen.adUnits.get(i).getAdfailed();

                        bannerAdView = new BannerAdView(Activity_DP_ScrollableTabs.this);
                        bannerAdView.setAdUnitId(banner_unit_id);
                        ((FrameLayout) findViewById(2131361979))
                                .addView(bannerAdView);
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float widthPixels = outMetrics.widthPixels;
                        float density = outMetrics.density;

                        // Converts the screen width to density-independent pixels for the banner
                        // width; for example, 1080 px at density 2.75 gives 392.7, which is
                        // truncated to 392.
                        int adWidth = (int) (widthPixels / density);
                        BannerSize adSize = BannerSize.forWidth(Activity_DP_ScrollableTabs.this, adWidth);
                        bannerAdView.setAdSize(adSize);
                        bannerAdView.load(new BannerRequest(new BannerRequestBuilder()));

                        bannerAdView.setAdListener(new DpTabsBannerListener(this, banner_failed_unit_id));

                        // Hides the cross-promotion view so that only the ad banner fills the
                        // slot, then bumps the counter by one.
                        findViewById(2131362081).setVisibility(View.GONE);
                        int freq = AllVideoApplication.preferences.getInt("ScrollTabsBannerFrequency", 1);
                        freq++;
                        AllVideoApplication.preferencesEditor.putInt("ScrollTabsBannerFrequency", freq).commit();
                    } else if (ActivitySplashScreen.adUnits.get(i).getPublishers().equals("cross_promotion")) {
                        findViewById(2131362081).setVisibility(View.VISIBLE);
                        findViewById(2131361979).setVisibility(View.GONE);
                        b_2.b(Activity_DP_ScrollableTabs.this).c(Activity_DP_ScrollableTabs.this).o(ActivitySplashScreen.bannerAd.getAdMedia()).F((AppCompatImageView) findViewById(2131361932));
                        findViewById(2131361932).setOnClickListener(new DpTabsClickListener(Activity_DP_ScrollableTabs.this, 0));
                        findViewById(2131362338).setOnClickListener(new DpTabsClickListener(Activity_DP_ScrollableTabs.this, 1));
                        int freq = AllVideoApplication.preferences.getInt("ScrollTabsBannerFrequency", 1);
                        freq++;
                        AllVideoApplication.preferencesEditor.putInt("ScrollTabsBannerFrequency", freq).commit();
                    }
                }
            }
        }
        // The service is built once and cached in a static holder, so later onCreate calls reuse
        // it instead of building another client.
        if (ApiClientHolder.retrofitService == null) {
            RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
            retrofitBuilder.setBaseUrl("https://backend.example/api/");
            retrofitBuilder.addConverter(JsonConverterFactory.create());
            ApiClientHolder.retrofitService = (RetrofitService) retrofitBuilder.build().create(RetrofitService.class);
        }
        RetrofitService retrofitService = ApiClientHolder.retrofitService;
        AdCounter.checkNotNull(retrofitService);
        O1_2 serviceHolder = new O1_2();
        serviceHolder.E = retrofitService;
        ViewModelFactory viewModelFactory = new ViewModelFactory(serviceHolder);
        HashTagViewModel hashTagViewModel = (HashTagViewModel) new ModelProvider(this, viewModelFactory).get(HashTagViewModel.class);
        // Index 0 observes the fetching flag and index 1 the fetched model, both tied to this
        // activity's lifecycle.
        DpTabsObserver fetchingLifeCycle = new DpTabsObserver(this, 0);

        hashTagViewModel.fetching.observe(this, fetchingLifeCycle);
        DpTabsObserver liveDataLifeCycle = new DpTabsObserver(this, 1);

        // After both observers are attached, the getDpCreator request is enqueued, so it runs
        // asynchronously, and HashTagFetchCallback receives the result together with the view
        // model.
        hashTagViewModel.hashTagModel.observe(this, liveDataLifeCycle);
        ((RetrofitService) hashTagViewModel.repository.E).getDpCreator().enqueue(new HashTagFetchCallback(hashTagViewModel, 0));
        // The on-screen back button uses DpTabsClickListener index 2, which is separate from the
        // system back handling below.
        backButton.setOnClickListener(new DpTabsClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Does not call super; the counter bump, the analytics event and finish() replace the
        // default back handling.
        AdCounter.counter++;
        AnalyticsLogger.track(Activity_DP_ScrollableTabs.this, "interstitial_dp_tabs_back", "dp_tabs_back");
        finish();
    }
}
