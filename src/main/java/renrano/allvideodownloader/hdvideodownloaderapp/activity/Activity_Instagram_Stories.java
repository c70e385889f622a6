/*
 * Shows stories fetched through StoriesApi: a horizontal strip in myStoriesRecycler and a
 * two-column grid in storiesRecycler, together with login status views and a native ad card.
 * onCreate binds the views and picks the ad card content from ActivitySplashScreen.adUnits,
 * limited by a stored "insta_story_native" counter. When SessionManager reports a login, onCreate
 * marks the screen as logged in and calls loadStories. loadStories sends the saved user id and
 * session id as a cookie string to the shared StoriesApi instance, and fetchCallback receives the
 * result. An activity result with request code 100 and RESULT_OK checks the session again and
 * repeats that logged-in setup.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MyStoriesAdapter;
import adapter.StoryAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import session.StoriesApi;
import analytics.AnalyticsLogger;
import base.BaseActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;
import listeners.NativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import session.SessionManager;
import tracking.AdCounter;

public class Activity_Instagram_Stories extends BaseActivity {
    public NativeAd adLoader;
    public CardView nativeAdCard;
    public MyStoriesAdapter myStoriesAdapter;
    public StoryAdapter storyAdapter;
    public TextView headerText;
    public TextView loginPrompt;
    public ProgressBar loadingBar;
    public RecyclerView myStoriesRecycler;
    public TextView statusText;
    /**
     * Points at the process-wide StoriesApi.instance, so it shares one object with any other code
     * reading that static field.
     */
    public StoriesApi oauthManager;
    public LinearLayout loginLayout;
    public RecyclerView storiesRecycler;
    public Switch loginSwitch;
    /**
     * Each callback is made once per activity with its own code, and fetchCallback (code 0) is the
     * object passed to fetchStories on every loadStories call.
     */
    public final StoriesCallback fetchCallback = new StoriesCallback(this, 0);
    public final StoriesCallback logoutCallback = new StoriesCallback(this, 1);

    /**
     * Does nothing without a connected active network or a StoriesApi object; any exception is
     * printed and swallowed.
     */
    public final void loadStories() {
        try {
            NetworkInfo activeInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeInfo != null && activeInfo.isConnected() && this.oauthManager != null) {
                // The progress bar is only shown here; this method never hides it again.
                this.loadingBar.setVisibility(View.VISIBLE);
                StoriesApi authManager = this.oauthManager;
                StoriesCallback callback = this.fetchCallback;
                // Joins the stored values into one cookie string: with user_id 42 and session_id
                // abc this gives "ds_user_id=42; sessionid=abc".
                String cookie = "ds_user_id=" + SessionManager.getInstance(this).getString("user_id") + "; sessionid=" + SessionManager.getInstance(this).getString("session_id");
                authManager.getClass();
                authManager.fetchStories(callback, cookie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 100 with resultCode -1 (Activity.RESULT_OK) is handled, and any
            // other result leaves the screen unchanged. With a login now present the screen
            // switches to its logged-in state and loads stories; otherwise the switch is
            // unchecked.
            if (requestCode == 100 && resultCode == -1) {
                if (SessionManager.getInstance(this).isLoggedIn()) {
                    this.loginSwitch.setChecked(true);
                    this.statusText.setText(getResources().getString(R.string.logged_in));
                    this.loginPrompt.setVisibility(View.GONE);
                    this.loginLayout.setVisibility(View.GONE);
                    loadStories();
                    return;
                }
                this.loginSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystories);
        // The singleton is created lazily here, before oauthManager reads it.
        if (StoriesApi.instance == null) {
            StoriesApi.instance = new StoriesApi();
        }
        this.oauthManager = StoriesApi.instance;
        this.loginPrompt = findViewById(R.id.tv_login);
        this.loginLayout = findViewById(R.id.logout_layout);
        this.loginSwitch = findViewById(R.id.switch_skip);
        this.myStoriesRecycler = findViewById(R.id.rv_myStories_list);
        this.storiesRecycler = findViewById(R.id.rv_all_stories);
        this.headerText = findViewById(R.id.header_tv);
        this.statusText = findViewById(R.id.tv_status);
        this.loadingBar = findViewById(R.id.progressvisible);
        // Clicks go to StoriesClickListener objects keyed by integer codes; what each code does
        // lives in that class.
        this.loginPrompt.setOnClickListener(new StoriesClickListener(this, 2));
        findViewById(R.id.logout).setOnClickListener(new StoriesClickListener(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new StoriesClickListener(this, 4));
        // storiesRecycler gets a two-column grid scrolling vertically (orientation 1), with nested
        // scrolling turned off.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.storiesRecycler.setLayoutManager(layoutManager);
        this.storiesRecycler.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(1);
        CardView cardView = findViewById(R.id.Native_Ad_Card);
        this.nativeAdCard = cardView;
        // When ads are off app-wide the card is hidden and the ad list is never read.
        if (!AllVideoApplication.isAppShowAds()) {
            cardView.setVisibility(View.GONE);
        } else {
            // Every entry named "native_my_story" is handled, so duplicate entries each repeat the
            // check and each may raise the counter.
            for (int i = 0; i < ActivitySplashScreen.adUnits.size(); i++) {
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdsName().equals("native_my_story")) {
                    // The ad shows while the stored "insta_story_native" count, default 1, is
                    // below the entry's frequency: with frequency 2 only the first opening shows
                    // it. A disabled or used-up entry hides the card.
                    if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getEnableAds() && ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getFrequency().intValue() > AllVideoApplication.preferences.getInt("insta_story_native", 1)) {
                        // Only the "ad_unit" and "cross_promotion" publishers act; any other value
                        // leaves the card visible and the counter unchanged.
                        if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                            FrameLayout adContainer = findViewById(R.id.framelayout_banner);
                            TextView adNotLoaded = findViewById(R.id.adNotLoaded);
                            // A null id in the entry falls back to the admob_native_id string
                            // resource.
                            String adId = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.admob_native_id);
                            String adFailed = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdfailed();
                            // A build or load exception is only printed, and the counter is still
                            // raised afterwards, so a failed attempt uses up one display.
                            try {
                                AdLoader.Builder builder = new AdLoader.Builder(AllVideoApplication.instance, adId);
                                builder.forNativeAd(new NativeAdLoadedListener(this, adContainer, adNotLoaded, 10));
                                builder.withAdListener(new StoriesAdFailedListener(this, adFailed, adNotLoaded));
                                AdLoader loader = builder.build();
                                loader.loadAd(new AdRequest.Builder().build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The count is read fresh and increased by one, and commit() stores it
                            // synchronously.
                            AllVideoApplication.preferencesEditor.putInt("insta_story_native", AllVideoApplication.preferences.getInt("insta_story_native", 1) + 1).commit();
                        } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                            // Cross-promotion hides the banner frame and its not-loaded text and
                            // fills the promo panel from ActivitySplashScreen.nativeAd: the icon
                            // through Glide, then the headline, body and call-to-action text.
                            findViewById(R.id.Ad_app_Container).setVisibility(View.VISIBLE);
                            findViewById(R.id.framelayout_banner).setVisibility(View.GONE);
                            findViewById(R.id.adNotLoaded).setVisibility(View.GONE);
                            com.bumptech.glide.Glide.with(this).load(ActivitySplashScreen.nativeAd.getAdAppIcon()).into((AppCompatImageView) findViewById(R.id.img_Ad_app));
                            TextView cpHeadline = findViewById(R.id.Cp_headline);
                            cpHeadline.setText(ActivitySplashScreen.nativeAd.getAdHeadline());
                            TextView cpDescription = findViewById(R.id.Cp_description);
                            cpDescription.setText(ActivitySplashScreen.nativeAd.getAdBody());
                            TextView cpTap = findViewById(R.id.Cp_tap);
                            cpTap.setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
                            findViewById(R.id.Ad_app_click).setOnClickListener(new StoriesClickListener(this, 0));
                            findViewById(R.id.close_ad).setVisibility(View.VISIBLE);
                            findViewById(R.id.close_ad).setOnClickListener(new StoriesClickListener(this, 1));
                            AllVideoApplication.preferencesEditor.putInt("insta_story_native", AllVideoApplication.preferences.getInt("insta_story_native", 1) + 1).commit();
                        }
                    } else {
                        this.nativeAdCard.setVisibility(View.GONE);
                    }
                }
            }
        }
        // A one-span grid turned horizontal (orientation 0) lays out myStoriesRecycler as a single
        // scrolling row.
        LinearLayoutManager stackLayoutManager = new GridLayoutManager(this, 1);
        this.myStoriesRecycler.setLayoutManager(stackLayoutManager);
        this.myStoriesRecycler.setNestedScrollingEnabled(false);
        stackLayoutManager.setOrientation(0);
        // With a stored login the screen goes straight to its logged-in state and starts loading,
        // and the switch is checked only after loadStories returns; otherwise the switch is just
        // unchecked.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            this.statusText.setText(getResources().getString(R.string.logged_in));
            this.loginPrompt.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.GONE);
            loadStories();
            this.loginSwitch.setChecked(true);
            return;
        }
        this.loginSwitch.setChecked(false);
    }

    @Override
    public final void onBackPressed() {
        // The normal back handling runs first, and then every press is counted and logged as
        // "interstitial_my_story_back".
        super.onBackPressed();
        AdCounter.backPressCount++;
        AnalyticsLogger.logEvent(this, "interstitial_my_story_back", "my_story_back");
    }

    @Override
    public final void onDestroy() {
        // Nothing in this class assigns adLoader, so a native ad is destroyed only if one was set
        // through the public field.
        super.onDestroy();
        NativeAd delete = this.adLoader;
        if (delete != null) {
            delete.destroy();
        }
    }
}
