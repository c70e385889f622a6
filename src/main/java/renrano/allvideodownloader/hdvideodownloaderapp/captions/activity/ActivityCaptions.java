/*
 * Shows the list of caption categories and owns the static captionList that the subcategory screen
 * indexes by position. onCreate looks up each required child view, throws if one is absent, builds
 * the binding and styles the system bars. It then optionally loads a native ad, shows a loading
 * animation and attaches a MultiTypeAdapter to the list. Next it observes the view model's
 * captionsLiveData with that adapter and starts a background task on DatabaseExecutor. onDestroy
 * destroys the native ad in AdManager's static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.captions.activity;

import app.di.factory.ActivityActionTask;

import app.ui.AdManager;
import app.ui.StoriesStorage;

import app.analytics.Dispatcher;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdapterLambda;

import app.player.controls.ActionClickListener;

import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;


import kotlinx.coroutines.BuildersKt;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.WeakHashMap;

import app.scan.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.callbacks3.MultiListener;

import observers.TabsLiveDataObserver;

import norrerio.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.LazyKt;

import viewbinding.CaptionsBinding;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.TaskLambda;
import app.threading.DatabaseExecutor;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class ActivityCaptions extends AppCompatActivity {
    /**
     * Null until onCreate assigns it; each later access checks it.
     */
    public CaptionsBinding binding;

    /**
     * Raw list shared across activities, starting as Kotlin's EmptyList;
     * ActivityCaptionSubCategory reads it by the "position" index and retries every five seconds
     * while it is empty. Nothing in this file assigns it.
     */
    public static List captionList = EmptyList.INSTANCE;

    /**
     * Created on the first getValue call and cached, so the two getValue calls in onCreate return
     * the same view model. NONE mode does no locking, so it must only be read on one thread; here
     * that is the main thread in onCreate.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(1, this));

    public final ActivityActionTask actionTask = new ActivityActionTask(19, this, false);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this, SystemBarStyle.light(ContextCompat.getColor(this, 2131099681), ContextCompat.getColor(this, 2131100561)), SystemBarStyle.light(ContextCompat.getColor(this, 2131099687), ContextCompat.getColor(this, 2131099687)));
        // Inflated without a parent; attached as the content view only after every required child
        // is found.
        View v = this.getLayoutInflater().inflate(2131558434, null, false);
        // Tracks the id being looked up, so the exception at the end names the first missing view.
        int missingId = 2131362104;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131362104);
        if (contentLayout != null) {
            missingId = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(v, 2131362313);
            if (adContainer != null) {
                missingId = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131362398);
                if (backButton != null) {
                    missingId = 2131362432;
                    // This view and the one at 399 must exist but are not stored in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(v, 2131362432) != null) {
                        missingId = 2131362626;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(v, 2131362626);
                        if (loadingAnimation != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) v;
                            missingId = 2131362955;
                            RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131362955);
                            if (loadingLayout != null) {
                                missingId = 2131362997;
                                RecyclerView captionsRecycler = (RecyclerView) ViewBindings.findChildViewById(v, 2131362997);
                                if (captionsRecycler != null) {
                                    missingId = 2131363208;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131363208) != null) {
                                        this.binding = new CaptionsBinding(rootLayout, contentLayout, adContainer, backButton, loadingAnimation, rootLayout, loadingLayout, captionsRecycler, 4);
                                        // Content is set only after every lookup succeeds.
                                        this.setContentView((View) rootLayout);
                                        CaptionsBinding currentBinding = this.binding;
                                        ConstraintLayout insetsRoot;
                                        if (currentBinding != null) {
                                            insetsRoot = (ConstraintLayout) currentBinding.rootLayout;
                                        } else {
                                            insetsRoot = null;
                                        }

                                        // Passes because the binding was just built from a
                                        // non-null root.
                                        Intrinsics.checkNotNull(insetsRoot);
                                        ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, new MultiListener(27));
                                        Window win = this.getWindow();
                                        SoftwareKeyboardControllerCompat insetsBridge = new SoftwareKeyboardControllerCompat(win.getDecorView());
                                        WindowInsetsControllerCompat insetsController;
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            WindowInsetsControllerCompat api30Controller = new WindowInsetsControllerCompat(win, win.getDecorView());
                                            insetsController = api30Controller;
                                        } else if (Build.VERSION.SDK_INT >= 26) {
                                            insetsController = new WindowInsetsControllerCompat(win, win.getDecorView());
                                        } else {
                                            insetsController = new WindowInsetsControllerCompat(win, win.getDecorView());
                                        }

                                        // false requests light status bar icons.
                                        insetsController.setAppearanceLightStatusBars(false);
                                        // The native ad is requested only when slot 32's config
                                        // enables ads; this uses a different slot and preference
                                        // key than the subcategory screen.
                                        if (ActivitySplash.adConfigSlot32.getEnableAds()) {
                                            CaptionsBinding adBinding = this.binding;
                                            FrameLayout adFrame;
                                            if (adBinding != null) {
                                                adFrame = (FrameLayout) adBinding.adContainer;
                                            } else {
                                                adFrame = null;
                                            }

                                            AdConfigData adConfig = ActivitySplash.adConfigSlot32;
                                            SharedPreferences preferences = StoriesStorage.prefs;
                                            // Falls back to 0 when the shared preferences are not
                                            // yet initialised.
                                            AdManager.loadNativeAd(this, adFrame, null, adConfig, preferences != null ? preferences.getInt("nativeCaptionsAdHdVideoDownloaderApp", 0) : 0);
                                        }

                                        CaptionsBinding viewBinding = this.binding;
                                        if (viewBinding != null) {
                                            ((ConstraintLayout) viewBinding.containerLayout).setVisibility(0);
                                        }

                                        viewBinding = this.binding;
                                        if (viewBinding != null) {
                                            ((LottieAnimationView) viewBinding.loadingAnimation).playAnimation();
                                        }

                                        viewBinding = this.binding;
                                        if (viewBinding != null) {
                                            ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);
                                        }

                                        // The adapter is kept in a local and captured by the
                                        // observer below, so the LiveData callback can reach it
                                        // without a field.
                                        MultiTypeAdapter captionsAdapter = new MultiTypeAdapter(13);
                                        viewBinding = this.binding;
                                        if (viewBinding != null) {
                                            ((RecyclerView) viewBinding.recyclerView).setAdapter(captionsAdapter);
                                        }

                                        Object lazyHolder = this.viewModelLazy;
                                        // Observing with this activity as the lifecycle owner
                                        // means updates arrive only while it is at least started,
                                        // and the observer is removed on destroy. The observer is
                                        // registered before the load below is started.
                                        LiveData captionsData = ((DownloadViewModel) ((Lazy) lazyHolder).getValue()).captionsLiveData;
                                        captionsData.observe(this, new TabsLiveDataObserver(7, new AdapterLambda(this, 12, captionsAdapter)));
                                        DownloadViewModel viewModel = (DownloadViewModel) ((Lazy) lazyHolder).getValue();
                                        // Kotlin's mutable holder for a value shared with the
                                        // lambda; its element starts as null.
                                        Ref.ObjectRef loadedRef = new Ref.ObjectRef();
                                        // Runs a TaskLambda with the holder, the view model and
                                        // this activity through DatabaseExecutor rather than on
                                        // the calling thread.
                                        DatabaseExecutor.execute(viewModel, new TaskLambda(loadedRef, viewModel, this, 2));
                                        // The tag is assigned after the adapter is attached and
                                        // the load is queued.
                                        captionsAdapter.tag = new Dispatcher(7, this);
                                        viewBinding = this.binding;
                                        if (viewBinding != null) {
                                            ((AppCompatImageView) viewBinding.backButton).setOnClickListener(new ActionClickListener(23, this));
                                        }

                                        // Success exits here; a failed lookup falls through to the
                                        // throw.
                                        return;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the missing id into its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the ad stored in AdManager's static field, the same field the subcategory
        // screen destroys.
        NativeAd it = AdManager.nativeAd;
        if (it != null) {
            it.destroy();
        }

    }
}
