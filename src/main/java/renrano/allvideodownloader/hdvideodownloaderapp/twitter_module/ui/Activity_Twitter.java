/*
 * Sets up a two-page pager holding a download fragment and a gallery fragment, and fills an ad
 * card from the ad-unit list in ActivitySplashScreen.adUnits. When ads are on, the entry named
 * native_banner_twitter decides whether the card is hidden, loads a network native ad, or shows
 * cross-promotion content taken from ActivitySplashScreen.nativeAd, and a shared-preference
 * counter caps how often this happens. onBackPressed returns to the first page before leaving, and
 * onDestroy releases whatever native ad is held in nativeAdHandle.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui;

import com.google.android.gms.ads.nativead.NativeAd;

import analytics.AnalyticsLogger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.TabPagerAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PagerPageChangeListener;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import r8.a_2;

import tracking.AdCounter;

import twitter.TwitterDownloadFragment;
import twitter.TwitterGalleryFragment;
import twitter.TwitterNativeAdListener;

public class Activity_Twitter extends AppCompatActivity {

    public ViewPager viewPager;
    public TextView rightTab;
    public TextView leftTab;
    public CardView adCardView;
    public static final int INITIAL_TAB = 0;
    /**
     * onDestroy destroys the ad held here, if any, so its resources end with the activity.
     */
    public NativeAd nativeAdHandle;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(2131558454);

        this.rightTab = (TextView) findViewById(2131362115);
        this.leftTab = (TextView) findViewById(2131362853);
        this.viewPager = (ViewPager) findViewById(2131362857);

        // These four click handlers share the a_2 type and differ only in the integer passed along
        // with this activity.
        findViewById(2131361977).setOnClickListener(new a_2(this, 2));
        findViewById(2131361815).setOnClickListener(new a_2(this, 3));
        this.leftTab.setOnClickListener(new a_2(this, 4));
        this.rightTab.setOnClickListener(new a_2(this, 5));

        this.adCardView = (CardView) findViewById(2131362085);

        // With ads off the card is hidden and no ad-unit entry is examined.
        if (!AllVideoApplication.isAppShowAds())
            this.adCardView.setVisibility(View.GONE);
        else {
            // Every entry is scanned, so several entries named native_banner_twitter would each be
            // handled; with none, the card's visibility is left as the layout has it.
            for (int i = 0; i < ActivitySplashScreen.adUnits.size(); i++) {
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdsName().equals("native_banner_twitter")) {
                    // The native ad is shown only while its stored show count is below the configured frequency.
                    if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getEnableAds() && ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getFrequency().intValue() > AllVideoApplication.preferences.getInt("twitter_native", 1)) {
                        // The twitter_native counter reads 1 when unset, so with a frequency of 3
                        // the ad shows while it reads 1 and 2, and once it reaches 3 the card is
                        // hidden. A publishers value other than ad_unit or cross_promotion does
                        // nothing and leaves the counter unchanged.
                        if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                            FrameLayout frameLayout = (FrameLayout) findViewById(2131361935);
                            TextView textView = (TextView) findViewById(2131361938);
                            // A null ad unit id falls back to the admob_native_id string resource.
                            String idAds = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.admob_native_id);
                            final String adfailed = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdfailed();
                            try {
                                // Only building and requesting the ad are guarded; a thrown
                                // exception is printed and the counter below is still raised.
                                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AllVideoApplication.instance, idAds);
                                adLoaderBuilder.forNativeAd(new l3.a_2(this, frameLayout, textView, 12));
                                adLoaderBuilder.withAdListener(new TwitterNativeAdListener(this, adfailed, textView));
                                // loadAd returns before any ad arrives; results come back later
                                // through the native-ad callback and the listener registered
                                // above.
                                adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The count rises when the load is requested, not when an ad appears,
                            // so a failed load still uses up one allowed show; commit writes
                            // synchronously before onCreate continues.
                            AllVideoApplication.preferencesEditor.putInt("twitter_native", AllVideoApplication.preferences.getInt("twitter_native", 1) + 1).commit();
                        } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                            // The cross-promotion view takes the place of the frame and text view
                            // that the ad_unit branch fills.
                            findViewById(2131362590).setVisibility(View.VISIBLE);
                            findViewById(2131361935).setVisibility(View.GONE);
                            findViewById(2131361938).setVisibility(View.GONE);
                            // This branch expects ActivitySplashScreen.nativeAd to already hold
                            // the icon, headline, body and call-to-action text.
                            com.bumptech.glide.Glide.with(this).load(ActivitySplashScreen.nativeAd.getAdAppIcon()).into((AppCompatImageView) findViewById(2131361927));
                            ((TextView) findViewById(2131361931)).setText(ActivitySplashScreen.nativeAd.getAdHeadline());
                            ((TextView) findViewById(2131361928)).setText(ActivitySplashScreen.nativeAd.getAdBody());
                            ((TextView) findViewById(2131361929)).setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
                            findViewById(2131361926).setOnClickListener(new a_2(this, 0));
                            findViewById(2131362339).setVisibility(View.VISIBLE);
                            findViewById(2131362339).setOnClickListener(new a_2(this, 1));
                            // Counted here too, so both publisher kinds draw on the same
                            // twitter_native limit.
                            AllVideoApplication.preferencesEditor.putInt("twitter_native", AllVideoApplication.preferences.getInt("twitter_native", 1) + 1).commit();
                        }
                    } else {
                        // Reached when the entry is disabled or the stored count has reached the
                        // frequency.
                        this.adCardView.setVisibility(View.GONE);
                    }
                }
            }
        }

        ViewPager viewPager2 = this.viewPager;
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
        // Fragments are added in order, so the download fragment is page 0 and the gallery page 1,
        // which onBackPressed relies on.
        tabPagerAdapter.addFragment(new TwitterDownloadFragment(), getResources().getString(R.string.download));
        tabPagerAdapter.addFragment(new TwitterGalleryFragment(), getResources().getString(R.string.gallery));
        viewPager2.setAdapter(tabPagerAdapter);
        // The limit never drops below 1: c() returning 2 gives 1, returning 5 gives 4.
        viewPager2.setOffscreenPageLimit(tabPagerAdapter.c() > 1 ? tabPagerAdapter.c() - 1 : 1);

        // The left tab starts with white text and the right tab with black, set once here before
        // the page-change listener is attached.
        this.leftTab.setTextColor(Color.parseColor("#ffffff"));
        this.leftTab.setBackground(getDrawable(2131231040));
        this.rightTab.setTextColor(Color.parseColor("#000000"));
        this.rightTab.setBackground(getDrawable(2131231192));

        this.viewPager.addOnPageChangeListener(new PagerPageChangeListener(this, 6));
    }

    @Override
    public final void onBackPressed() {
        // The counter rises on every back press, including presses that only switch pages.
        AdCounter.count++;
        // On page 0 an interstitial is requested for interstitial_twitter_back and finish() ends
        // the activity without super.onBackPressed; on any other page the press only moves to page
        // 0, so leaving from the gallery takes two presses.
        if (this.viewPager.getCurrentItem() == 0) {
            AnalyticsLogger.showInterstitial(this, "interstitial_twitter_back", "twitter_back");
            finish();
        } else
            this.viewPager.setCurrentItem(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; a null handle means there is nothing to release.
        NativeAd nativeAd = this.nativeAdHandle;
        if (nativeAd != null)
            nativeAd.destroy();
    }
}
