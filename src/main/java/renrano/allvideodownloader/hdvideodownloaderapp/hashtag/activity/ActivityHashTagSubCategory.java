/*
 * Drives a screen with a title, a list and an optional native ad, filled from a background load
 * keyed by the intent. onCreate checks the required views by id, throwing with the name of the
 * first missing one, then builds a HashTagSubCategoryBinding. It stores the "id" extra in tagId
 * and puts the "title" extra into the title text. It then observes the lazily built
 * DownloadViewModel's result and error LiveData before queuing a LoadTask on the repository's io
 * executor. If config slot 47 enables ads, AdManager loads a native ad into the ad container using
 * a setting read from shared preferences. onDestroy destroys the native ad held in AdManager's
 * static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity;

import app.di.factory.ActivityActionTask;

import app.adapter2.HashtagListener;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import app.download.ui.ClickHandler2;

import app.scan.DispatchLambda;

import app.ui.AdManager;
import app.ui.StoriesStorage;

import tasks.LoadTask;

import hashtag.callbacks.HashTagMultiCallback;
import hashtag.callbacks.SubCategoryResultHandler;

import viewbinding.HashTagSubCategoryBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.core.content.ContextCompat;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.WeakHashMap;

/**
 * Holds the binding and the intent-derived tagId for the life of the screen.
 */
