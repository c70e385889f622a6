/*
 * Lists created items in a grid and requests storage or media permissions through Dexter. It fills
 * its footer with either an AdMob adaptive banner or a cross-promotion image. The ad entries
 * loaded in ActivitySplashScreen.adUnits decide which one appears, gated by the
 * CreationBannerFrequency counter in shared preferences, which grows by one each time an ad is
 * placed. onStart also starts a ConfigFetchTask, and leaving through back bumps AdCounter and logs
 * the event before finishing.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import analytics.AnalyticsLogger;
import androidx.appcompat.app.AppCompatActivity;
import tracking.AdCounter;
import handlers.ItemClickListener;
import tasks.ConfigFetchTask;

import java.util.ArrayList;
import java.util.Arrays;

public class Activity_Creation extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public final ArrayList items = new ArrayList();
    public CreationGridAdapter adapter;
    public AdView adView;
    public ArrayList<String> permissionsToRequest = new ArrayList<>();
    public final ArrayList<String> storagePermissions = new ArrayList<>(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"));
    public final ArrayList<String> mediaPermissions = new ArrayList<>(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS"));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558428);
        AdCounter.count++;
        ((GridView) this.findViewById(2131362643)).setOnItemClickListener(new GridItemClickListener(this));
        this.findViewById(2131361973).setOnClickListener(new CreationClickListener(this, 2));
        // API 33 and above asks for the media image, media video and notification permissions;
        // older versions ask for external storage read and write.
        this.permissionsToRequest = Build.VERSION.SDK_INT >= 33 ? this.mediaPermissions : this.storagePermissions;
        Dexter.withContext(this).withPermissions(this.permissionsToRequest).withListener(new PermissionResultListener(this)).withErrorListener(new ItemClickListener(3, this)).onSameThread().check();
        // With ads off, the ad container is hidden and the ad loop is skipped.
        if (!AllVideoApplication.isAppShowAds()) {
            this.findViewById(2131362085).setVisibility(View.GONE);
        } else {
            // Every entry named banner_creation_activity is processed, because the loop does not
            // stop at the first match.
            for (int k = 0; k < ActivitySplashScreen.adUnits.size(); ++k) {
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getAdsName().equals("banner_creation_activity")) {
                    int frequency;
                    // An entry is shown while its frequency exceeds the stored counter, which
                    // defaults to 1. With frequency 3, the first two visits show it and raise the
                    // counter to 2 and then 3; after that the container is hidden.
                    if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getEnableAds() && ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getFrequency() > AllVideoApplication.preferences.getInt("CreationBannerFrequency", 1)) {
                        String adUnit;
                        if (((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getPublishers().equals("ad_unit")) {
                            // Falls back to the built-in banner unit id when the entry has none.
                            adUnit = ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getIdAds() : this.getString(R.string.banner_home_footer);
                            String adFailed = ((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getAdfailed();
                            this.adView = new AdView(this);
                            this.adView.setAdUnitId(adUnit);
                            ((FrameLayout) this.findViewById(2131361979)).addView(this.adView);
                            Display display = this.getWindowManager().getDefaultDisplay();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getMetrics(displayMetrics);
                            // Converts the screen width to dp for the adaptive banner; for
                            // example, 1080 px at density 2.75 gives 392.
                            int adWidth = (int) ((float) displayMetrics.widthPixels / displayMetrics.density);
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                            this.adView.setAdSize(adSize);
                            BaseAdView adViewInterface = this.adView;
                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            adViewInterface.loadAd(requestBuilder.build());
                            // The banner listener gets the entry's adfailed value.
                            this.adView.setAdListener(new BannerAdListener(this, adFailed));
                            // Hides the view that the cross-promotion branch shows.
                            this.findViewById(2131362081).setVisibility(View.GONE);

                            frequency = AllVideoApplication.preferences.getInt("CreationBannerFrequency", 1);
                            AllVideoApplication.preferencesEditor.putInt("CreationBannerFrequency", frequency + 1).commit();
                            continue;
                        }

                        // Publishers other than ad_unit and cross_promotion leave the footer
                        // untouched and do not advance the counter.
                        if (!((AdsDatum) ActivitySplashScreen.adUnits.get(k)).getPublishers().equals("cross_promotion")) {
                            continue;
                        }

                        this.findViewById(2131362081).setVisibility(View.VISIBLE);
                        this.findViewById(2131361979).setVisibility(View.GONE);

                        String posterUrl = ActivitySplashScreen.creationCrossPromo.getAdMedia();
                        // Loads the promotion image from creationCrossPromo; the image and a
                        // second view open the promotion through CreationClickListener modes 0 and
                        // 1.
                        Glide.with(this).load(posterUrl).into((AppCompatImageView) this.findViewById(2131361932));

                        View adClickLink1 = this.findViewById(2131361932);
                        adClickLink1.setOnClickListener(new CreationClickListener(this, 0));

                        View adClickLink2 = this.findViewById(2131362338);
                        adClickLink2.setOnClickListener(new CreationClickListener(this, 1));

                        frequency = AllVideoApplication.preferences.getInt("CreationBannerFrequency", 1);
                        AllVideoApplication.preferencesEditor.putInt("CreationBannerFrequency", frequency + 1).commit();
                    } else {
                        this.findViewById(2131362085).setVisibility(View.GONE);
                    }
                }
            }
        }

        // The grid adapter is attached after the ad setup and is given the items list, which
        // starts empty.
        adapter = new CreationGridAdapter(this, this, items);
        ((GridView) findViewById(2131362643)).setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // Counts the back press in AdCounter and logs it through AnalyticsLogger before finishing.
        super.onBackPressed();
        ++AdCounter.count;

        AnalyticsLogger.handleBack(this, "interstitial_creation_back", "creation_back");
        this.finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        new ConfigFetchTask(this, 0).execute(new String[0]);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner only if the ad_unit branch created one.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

}
