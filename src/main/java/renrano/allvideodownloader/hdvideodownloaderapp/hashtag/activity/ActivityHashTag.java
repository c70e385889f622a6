/*
 * Builds a hashtag category screen that loads its data in the background and shows it once ready.
 * onCreate inflates the layout and checks each required child view by id, throwing with the name
 * of the first one it cannot find. It then wraps the views in a ScreenBinding and shows it edge to
 * edge. If config slot 42 enables ads, it creates an adaptive banner, keeps it in bannerAdView and
 * destroys it in onDestroy. The lazily built DownloadViewModel exposes result and error LiveData,
 * and onCreate registers observers on both before it queues a LoadTask on the repository's io
 * executor.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity;

import app.di.factory.ActivityActionTask;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import app.download.ui.ClickHandler2;

import app.layout.ScreenBinding;

import app.scan.DispatchLambda;

import hashtag.callbacks.HashTagMultiCallback;
import hashtag.callbacks.HashTagResultHandler;

import tasks.LoadTask;

import adapters.CategoryListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.core.content.ContextCompat;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import java.util.WeakHashMap;

/**
 * Holds the view binding and the optional banner between onCreate and onDestroy; binding stays
 * null until every required view has been found.
 */
public final class ActivityHashTag extends AppCompatActivity implements CategoryListener {
    /**
     * Static, so one value is shared by every instance of this activity rather than kept per
     * screen.
     */
    public static int requestCode;
    // Read (value unused) by ClickHandler2 before the back press; never set.
    public static int defaultIntValue;
    /**
     * Typed as Object but holds a kotlin Lazy, so each use casts it first to Lazy and then to
     * DownloadViewModel; NONE mode does no locking, and every read here happens on the main thread
     * inside onCreate.
     */
    public final Object viewModelLazy;
    /**
     * Null until onCreate has found every view, which is why each later use checks it before
     * reading a field.
     */
    public ScreenBinding binding;
    /**
     * Set only when ads are enabled; it stays null otherwise, and onDestroy relies on that null to
     * skip the cleanup.
     */
    private AdView bannerAdView;
    public ActivityHashTag() {
        // Only the Lazy wrapper is made in the constructor; the view model itself is built on the
        // first getValue call in onCreate, after the activity is attached.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(27, this));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colours for light and dark mode are passed to SystemBarStyle.light as its two
        // scrim arguments.
        int lightColor = ContextCompat.getColor(this, 2131099681);
        int darkColor = ContextCompat.getColor(this, 2131100561);
        SystemBarStyle status = SystemBarStyle.light(lightColor, darkColor);
        // The navigation bar gets the same colour in both modes, because both reads use one
        // resource id.
        int navLightColor = ContextCompat.getColor(this, 2131099687);
        int navDarkColor = ContextCompat.getColor(this, 2131099687);
        EdgeToEdge.enable(this, status, SystemBarStyle.light(navLightColor, navDarkColor));
        // The layout is inflated with no parent and is not attached, so its root can be cast and
        // handed to setContentView below.
        View v = getLayoutInflater().inflate(2131558440, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingViewId = 2131362104;
        // Lookups are nested, and missingViewId changes before each one; when a lookup returns
        // null, control falls through to the throw while the id still names that view. For
        // example, if contentLayout is found but adContainer is not, the message names the second
        // id.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131362104);
        if (contentLayout != null) {
            missingViewId = 2131362311;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(v, 2131362311);
            if (adContainer != null) {
                missingViewId = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131362398);
                if (backButton != null) {
                    missingViewId = 2131362436;
                    // This view must be present for the screen to load, but it is not kept in the
                    // binding.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(v, 2131362436)) != null) {
                        missingViewId = 2131362626;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(v, 2131362626);
                        if (loadingAnimation != null) {
                            // The root itself is the ConstraintLayout; it fills both the root slot
                            // and a second layout slot of ScreenBinding.
                            ConstraintLayout constraintLayout = (ConstraintLayout) v;
                            missingViewId = 2131362911;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, 2131362911);
                            if (recyclerView != null) {
                                missingViewId = 2131362957;
                                RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131362957);
                                if (toolbarLayout != null) {
                                    missingViewId = 2131362967;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(v, 2131362967)) != null) {
                                        // The binding is built only on this innermost path, after
                                        // every lookup has succeeded.
                                        this.binding = new ScreenBinding(constraintLayout, contentLayout, adContainer, backButton, loadingAnimation, constraintLayout, recyclerView, toolbarLayout);
                                        setContentView(constraintLayout);
                                        // Binding was assigned just above, so this read yields the
                                        // same root that was passed to setContentView.
                                        ScreenBinding screenBinding = this.binding;
                                        if (screenBinding != null) {
                                            constraintLayout = screenBinding.root;
                                        } else {
                                            constraintLayout = null;
                                        }
                                        final HashTagMultiCallback hashTagMultiCallback = new HashTagMultiCallback(0);
                                        // The insets listener goes on the root view, so inset
                                        // changes reach it while the window is laid out edge to
                                        // edge.
                                        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, hashTagMultiCallback);
                                        Window window = getWindow();
                                        View decorView = getWindow().getDecorView();
                                        // Made from the decor view; the helper is not used later
                                        // in this method.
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
                                        // False asks for light status bar icons, which suit the
                                        // darker bar colour behind them.
                                        controller.setAppearanceLightStatusBars(false);
                                        // The banner is created only when the static ad config
                                        // published by ActivitySplash enables it; its unit id
                                        // comes from the same config.
                                        if (ActivitySplash.adConfigSlot42.getEnableAds()) {
                                            ScreenBinding screenBinding2 = this.binding;
                                            ViewGroup frameLayout;
                                            if (screenBinding2 != null) {
                                                frameLayout = screenBinding2.adContainer;
                                            } else {
                                                frameLayout = null;
                                            }
                                            String adId = ActivitySplash.adConfigSlot42.getIdAds();
                                            AdView adView = new AdView(this);
                                            this.bannerAdView = adView;
                                            adView.setAdUnitId(adId);
                                            // The ad view is attached only when the container
                                            // could be read from the binding; it is still sized
                                            // and loaded either way.
                                            if (frameLayout != null) {
                                                frameLayout.addView(adView);
                                            }
                                            // The width passed to the adaptive size is in dp:
                                            // widthPixels divided by density, then truncated. For
                                            // example, 1080 px at density 2.75 gives 392.7, so 392
                                            // dp is passed.
                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                            float widthPixels = (float) displayMetrics.widthPixels;
                                            float density = displayMetrics.density;
                                            AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
                                            adView.setAdSize(adaptiveSize);
                                            // The library needs the unit id and size set before
                                            // loadAd, which is why the request comes last.
                                            adView.loadAd(new AdRequest.Builder().build());
                                        }
                                        ScreenBinding screenBinding3 = this.binding;
                                        if (screenBinding3 != null) {
                                            // Zero is View.VISIBLE, so the content area is shown
                                            // while the animation plays.
                                            screenBinding3.contentLayout.setVisibility(0);
                                        }
                                        ScreenBinding screenBinding4 = this.binding;
                                        if (screenBinding4 != null) {
                                            screenBinding4.loadingAnimation.playAnimation();
                                        }
                                        // Both observers are bound to this activity's lifecycle,
                                        // so LiveData delivers to them only while the activity is
                                        // active and removes them when it is destroyed.
                                        LiveData resultData = ((DownloadViewModel) ((Lazy) this.viewModelLazy).getValue()).resultLiveData;
                                        final HashTagResultHandler hashTagResultHandler = new HashTagResultHandler(this, 0);
                                        resultData.observe(this, new FunctionObserver(16, hashTagResultHandler));
                                        LiveData errorData = ((DownloadViewModel) ((Lazy) this.viewModelLazy).getValue()).errorLiveData;
                                        // A second handler instance with argument 1 receives error
                                        // values, kept apart from the instance with argument 0
                                        // that receives results.
                                        final HashTagResultHandler hashTagResultHandler2 = new HashTagResultHandler(this, 1);
                                        errorData.observe(this, new FunctionObserver(16, hashTagResultHandler2));
                                        DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
                                        // The load runs on the repository's io executor, off the
                                        // main thread, and reaches the UI only through the
                                        // LiveData observed above.
                                        downloadViewModel.repository.executors.io().execute(new LoadTask(8, downloadViewModel));
                                        ScreenBinding screenBinding5 = this.binding;
                                        if (screenBinding5 != null) {
                                            screenBinding5.backButton.setOnClickListener(new ClickHandler2(1, this));
                                        }
                                        // The callback is registered with this activity as its
                                        // lifecycle owner, so the dispatcher drops it when the
                                        // activity is destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(25, this, false));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in
        // missingViewId into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingViewId)));
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, and the field is cleared so the
        // destroyed view is not kept referenced.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
        }
        super.onDestroy();
    }
}
