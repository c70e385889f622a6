/*
 * Pages between a download page holding FacebookFragment and a gallery page holding
 * CompletedFragment, switched by two text tabs wired to click and page-change listeners. Before
 * the pager is set up, the ad entries in ActivitySplashScreen.adUnits choose what the ad card
 * shows: an AdMob native ad, a cross-promotion card filled from facebookCrossPromo, or nothing.
 * That choice is gated by the FacebookPager_native counter in shared preferences. Back returns to
 * the first page before finishing, and onDestroy releases any native ad held in nativeAd.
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

import com.bumptech.glide.Glide;

import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;
import app.download.ui.FacebookFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

import listeners.NativeAdLoadedListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import analytics.AnalyticsLogger;
import androidx.appcompat.app.AppCompatActivity;
import tracking.AdCounter;
import com.google.android.gms.ads.nativead.NativeAd;

public class Activity_Facebook_Pager extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public ViewPager viewPager;
    public TextView leftTab;
    public TextView rightTab;
    public NativeAd nativeAd;
    /**
     * The card around the ad area; it is hidden when ads are off, or when the entry is disabled or
     * its counter has caught up.
     */
    public CardView adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558432);
        this.rightTab = (TextView) this.findViewById(2131362115);
        this.leftTab = (TextView) this.findViewById(2131362200);
        this.viewPager = (ViewPager) this.findViewById(2131362205);
        // PagerClickListener2 modes 2 to 5 serve the two buttons and both tabs; modes 0 and 1 are
        // used by the cross-promotion views.
        this.findViewById(2131361975).setOnClickListener(new PagerClickListener2(this, 2));
        this.findViewById(2131361815).setOnClickListener(new PagerClickListener2(this, 3));
        this.leftTab.setOnClickListener(new PagerClickListener2(this, 4));
        this.rightTab.setOnClickListener(new PagerClickListener2(this, 5));
        this.adContainer = (CardView) this.findViewById(2131362085);
        int minOffscreenPages = 1;
        if (!AllVideoApplication.isAppShowAds()) {
            this.adContainer.setVisibility(View.GONE);
        } else {
            for (int k = 0; k < ActivitySplashScreen.adUnits.size(); ++k) {
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getAdsName().equals("native_banner_facebook")) {
                    int frequency;
                    // An entry is shown while its frequency exceeds the stored counter, which
                    // defaults to 1, and each placement adds one; so frequency 2 allows a single
                    // showing.
                    if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getEnableAds() && ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getFrequency() > AllVideoApplication.preferences.getInt("FacebookPager_native", 1)) {
                        String adUnit;
                        if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getPublishers().equals("ad_unit")) {
                            // This local adContainer is the native ad slot inside the card, not
                            // the CardView field.
                            FrameLayout adContainer = (FrameLayout) this.findViewById(2131361935);
                            TextView adLabel = (TextView) this.findViewById(2131361938);
                            // Uses the default native unit id when the entry has none.
                            adUnit = ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getIdAds() : this.getString(R.string.admob_native_id);
                            String adFailed = ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getAdfailed();

                            // A failure while building or loading the ad is only printed, and the
                            // counter below still advances.
                            try {
                                AdLoader.Builder adBuilder = new AdLoader.Builder(AllVideoApplication.instance, adUnit);
                                // NativeAdLoadedListener receives the slot and label for a loaded
                                // ad; NativeAdFailedListener receives the entry's adfailed value
                                // and the label.
                                adBuilder.forNativeAd(new NativeAdLoadedListener(this, adContainer, adLabel, 8));
                                adBuilder.withAdListener(new NativeAdFailedListener(this, adFailed, adLabel));
                                AdLoader adLoader = adBuilder.build();
                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                adLoader.loadAd(requestBuilder.build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            frequency = AllVideoApplication.preferences.getInt("FacebookPager_native", 1);
                            AllVideoApplication.preferencesEditor.putInt("FacebookPager_native", frequency + 1).commit();
                            continue;
                        }

                        // Publishers other than ad_unit and cross_promotion skip the entry without
                        // touching the counter.
                        if (!((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getPublishers().equals("cross_promotion")) {
                            continue;
                        }

                        // Swaps the native slot and label for the cross-promotion views, then
                        // fills the icon, headline, body and call-to-action text from
                        // facebookCrossPromo.
                        this.findViewById(2131362590).setVisibility(View.VISIBLE);
                        this.findViewById(2131361935).setVisibility(View.GONE);
                        this.findViewById(2131361938).setVisibility(View.GONE);

                        String posterUrl = ActivitySplashScreen.facebookCrossPromo.getAdAppIcon();
                        Glide.with(this).load(posterUrl).into((AppCompatImageView) this.findViewById(2131361927));
                        TextView adTitle = (TextView) this.findViewById(2131361931);
                        adTitle.setText(ActivitySplashScreen.facebookCrossPromo.getAdHeadline());
                        TextView adDescription = (TextView) this.findViewById(2131361928);
                        adDescription.setText(ActivitySplashScreen.facebookCrossPromo.getAdBody());
                        TextView adLink = (TextView) this.findViewById(2131361929);
                        adLink.setText(ActivitySplashScreen.facebookCrossPromo.getAdCallToActionText());

                        View adClickLink1 = this.findViewById(2131361926);
                        adClickLink1.setOnClickListener(new PagerClickListener2(this, 0));

                        View adClickLink2 = this.findViewById(2131362339);
                        adClickLink2.setVisibility(View.VISIBLE);
                        adClickLink2.setOnClickListener(new PagerClickListener2(this, 1));

                        frequency = AllVideoApplication.preferences.getInt("FacebookPager_native", 1);
                        AllVideoApplication.preferencesEditor.putInt("FacebookPager_native", frequency + 1).commit();
                    } else {
                        this.adContainer.setVisibility(View.GONE);
                    }
                }
            }
        }

        ViewPager viewPager = (ViewPager) this.findViewById(2131362205);
        // The order in which fragments are added sets the pages: index 0 is the download page and
        // index 1 is the gallery.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(), 0);

        adapter.addFragment(new FacebookFragment(), this.getResources().getString(R.string.download));
        adapter.addFragment(new CompletedFragment(), this.getResources().getString(R.string.gallery));

        viewPager.setAdapter(adapter);
        int pageCount = adapter.getCount();
        int offscreenLimit;
        // Keeps every page except the visible one alive offscreen, with a minimum of 1; two pages
        // give a limit of 1.
        if (pageCount <= 1) {
            offscreenLimit = minOffscreenPages;
        } else {
            offscreenLimit = adapter.getCount() - 1;
        }

        viewPager.setOffscreenPageLimit(offscreenLimit);
        // Starts the left tab with white text and the right tab with black text, each on its own
        // background.
        this.leftTab.setTextColor(Color.parseColor("#ffffff"));
        this.leftTab.setBackground(this.getDrawable(2131231040));
        this.rightTab.setTextColor(Color.parseColor("#000000"));
        this.rightTab.setBackground(this.getDrawable(2131231192));
        viewPager.addOnPageChangeListener(new PagerPageChangeListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Every back press increments AdCounter. On the first page it logs and finishes; on any
        // other page it only returns to page 0, and super is never called.
        ++AdCounter.count;
        if (this.viewPager.getCurrentItem() == 0) {
            AnalyticsLogger.handleBack(this, "interstitial_facebook_back", "facebook_back");
            this.finish();
        } else {
            this.viewPager.setCurrentItem(0);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the native ad only if one was stored.
        NativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            currentAd.destroy();
        }
    }
}
