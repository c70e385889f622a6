/*
 * Shows a list screen backed by a lazily created DownloadViewModel. onCreate inflates the layout,
 * verifies its required child views and enables edge-to-edge drawing with light-icon status bars.
 * It then loads a native ad if this slot allows one, reveals the content layout and starts the
 * Lottie animation. Next it observes itemsLiveData and hands a TaskLambda, holding a fresh
 * Ref.ObjectRef, the view model and this activity, to DatabaseExecutor. The back button gets an
 * ActionClickListener, and onDestroy releases the static native ad held by AdManager.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.bio.activity;

import app.di.factory.ActivityActionTask;
import app.bio.viewmodel.BioViewModelLambda;

import androidx.core.content.ContextCompat;

import app.ui.StoriesStorage;
import app.ui.AdManager;

import app.download.tasks.TaskLambda;
import app.threading.DatabaseExecutor;
import app.download.tasks.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks2.MultiActionCallback;

import app.callbacks3.MultiListener;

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

import app.adapter2.MultiViewAdapter;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import observers.TabsLiveDataObserver;

import kotlinx.coroutines.BuildersKt;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import kotlin.LazyKt;

import java.util.WeakHashMap;

import app.layout.ScreenBinding;

import app.player.controls.ActionClickListener;


import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ActivityBio extends AppCompatActivity {
    public static final int defaultState = 0;
    public ScreenBinding binding;
    /**
     * Holds a kotlin Lazy typed as Object; every read casts it back to Lazy and then to
     * DownloadViewModel. LazyThreadSafetyMode.NONE does no locking, so getValue must be called
     * from one thread only, here the main thread running onCreate.
     */
    public final Object viewModel;
    public final ActivityActionTask backCallback;
    public MultiViewAdapter adapter;

    public ActivityBio() {
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BioViewModelLambda(17, this));
        this.backCallback = new ActivityActionTask(8, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both bars get light styles: the status bar is given headerbackground and black, and the
        // navigation bar white for both arguments. Content then draws under the system bars, which
        // is why the root gets an insets listener below.
        int statusBarColor = ContextCompat.getColor(this, R.color.headerbackground);
        int navBarColor = ContextCompat.getColor(this, R.color.black);
        EdgeToEdge.enable(this, SystemBarStyle.light(statusBarColor, navBarColor), SystemBarStyle.light(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white)));
        View rootView = getLayoutInflater().inflate(R.layout.cg_act_bio, null, false);
        // i holds the raw resource ID being checked at each step, so the exception at the end can
        // name whichever view was missing.
        int i = 2131362104;
        ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362104);
        if (loadingLayout != null) {
            i = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362313);
            if (adContainer != null) {
                i = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362398);
                if (backButton != null) {
                    i = 2131362432;
                    // This view and the one checked last are only required to exist; neither is
                    // passed to ScreenBinding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362432) != null) {
                        i = 2131362626;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362626);
                        if (loadingAnimation != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            i = 2131362955;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362955);
                            if (relativeLayout != null) {
                                i = 2131363000;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363000);
                                if (recyclerView != null) {
                                    i = 2131363208;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363208) != null) {
                                        // constraintLayout is passed twice, first as the root and
                                        // again after loadingAnimation, so the binding holds the
                                        // same root view in two positions.
                                        this.binding = new ScreenBinding(constraintLayout, loadingLayout, adContainer, backButton, loadingAnimation, constraintLayout, relativeLayout, recyclerView);
                                        setContentView(constraintLayout);
                                        ScreenBinding screenBinding = this.binding;
                                        ConstraintLayout rootLayout;
                                        if (screenBinding != null) {
                                            rootLayout = screenBinding.root;
                                        } else {
                                            rootLayout = null;
                                        }
                                        // checkNotNull throws if rootLayout is null; binding was
                                        // set just above, so it holds the inflated root here.
                                        Intrinsics.checkNotNull(rootLayout);
                                        MultiListener insetsListener = new MultiListener(13);
                                        // Because edge-to-edge lets content draw under the system
                                        // bars, insets delivered to the root go to this
                                        // MultiListener, created with 13.
                                        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                        Window window = getWindow();
                                        View decorView = getWindow().getDecorView();
                                        SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(decorView);
                                        int sdkVersion = Build.VERSION.SDK_INT;
                                        WindowInsetsControllerCompat controller;
                                        // Each branch makes the same WindowInsetsControllerCompat
                                        // constructor call, and the compat class picks its own
                                        // per-API implementation, so the SDK split yields the same
                                        // kind of controller.
                                        if (sdkVersion >= 30) {
                                            WindowInsetsControllerCompat controllerApi30 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                            controller = controllerApi30;
                                        } else controller = (sdkVersion >= 26) ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                                        // false requests light status-bar icons rather than dark
                                        // ones.
                                        controller.setAppearanceLightStatusBars(false);
                                        // The ad loads only when slot 37's config enables ads. The
                                        // last argument is read from the preference key
                                        // nativeBiosAdHdVideoDownloaderApp and is 0 both when
                                        // prefs is null and when the key is absent.
                                        if (ActivitySplash.adConfigSlot37.getEnableAds()) {
                                            ScreenBinding adBinding = this.binding;
                                            FrameLayout adFrame = adBinding != null ? adBinding.frameLayout : null;
                                            AdConfigData adConfigData = ActivitySplash.adConfigSlot37;
                                            SharedPreferences sharedPreferences = StoriesStorage.prefs;
                                            AdManager.loadNativeAd(this, adFrame, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeBiosAdHdVideoDownloaderApp", 0) : 0);
                                        }
                                        ScreenBinding layoutBinding = this.binding;
                                        if (layoutBinding != null) {
                                            // 0 is View.VISIBLE, so the content layout is shown as
                                            // soon as setup reaches this point.
                                            layoutBinding.contentLayout.setVisibility(0);
                                        }
                                        ScreenBinding animationBinding = this.binding;
                                        if (animationBinding != null) {
                                            animationBinding.animationView.playAnimation();
                                        }
                                        // The first getValue creates the view model; the second
                                        // returns the cached instance, so the observer and the
                                        // background task share one DownloadViewModel.
                                        Object lazyViewModel = this.viewModel;
                                        LiveData itemsLiveData = ((DownloadViewModel) ((Lazy) lazyViewModel).getValue()).itemsLiveData;
                                        MultiActionCallback itemsCallback = new MultiActionCallback(4, this);
                                        // With this activity as lifecycle owner, LiveData delivers
                                        // updates only while the activity is started and drops the
                                        // observer when it is destroyed. The MultiActionCallback
                                        // built with 4 is wrapped in a TabsLiveDataObserver built
                                        // with 2.
                                        itemsLiveData.observe(this, new TabsLiveDataObserver(2, itemsCallback));
                                        DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) lazyViewModel).getValue();
                                        // Ref.ObjectRef is a mutable box whose element starts as
                                        // null; it is handed to TaskLambda together with the view
                                        // model, this activity and 0.
                                        Ref.ObjectRef valueHolder = new Ref.ObjectRef();
                                        DatabaseExecutor.execute(downloadViewModel, new TaskLambda(valueHolder, downloadViewModel, this, 0));
                                        ScreenBinding clickBinding = this.binding;
                                        if (clickBinding != null) {
                                            clickBinding.imageView.setOnClickListener(new ActionClickListener(19, this));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of the ID left
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdManager.nativeAd is a static field, so the ad outlives this activity unless destroy is
        // called here; the null check skips the call when no ad was loaded.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
    }
}
