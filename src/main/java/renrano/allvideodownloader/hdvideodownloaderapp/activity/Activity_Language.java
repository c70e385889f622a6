/*
 * Shows a list of app languages and, when the device has a network connection, an ad slot above
 * it. onCreate applies the stored language to the resources and writes it back to preferences. It
 * then scans ActivitySplashScreen.adUnits for an enabled "native_language" entry whose frequency
 * is above AllVideoApplication.getLanguageNative(). The entry's layout string picks the layout to
 * inflate, and its publisher string picks between filling it right away from
 * ActivitySplashScreen.nativeAd or starting a load request. The two cross-promotion fill methods
 * raise that counter, which feeds the next frequency check; populateNativeAdView and
 * populateSimpleNativeAdView bind a G3.c_2 into a NativeAdView, and onBackPressed picks the next
 * screen.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.lg;

import adapter.LanguageAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;
import renrano.allvideodownloader.hdvideodownloaderapp.model.LanguageItem;
import listener.AdapterItemClickListener;
import tracking.AdCounter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class Activity_Language extends i.o_2 {
    public static final int CROSS_PROMO_INDEX = 0;
    /**
     * Filled with ten entries in onCreate and handed to LanguageAdapter as the same list
     * reference, so later changes to it are seen by the adapter.
     */
    public final ArrayList<LanguageItem> languageItems = new ArrayList<>();
    /**
     * Nothing in this class assigns it; onDestroy calls a() on it only when it is non-null.
     */
    public G3.c_2 nativeAd;
    public RecyclerView languageRecyclerView;

    /**
     * Registers the media, headline, body, call-to-action and icon views with adView, fills them
     * from nativeAd, and calls setNativeAd only after every view is registered and filled. The
     * layout must contain all five ids, or a requireNonNull below throws NullPointerException.
     */
    public final void populateNativeAdView(G3.c_2 nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.nativeAdMedia);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.nativeAdHeadline));
        adView.setBodyView(adView.findViewById(R.id.nativeAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.nativeAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.nativeAdIcon));
        AppCompatTextView tvHeadline = ((AppCompatTextView) Objects.requireNonNull(adView.getHeadlineView()));
        tvHeadline.setText(nativeAd.d());
        // Body and call-to-action use INVISIBLE when their value is null, so they keep their space
        // and the surrounding views do not shift.
        if (nativeAd.b() == null) {
            ((View) Objects.requireNonNull(adView.getBodyView())).setVisibility(View.INVISIBLE);
        } else {
            ((View) Objects.requireNonNull(adView.getBodyView())).setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            ((View) Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.INVISIBLE);
        } else {
            ((View) Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast throws ClassCastException if nativeAd is any other G3.c_2 type; its field c
        // decides whether an icon is shown.
        Qb icon = (Qb) nativeAd;
        Pb icon2 = icon.c;
        if (icon2 == null) {
            ((View) Objects.requireNonNull(adView.getIconView())).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(icon2.b);
            // getIconView() already passed requireNonNull in this branch, so dereferencing it
            // directly here cannot fail on null.
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds a layout with no media view. The text views are used straight from findViewById, so a
     * missing id throws NullPointerException and a non-TextView throws ClassCastException.
     */
    public final void populateSimpleNativeAdView(G3.c_2 nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.nativeAdHeadline);
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.nativeAdBody);
        adView.setBodyView(body);
        TextView cta = adView.findViewById(R.id.nativeAdCallToAction);
        adView.setCallToActionView(cta);
        adView.setIconView(adView.findViewById(R.id.nativeAdIcon));
        headline.setText(nativeAd.d());
        if (nativeAd.c() == null) {
            cta.setVisibility(View.INVISIBLE);
        } else {
            cta.setVisibility(View.VISIBLE);
            cta.setText(nativeAd.c());
        }
        // Unlike the call-to-action, the body is never hidden: a null b() is passed straight to
        // setText.
        body.setText(nativeAd.b());

        // Only the icon goes GONE when absent, freeing its space; the same Qb cast rule as in
        // populateNativeAdView applies.
        Pb icon = ((Qb) nativeAd).c;
        if (icon == null) {
            ((View) Objects.requireNonNull(adView.getIconView())).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }


    /**
     * Back navigation is handled entirely here; super.onBackPressed() is not called.
     */
    @Override
    public final void onBackPressed() {
        // Incremented on every press, before the routing below and whichever branch runs.
        AdCounter.backPressCount++;
        // When opened with the "setting" extra set to true, the activity just finishes and the
        // previous screen in the back stack shows again.
        if (getIntent().getBooleanExtra("setting", false)) {
            finish();
        } else {
            // The onboarding flag defaults to true when absent, so a first run goes to
            // OnboradingActivity. Every other branch starts its target and then finishes this
            // activity, so it does not stay in the back stack.
            if (AllVideoApplication.preferences.getBoolean("onBoardingScreenFirst", true)) {
                Intent intent = new Intent(Activity_Language.this, OnboradingActivity.class);
                startActivity(intent);
                finish();
            } else if (AllVideoApplication.isMainScreen()) {
                Intent intent = new Intent(Activity_Language.this, ActivityHome.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(Activity_Language.this, Activity_Main.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Apply the saved app language before building the list
        Locale locale = new Locale(AllVideoApplication.getLanguage());
        Locale.setDefault(locale);
        // A fresh Configuration carrying only the locale is applied, so strings resolved after
        // this call come from the chosen language.
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        String languagePref = AllVideoApplication.getLanguage();
        // commit() writes synchronously on the main thread and stores the same value that was just
        // read, under the "languageAllVideoPro" key.
        AllVideoApplication.preferencesEditor.putString("languageAllVideoPro", languagePref).commit();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts. With no active network the whole ad
        // block is skipped, and the nativeAd frame keeps whatever visibility the layout gives it.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            FrameLayout nativeAdLayout = findViewById(R.id.nativeAd);
            

            // The loop does not stop at the first match: each enabled "native_language" entry is
            // handled in list order. A cross-promotion fill clears the frame first, so the last
            // one filled is the one left showing.
            for (int i = 0; i < ActivitySplashScreen.adUnits.size(); i++) {
                String adName = "native_language";
                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdsName().equals(adName) && ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getEnableAds()) {
                    // Example: with frequency 3, counter values 0, 1 and 2 show the ad, and at 3
                    // the else branch hides the slot. In this class only the two show methods
                    // raise the counter.
                    if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getFrequency() > AllVideoApplication.getLanguageNative()) {
                        NativeAdView adView;
                        r3.d_2 adLoader;
                        r3.e_2 adRequest;
                        // Layout strings other than "one" to "four" match no case, so nothing is
                        // inflated or requested. A null layout string makes the switch throw
                        // NullPointerException.
                        switch (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getAdLayout()) {
                            case "one":
                                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ads, null);
                                // A publisher that is neither "cross_promotion" nor "ad_unit"
                                // leaves the inflated view unused and never attached.
                                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                                    showMediaNativeAd(nativeAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                                    // Uses the entry's ad id, falling back to R.string.native_id
                                    // only when getIdAds() is null.
                                    r3.c_2 builder = new r3.c_2(Activity_Language.this, ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.native_id));
                                    // The last argument (0 here, 1 to 3 in the other cases) marks
                                    // which layout case built the request. The failure listener
                                    // also receives the list index i.
                                    builder.b(new AdLoadedListener(Activity_Language.this, adView, nativeAdLayout, 0));
                                    builder.c(new AdFailedListener(Activity_Language.this, i, nativeAdLayout, adView, 0));
                                    adLoader = builder.a();
                                    adRequest = new r3.e_2();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            // Same flow as "one" but with the large layout; both of these cases
                            // use the media-image cross-promotion fill.
                            case "two":
                                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_big_ads, null);
                                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                                    showMediaNativeAd(nativeAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                                    r3.c_2 builder = new r3.c_2(Activity_Language.this, ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.native_id));
                                    builder.b(new AdLoadedListener(Activity_Language.this, adView, nativeAdLayout, 1));
                                    builder.c(new AdFailedListener(Activity_Language.this, i, nativeAdLayout, adView, 1));
                                    adLoader = builder.a();
                                    adRequest = new r3.e_2();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            // Layouts "three" and "four" use showCrossPromotionAd, which shows no
                            // media image.
                            case "three":
                                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_banner_ads, null);
                                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotionAd(nativeAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                                    r3.c_2 builder = new r3.c_2(Activity_Language.this, ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.native_id));
                                    builder.b(new AdLoadedListener(Activity_Language.this, adView, nativeAdLayout, 2));
                                    builder.c(new AdFailedListener(Activity_Language.this, i, nativeAdLayout, adView, 2));
                                    adLoader = builder.a();
                                    adRequest = new r3.e_2();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                            case "four":
                                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_categover_banner_ads, null);
                                if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("cross_promotion")) {
                                    showCrossPromotionAd(nativeAdLayout, adView);
                                } else if (((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getPublishers().equals("ad_unit")) {
                                    r3.c_2 builder = new r3.c_2(Activity_Language.this, ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() != null ? ((AdsDatum) ActivitySplashScreen.adUnits.get(i)).getIdAds() : getString(R.string.native_id));
                                    builder.b(new AdLoadedListener(Activity_Language.this, adView, nativeAdLayout, 3));
                                    builder.c(new AdFailedListener(Activity_Language.this, i, nativeAdLayout, adView, 3));
                                    adLoader = builder.a();
                                    adRequest = new r3.e_2();
                                    lg.w(adRequest, adLoader);
                                }
                                break;
                        }
                    } else {
                        // Hiding happens only for an enabled matching entry whose frequency has
                        // been reached. An entry that is disabled or not named "native_language"
                        // leaves the slot untouched.
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The list order is the display order. Each language is given with its native name, its
        // code and a flag drawable. Indonesian uses "in", the code Java's Locale has long used for
        // Indonesian.
        languageItems.add(new LanguageItem("English", "en", R.drawable.ic_english));
        languageItems.add(new LanguageItem("Indonesia (Indonesian)", "in", R.drawable.ic_indonisia));
        languageItems.add(new LanguageItem("Española (Spanish)", "es", R.drawable.ic_spanish));
        languageItems.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi", R.drawable.ic_vietnames));
        languageItems.add(new LanguageItem("ไทย (Thai)", "th", R.drawable.ic_thailend));
        languageItems.add(new LanguageItem("Português (Portuguese)", "pt", R.drawable.ic_portuguese));
        languageItems.add(new LanguageItem("Русский (Russian)", "ru", R.drawable.ic_rassion));
        languageItems.add(new LanguageItem("Français (French)", "fr", R.drawable.ic_french));
        languageItems.add(new LanguageItem("한국인 (Korean)", "ko", R.drawable.ic_korean));
        languageItems.add(new LanguageItem("हिन्दी (Hindi)", "hi", R.drawable.ic_hindi));

        languageRecyclerView = (RecyclerView) findViewById(R.id.rv_languages);
        View layoutBack = findViewById(R.id.img_back);
        // One AdActionClickListener class serves every click handler in this activity. The integer
        // tells the click sources apart, and 0 to 7 are each used exactly once.
        layoutBack.setOnClickListener(new AdActionClickListener(Activity_Language.this, 0));

        View layoutdone = findViewById(R.id.ivDone);
        layoutdone.setOnClickListener(new AdActionClickListener(Activity_Language.this, 1));

        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languageItems);
        languageRecyclerView.setAdapter(languageAdapter);

        // The listener is set on the adapter after setAdapter, with code 5 and this activity.
        languageAdapter.itemClickListener = new AdapterItemClickListener(5, Activity_Language.this);
    }

    /**
     * Fills adView from the static ActivitySplashScreen.nativeAd, which must already be set or a
     * NullPointerException follows. Glide loads the icon asynchronously, so the text can appear
     * before the image does.
     */
    public final void showCrossPromotionAd(FrameLayout nativeAdLayout, NativeAdView adView) {
        nativeAdLayout.setVisibility(View.VISIBLE);
        com.bumptech.glide.b_2.b(Activity_Language.this)
                .c(Activity_Language.this)
                .o(ActivitySplashScreen.nativeAd.getAdAppIcon())
                .F((AppCompatImageView) adView.findViewById(R.id.nativeAdIcon));
        AppCompatTextView tvNativeAdHeadline = adView.findViewById(R.id.nativeAdHeadline);
        tvNativeAdHeadline.setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        AppCompatTextView tvNativeAdBody = adView.findViewById(R.id.nativeAdBody);
        tvNativeAdBody.setText(ActivitySplashScreen.nativeAd.getAdBody());
        AppCompatTextView tvAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        tvAdCallToAction.setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        View adNameLayout = adView.findViewById(R.id.ad_layout);
        adNameLayout.setVisibility(View.VISIBLE);
        // Three areas are clickable: the ad label (2), the call-to-action (3) and the banner
        // container (4).
        adNameLayout.setOnClickListener(new AdActionClickListener(Activity_Language.this, 2));
        View adCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        adCallToAction.setOnClickListener(new AdActionClickListener(Activity_Language.this, 3));
        View adBanner = adView.findViewById(R.id.layout_banner);
        adBanner.setOnClickListener(new AdActionClickListener(Activity_Language.this, 4));
        // Each fill raises the counter by one, which is what the frequency check in onCreate
        // compares against.
        AllVideoApplication.setLanguageNative(AllVideoApplication.getLanguageNative() + 1);
        // Clearing the frame before adding keeps exactly one ad view in it, even when this runs
        // more than once.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
    }

    /**
     * Used for layouts "one" and "two". It hides the SDK media view and shows imgMediaView, with
     * the cross-promotion media loaded into it by Glide instead.
     */
    public final void showMediaNativeAd(FrameLayout nativeAdLayout, NativeAdView adView) {
        nativeAdLayout.setVisibility(View.VISIBLE);
        adView.findViewById(R.id.imgMediaView).setVisibility(View.VISIBLE);
        adView.findViewById(R.id.nativeAdMedia).setVisibility(View.GONE);
        com.bumptech.glide.b_2.b(Activity_Language.this)
                .c(Activity_Language.this)
                .o(ActivitySplashScreen.nativeAd.getAdMedia())
                .F((AppCompatImageView) adView.findViewById(R.id.imgMediaView));
        com.bumptech.glide.b_2.b(Activity_Language.this)
                .c(Activity_Language.this)
                .o(ActivitySplashScreen.nativeAd.getAdAppIcon())
                .F((AppCompatImageView) adView.findViewById(R.id.nativeAdIcon));
        AppCompatTextView tvNativeAdHeadline = adView.findViewById(R.id.nativeAdHeadline);
        tvNativeAdHeadline.setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        AppCompatTextView tvNativeAdBody = adView.findViewById(R.id.nativeAdBody);
        tvNativeAdBody.setText(ActivitySplashScreen.nativeAd.getAdBody());
        AppCompatTextView tvAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        tvAdCallToAction.setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        View adNameLayout = adView.findViewById(R.id.ad_layout);
        adNameLayout.setVisibility(View.VISIBLE);
        // Click codes 5, 6 and 7 mirror 2, 3 and 4 of the other method, but here the media image
        // itself is the third clickable area.
        adNameLayout.setOnClickListener(new AdActionClickListener(Activity_Language.this, 5));
        View adCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        adCallToAction.setOnClickListener(new AdActionClickListener(Activity_Language.this, 6));
        View adBanner = adView.findViewById(R.id.imgMediaView);
        adBanner.setOnClickListener(new AdActionClickListener(Activity_Language.this, 7));
        // Raises the same counter as showCrossPromotionAd, so both layout families count toward
        // one shared frequency.
        AllVideoApplication.setLanguageNative(AllVideoApplication.getLanguageNative() + 1);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // a() runs only when nativeAd has been assigned, since the field can still be null when
        // the activity is destroyed.
        if (nativeAd != null) {
            nativeAd.a();
        }
    }
}