public final class ActivityHashTagSubCategory extends AppCompatActivity implements HashtagListener {
    /**
     * Static, so shared by every instance of this activity.
     */
    public static int requestCode;
    // Read (value unused) by ClickHandler2 before the back press; never set.
    public static int defaultIntValue;
    /**
     * Null until every required view has been found, which is why each later use checks it first.
     */
    public HashTagSubCategoryBinding binding;
    /**
     * Holds a kotlin Lazy behind an Object type, so each read casts to Lazy and then to
     * DownloadViewModel; NONE mode does no locking, and all reads here happen on the main thread
     * in onCreate.
     */
    public final Object viewModelLazy;
    /**
     * Public and set in onCreate before the load is queued; it stays null when the intent is null
     * or has no "id" extra.
     */
    public String tagId;
    public ActivityHashTagSubCategory() {
        // Only the Lazy wrapper is created here; the view model is built on the first getValue
        // call in onCreate.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(28, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colours for light and dark mode are passed to SystemBarStyle.light as its two
        // scrim arguments.
        int lightColor = ContextCompat.getColor(this, 2131099681);
        int darkColor = ContextCompat.getColor(this, 2131100561);
        SystemBarStyle status = SystemBarStyle.light(lightColor, darkColor);
        // The navigation bar uses one colour resource for both modes.
        int navLightColor = ContextCompat.getColor(this, 2131099687);
        int navDarkColor = ContextCompat.getColor(this, 2131099687);
        EdgeToEdge.enable(this, status, SystemBarStyle.light(navLightColor, navDarkColor));
        // Inflated with no parent and not attached, so the root can be cast and given to
        // setContentView.
        View v = getLayoutInflater().inflate(2131558450, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingViewId = 2131362104;
        // The lookups are nested, and missingViewId is updated before each one, so a null result
        // leaves the failing id in place for the throw at the end.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131362104);
        if (contentLayout != null) {
            missingViewId = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(v, 2131362313);
            if (adContainer != null) {
                missingViewId = 2131362341;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, 2131362341);
                if (recyclerView != null) {
                    missingViewId = 2131362398;
                    AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131362398);
                    if (backButton != null) {
                        missingViewId = 2131362436;
                        // This view must exist for the screen to load, but it is not kept in the
                        // binding.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(v, 2131362436)) != null) {
                            missingViewId = 2131362626;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(v, 2131362626);
                            if (loadingAnimation != null) {
                                // The root view is the ConstraintLayout; it fills both the root
                                // slot and a second layout slot of the binding.
                                ConstraintLayout constraintLayout = (ConstraintLayout) v;
                                missingViewId = 2131362957;
                                RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131362957);
                                if (toolbarLayout != null) {
                                    missingViewId = 2131362967;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(v, 2131362967)) != null) {
                                        missingViewId = 2131363380;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363380);
                                        if (titleText != null) {
                                            // Built only after all nine child lookups have
                                            // succeeded; the trailing 9 is passed through as
                                            // given.
                                            this.binding = new HashTagSubCategoryBinding(constraintLayout, contentLayout, adContainer, recyclerView, backButton, loadingAnimation, constraintLayout, toolbarLayout, titleText, 9);
                                            setContentView(constraintLayout);
                                            // Binding was just assigned, so this yields the same
                                            // root given to setContentView.
                                            HashTagSubCategoryBinding hashTagSubCategoryBinding = this.binding;
                                            if (hashTagSubCategoryBinding != null) {
                                                constraintLayout = (ConstraintLayout) hashTagSubCategoryBinding.root;
                                            } else {
                                                constraintLayout = null;
                                            }
                                            final HashTagMultiCallback hashTagMultiCallback = new HashTagMultiCallback(2);
                                            // Attaches an insets listener to the root, created
                                            // with argument 2.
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
                                            // False requests light status bar icons over the bar
                                            // colour set above.
                                            controller.setAppearanceLightStatusBars(false);
                                            // tagId is read before the view model is touched, so
                                            // it is already set when the load is queued.
                                            Intent intent = getIntent();
                                            String idExtra;
                                            if (intent != null) {
                                                idExtra = intent.getStringExtra("id");
                                            } else {
                                                idExtra = null;
                                            }
                                            this.tagId = idExtra;
                                            HashTagSubCategoryBinding hashTagSubCategoryBinding2 = this.binding;
                                            if (hashTagSubCategoryBinding2 != null) {
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) hashTagSubCategoryBinding2.titleText;
                                                Intent intent2 = getIntent();
                                                String title;
                                                // A missing intent or "title" extra gives null,
                                                // which the TextView shows as empty.
                                                if (intent2 != null) {
                                                    title = intent2.getStringExtra("title");
                                                } else {
                                                    title = null;
                                                }
                                                appCompatTextView.setText(title);
                                            }
                                            // The native ad path runs only when the static config
                                            // published by ActivitySplash enables slot 47.
                                            if (ActivitySplash.adConfigSlot47.getEnableAds()) {
                                                HashTagSubCategoryBinding hashTagSubCategoryBinding3 = this.binding;
                                                FrameLayout frameLayout = null;
                                                if (hashTagSubCategoryBinding3 != null) {
                                                    frameLayout = (FrameLayout) hashTagSubCategoryBinding3.adContainer;
                                                }
                                                final AdConfigData adConfigData = ActivitySplash.adConfigSlot47;
                                                // StoriesStorage.prefs is a static that may still be
                                                // null; then, as when the key is absent, the setting
                                                // passed on is 0.
                                                SharedPreferences prefs = StoriesStorage.prefs;
                                                int nativeAdSetting = 0;
                                                if (prefs != null) {
                                                    nativeAdSetting = prefs.getInt("nativeHashtagSubAdHdVideoDownloaderApp", 0);
                                                }
                                                // frameLayout is null only when the binding is null;
                                                // the config slot and the preference value are
                                                // passed straight through to AdManager.
                                                AdManager.loadNativeAd(this, frameLayout, null, adConfigData, nativeAdSetting);
                                            }
                                            HashTagSubCategoryBinding hashTagSubCategoryBinding4 = this.binding;
                                            if (hashTagSubCategoryBinding4 != null) {
                                                ((ConstraintLayout) hashTagSubCategoryBinding4.contentLayout).setVisibility(0);
                                            }
                                            HashTagSubCategoryBinding hashTagSubCategoryBinding5 = this.binding;
                                            if (hashTagSubCategoryBinding5 != null) {
                                                ((LottieAnimationView) hashTagSubCategoryBinding5.loadingAnimation).playAnimation();
                                            }
                                            // The result and error observers use separate handler
                                            // instances, created with arguments 0 and 1, and both
                                            // are bound to this activity's lifecycle.
                                            LiveData resultData = ((DownloadViewModel) ((Lazy) this.viewModelLazy).getValue()).resultLiveData;
                                            final SubCategoryResultHandler subCategoryResultHandler = new SubCategoryResultHandler(this, 0);
                                            resultData.observe(this, new FunctionObserver(17, subCategoryResultHandler));
                                            LiveData errorData = ((DownloadViewModel) ((Lazy) this.viewModelLazy).getValue()).errorLiveData;
                                            final SubCategoryResultHandler subCategoryResultHandler2 = new SubCategoryResultHandler(this, 1);
                                            errorData.observe(this, new FunctionObserver(17, subCategoryResultHandler2));
                                            DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
                                            // The load runs on the io executor, off the main
                                            // thread, and its output reaches the UI only through
                                            // the LiveData observed above.
                                            downloadViewModel.repository.executors.io().execute(new LoadTask(8, downloadViewModel));
                                            HashTagSubCategoryBinding hashTagSubCategoryBinding6 = this.binding;
                                            if (hashTagSubCategoryBinding6 != null) {
                                                ((AppCompatImageView) hashTagSubCategoryBinding6.backButton).setOnClickListener(new ClickHandler2(2, this));
                                            }
                                            // Registered with this activity as lifecycle owner, so
                                            // the dispatcher drops the callback on destroy.
                                            getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(27, this, false));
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
        // Reached only when a lookup returned null; getResourceName turns missingViewId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onDestroy() {
        // Unlike the banner screens, super.onDestroy runs first here, and only afterwards is the
        // native ad released.
        super.onDestroy();
        // AdManager.nativeAd is a static field, so this destroys whatever ad AdManager currently
        // holds rather than a reference kept by this activity; the field itself is not cleared
        // here.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
