/*
 * Shows the details of one hashtag group, with all data passed in through the launching intent and
 * no view model. onCreate checks every required child of the inflated layout, throwing with the
 * first missing view's resource name, then builds a HashTagDetailsBinding and shows it edge to
 * edge. The extra "tag_name" fills the title. The extra "tag_name_detail" fills the body text, and
 * the number of '#' characters in it is shown as a count. Four text buttons share one
 * AnalyticsLogger through SocialShareClickListener instances created with modes 1 to 4, while the
 * back image gets a listener built from the activity alone. If config slot 43 enables ads, a
 * banner is kept in bannerAdView until onDestroy.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity;

import app.di.factory.ActivityActionTask;

import details.HashTagDetailsBinding;

import analytics.AnalyticsLogger;

import hashtag.callbacks.HashTagMultiCallback;
import hashtag.callbacks.SocialShareClickListener;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import java.util.WeakHashMap;

/**
 * Holds the binding and optional banner between onCreate and onDestroy; no view model or
 * background load is involved.
 */
public final class ActivityHashTagDetails extends AppCompatActivity {
    /**
     * Static, so shared by every instance of this activity.
     */
    public static int requestCode;
    /**
     * Null until every required view has been found, which is why each later use checks it first.
     */
    public HashTagDetailsBinding binding;
    /**
     * Non-null only when slot 43 enabled ads during onCreate; onDestroy checks it before
     * destroying.
     */
    private AdView bannerAdView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colours for light and dark mode are passed to SystemBarStyle.light as its two
        // scrim arguments.
        int lightColor = ContextCompat.getColor(this, 2131099681);
        int darkColor = ContextCompat.getColor(this, 2131100561);
        SystemBarStyle status = SystemBarStyle.light(lightColor, darkColor);
        // The navigation bar uses one colour resource for both modes, the same one used for the
        // status bar's dark variant.
        int navLightColor = ContextCompat.getColor(this, 2131100561);
        int navDarkColor = ContextCompat.getColor(this, 2131100561);
        EdgeToEdge.enable(this, status, SystemBarStyle.light(navLightColor, navDarkColor));
        // Inflated with no parent and not attached, so the root can be cast and passed to
        // setContentView.
        View v = getLayoutInflater().inflate(2131558451, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingViewId = 2131362311;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(v, 2131362311);
        if (adContainer != null) {
            missingViewId = 2131362398;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131362398);
            if (backButton != null) {
                // The root view is the ConstraintLayout; it fills both the root slot and a second
                // layout slot of the binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) v;
                missingViewId = 2131362967;
                // This view must be present for the screen to load, but it is not stored in the
                // binding.
                if (((RelativeLayout) ViewBindings.findChildViewById(v, 2131362967)) != null) {
                    missingViewId = 2131363312;
                    AppCompatTextView tagNameText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363312);
                    if (tagNameText != null) {
                        missingViewId = 2131363323;
                        AppCompatTextView tagCountText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363323);
                        if (tagCountText != null) {
                            missingViewId = 2131363337;
                            AppCompatTextView tagDetailText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363337);
                            if (tagDetailText != null) {
                                missingViewId = 2131363376;
                                AppCompatTextView shareButton = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363376);
                                if (shareButton != null) {
                                    missingViewId = 2131363377;
                                    AppCompatTextView copyButton = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363377);
                                    if (copyButton != null) {
                                        missingViewId = 2131363380;
                                        AppCompatTextView saveButton = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363380);
                                        if (saveButton != null) {
                                            missingViewId = 2131363386;
                                            AppCompatTextView reportButton = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363386);
                                            if (reportButton != null) {
                                                // Built only after all nine child lookups have
                                                // succeeded; the trailing 4 is passed through as
                                                // given.
                                                this.binding = new HashTagDetailsBinding(constraintLayout, adContainer, backButton, constraintLayout, tagNameText, tagCountText, tagDetailText, shareButton, copyButton, saveButton, reportButton, 4);
                                                setContentView(constraintLayout);
                                                // Binding was just assigned, so this yields the same
                                                // root that was given to setContentView.
                                                HashTagDetailsBinding hashTagDetailsBinding = this.binding;
                                                if (hashTagDetailsBinding != null) {
                                                    constraintLayout = (ConstraintLayout) hashTagDetailsBinding.root;
                                                } else {
                                                    constraintLayout = null;
                                                }
                                                // Attaches an insets listener to the root, created
                                                // with argument 1.
                                                final HashTagMultiCallback hashTagMultiCallback = new HashTagMultiCallback(1);
                                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, hashTagMultiCallback);
                                                Window window = getWindow();
                                                View decorView = getWindow().getDecorView();
                                                // Made from the decor view; the helper is not used
                                                // later in this method.
                                                SoftwareKeyboardControllerCompat insetsControllerHelper = new SoftwareKeyboardControllerCompat(decorView);
                                                // Pick the controller implementation for the running API level
                                                WindowInsetsControllerCompat controller;
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    WindowInsetsControllerCompat windowInsetsControllerApi30 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                    controller = windowInsetsControllerApi30;
                                                } else if (Build.VERSION.SDK_INT >= 26) {
                                                    controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                } else {
                                                    controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                }
                                                // False requests light status bar icons to sit over
                                                // the bar colour set above.
                                                controller.setAppearanceLightStatusBars(false);
                                                HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
                                                if (hashTagDetailsBinding2 != null) {
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) hashTagDetailsBinding2.tagNameText;
                                                    // With no intent, or no "tag_name" extra, the text
                                                    // is set to null, which a TextView shows as empty.
                                                    Intent intent = getIntent();
                                                    String tagName;
                                                    if (intent != null) {
                                                        tagName = intent.getStringExtra("tag_name");
                                                    } else {
                                                        tagName = null;
                                                    }
                                                    appCompatTextView.setText(tagName);
                                                }
                                                // The banner path runs only when the static ad
                                                // config published by ActivitySplash enables slot
                                                // 43; the unit id comes from that same slot.
                                                if (ActivitySplash.adConfigSlot43.getEnableAds()) {
                                                    HashTagDetailsBinding hashTagDetailsBinding3 = this.binding;
                                                    ViewGroup frameLayout;
                                                    if (hashTagDetailsBinding3 != null) {
                                                        frameLayout = (FrameLayout) hashTagDetailsBinding3.adContainer;
                                                    } else {
                                                        frameLayout = null;
                                                    }
                                                    String adId = ActivitySplash.adConfigSlot43.getIdAds();
                                                    AdView adView = new AdView(this);
                                                    this.bannerAdView = adView;
                                                    adView.setAdUnitId(adId);
                                                    // The ad view is added only if the container was
                                                    // read from the binding; it is still sized and
                                                    // loaded either way.
                                                    if (frameLayout != null) {
                                                        frameLayout.addView(adView);
                                                    }
                                                    // The adaptive width is in dp: widthPixels divided
                                                    // by density, then truncated. For example, 1440 px
                                                    // at density 3.5 gives 411.4, so 411 is passed.
                                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                    float widthPixels = (float) displayMetrics.widthPixels;
                                                    float density = displayMetrics.density;
                                                    AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
                                                    adView.setAdSize(adaptiveSize);
                                                    // Unit id and size are both set before loadAd, as
                                                    // the ads library requires.
                                                    adView.loadAd(new AdRequest.Builder().build());
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding4 = this.binding;
                                                if (hashTagDetailsBinding4 != null) {
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) hashTagDetailsBinding4.tagCountText;
                                                    // Reads the same extra that fills the body text
                                                    // below, so the count and the text always describe
                                                    // one string.
                                                    String stringExtra = getIntent().getStringExtra("tag_name_detail");
                                                    // Count the hashtags in the detail text
                                                    int hashCount = 0;
                                                    // Counts every '#' character, wherever it sits. For
                                                    // example, "#sun #sea #sand" gives 3, and a string
                                                    // with no '#' gives 0.
                                                    for (int index = 0; index < stringExtra.length(); index++) {
                                                        if (stringExtra.charAt(index) == '#') {
                                                            hashCount++;
                                                        }
                                                    }
                                                    // The count is passed as a string argument to a
                                                    // formatted string resource.
                                                    appCompatTextView2.setText(getString(2132017456, String.valueOf(hashCount)));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding5 = this.binding;
                                                // The body text shows the whole detail extra exactly
                                                // as it was received.
                                                if (hashTagDetailsBinding5 != null) {
                                                    ((AppCompatTextView) hashTagDetailsBinding5.tagDetailText).setText(getIntent().getStringExtra("tag_name_detail"));
                                                }
                                                // A single logger instance is shared by the four
                                                // action listeners below.
                                                final AnalyticsLogger analyticsLogger = new AnalyticsLogger();
                                                HashTagDetailsBinding hashTagDetailsBinding6 = this.binding;
                                                // The back image uses the single-argument
                                                // SocialShareClickListener constructor, which
                                                // receives only the activity and no logger or mode.
                                                if (hashTagDetailsBinding6 != null) {
                                                    ((AppCompatImageView) hashTagDetailsBinding6.backButton).setOnClickListener(new SocialShareClickListener(this));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding7 = this.binding;
                                                // Mode 1 is paired with the view in the binding's
                                                // shareButton slot; each button gets its own
                                                // listener built with the shared logger.
                                                if (hashTagDetailsBinding7 != null) {
                                                    ((AppCompatTextView) hashTagDetailsBinding7.shareButton).setOnClickListener(new SocialShareClickListener(analyticsLogger, this, 1));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding8 = this.binding;
                                                // Mode 2 is paired with the copyButton slot.
                                                if (hashTagDetailsBinding8 != null) {
                                                    ((AppCompatTextView) hashTagDetailsBinding8.copyButton).setOnClickListener(new SocialShareClickListener(analyticsLogger, this, 2));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding9 = this.binding;
                                                // Mode 3 is paired with the saveButton slot.
                                                if (hashTagDetailsBinding9 != null) {
                                                    ((AppCompatTextView) hashTagDetailsBinding9.saveButton).setOnClickListener(new SocialShareClickListener(analyticsLogger, this, 3));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding10 = this.binding;
                                                // Mode 4 is paired with the reportButton slot.
                                                if (hashTagDetailsBinding10 != null) {
                                                    ((AppCompatTextView) hashTagDetailsBinding10.reportButton).setOnClickListener(new SocialShareClickListener(analyticsLogger, this, 4));
                                                }
                                                // The callback is registered with this activity as
                                                // its lifecycle owner, so it is removed when the
                                                // activity is destroyed.
                                                getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(26, this, false));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id left in missingViewId is turned into a
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingViewId)));
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, and the field is cleared so the
        // destroyed view is no longer referenced.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
        }
        super.onDestroy();
    }
}
