/*
 * Hosts a two-page ViewPager, with InstagramFragment on the first page and CompletedFragment on
 * the second, two text tabs, and a native ad card. onCreate reads the static ad list in
 * ActivitySplashScreen.adUnits to fill the card. It either requests an AdMob native ad, fills a
 * cross-promotion panel from ActivitySplashScreen.nativeAd, or hides the card, and it raises a
 * stored "insta_native" counter each time it fills the card. Back navigation returns to the first
 * page before it finishes the activity, and onDestroy releases any native ad held in adLoader.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import analytics.AnalyticsLogger;
import base.BaseActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import app.download.ui.InstagramFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;
import listeners.NativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import tracking.AdCounter;

public class Activity_Instagram_Pager extends BaseActivity {
    /**
     * Nothing in this class assigns adLoader, so onDestroy destroys an ad only if one was set
     * through this public field.
     */
    public NativeAd adLoader;
    public CardView nativeAdCard;
    public TextView secondTabView;
    public TextView firstTabView;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int adCount;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showmediabyviewpager);
        this.secondTabView = findViewById(R.id.Tab_B1);
        this.firstTabView = findViewById(R.id.Tab_A1);
        this.viewPager = findViewById(R.id.tviewpager);
        // Clicks go to PagerClickListener objects, each given this activity and its own integer
        // code; what each code does lives in that class.
        findViewById(R.id.lyt_parent).setOnClickListener(new PagerClickListener(this, 2));
        findViewById(R.id.btn_back).setOnClickListener(new PagerClickListener(this, 3));
        this.firstTabView.setOnClickListener(new PagerClickListener(this, 4));
        this.secondTabView.setOnClickListener(new PagerClickListener(this, 5));
        CardView cardView = findViewById(R.id.Native_Ad_Card);
        this.nativeAdCard = cardView;
        // When ads are off app-wide the card is hidden and the ad list is never read.
        if (!AllVideoApplication.isAppShowAds()) {
            cardView.setVisibility(View.GONE);
        } else {
            // Every entry named "native_banner_instagram" is handled, so duplicate entries each
            // repeat the check and each raise the counter.
            for (int i = 0; i < ActivitySplashScreen.adUnits.size(); i++) {
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdsName().equals("native_banner_instagram")) {
                    // The ad shows only while the stored counter, default 1, is below the entry's
                    // frequency: with frequency 3 it shows at counts 1 and 2, and from 3 on the
                    // card is hidden.
                    if (!((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getEnableAds() || ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getFrequency().intValue() <= AllVideoApplication.preferences.getInt("insta_native", 1)) {
                        this.nativeAdCard.setVisibility(View.GONE);
                    } else {
                        if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                            FrameLayout adContainer = findViewById(R.id.framelayout_banner);
                            TextView adNotLoaded = findViewById(R.id.adNotLoaded);
                            // A null id in the entry falls back to the admob_native_id string
                            // resource.
                            String adUnitId = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.admob_native_id);
                            String failedMessage = ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdfailed();
                            // A build or load exception is only printed, and the counter below is
                            // still raised, so a failed attempt uses up one display.
                            try {
                                AdLoader.Builder builder = new AdLoader.Builder(AllVideoApplication.instance, adUnitId);
                                builder.forNativeAd(new NativeAdLoadedListener(this, adContainer, adNotLoaded, 9));
                                builder.withAdListener(new PagerAdFailedListener(this, failedMessage, adNotLoaded));
                                AdLoader loader = builder.build();
                                loader.loadAd(new AdRequest.Builder().build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adCount = AllVideoApplication.preferences.getInt("insta_native", 1);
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
                            findViewById(R.id.Ad_app_click).setOnClickListener(new PagerClickListener(this, 0));
                            findViewById(R.id.close_ad).setVisibility(View.VISIBLE);
                            findViewById(R.id.close_ad).setOnClickListener(new PagerClickListener(this, 1));
                            adCount = AllVideoApplication.preferences.getInt("insta_native", 1);
                        } else {
                            // Unknown publisher: the display counter is left unchanged
                            continue;
                        }
                        // The counter is read again just before writing, and commit() stores the
                        // new value synchronously before onCreate goes on.
                        AllVideoApplication.preferencesEditor.putInt("insta_native", adCount + 1).commit();
                    }
                }
            }
        }
        ViewPager viewPager = this.viewPager;
        // Fragments are added in page order, so index 0 is the Instagram page; onBackPressed
        // depends on that.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        adapter.addFragment(new InstagramFragment(), getResources().getString(R.string.instagram));
        adapter.addFragment(new CompletedFragment(), getResources().getString(R.string.tab_tag_download_all));
        viewPager.setAdapter(adapter);
        // The limit is one less than adapter.c() when that exceeds 1, else 1; a value of 2 gives a
        // limit of 1.
        viewPager.setOffscreenPageLimit(adapter.c() > 1 ? adapter.c() - 1 : 1);
        // The first tab starts filled with white text and the second outlined with black text,
        // matching page 0 being shown first.
        this.firstTabView.setTextColor(Color.parseColor("#ffffff"));
        this.firstTabView.setBackground(getDrawable(R.drawable.shape_fill_curved));
        this.secondTabView.setTextColor(Color.parseColor("#000000"));
        this.secondTabView.setBackground(getDrawable(R.drawable.shape_stroke_curved));
        viewPager.addOnPageChangeListener(new PagerPageChangeListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Every back press is counted, whether it leaves the screen or only changes page.
        AdCounter.backPressCount++;
        // On the first page, back logs the "interstitial_instagram_back" event and finishes; on
        // the second page it only returns to the first.
        if (this.viewPager.getCurrentItem() == 0) {
            AnalyticsLogger.logEvent(this, "interstitial_instagram_back", "instagram_back");
            finish();
            return;
        }
        this.viewPager.setCurrentItem(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd delete = this.adLoader;
        if (delete != null) {
            delete.destroy();
        }
    }
}
