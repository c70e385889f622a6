package renrano.allvideodownloader.hdvideodownloaderapp.bio.activity;

import app.di.factory.ActivityActionTask;
import app.di.factory.ArgsProvider;

import color.ColorResolver;

import app.ui.StoriesStorage;
import app.ui.AdManager;

import app.download.tasks.TaskLambda;
import app.download.tasks.DownloadViewModel;

import intrinsics.NullChecks;
import intrinsics.ValueHolder;

import viewcompat.InputConnectionUtil;
import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.LegacyInsetsController;
import viewcompat.ViewInsetsHelper;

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
import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;

import edge.DarkModeResolver;
import edge.EdgeToEdgeHelper;
import edge.WindowState;

import observers.TabsLiveDataObserver;

import database.DatabaseExecutor;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import insets.DecorViewHelper;

import io.IoUtils;

import java.util.WeakHashMap;

import app.layout.ScreenBinding;

import app.player.controls.ActionClickListener;

import app.dialogs.DialogUtils;

import lazy.LazyMode;
import lazy.LazyValue;

/**
 * Lists items from DownloadViewModel. It shows a loading view and an optional native ad, then
 * starts loading.
 */
public final class ActivityBio extends AppCompatActivity {
    public static final int defaultState = 0;
    public ScreenBinding binding;
    /**
     * Kept as Object and cast to LazyValue at each use. Whatever the constructor stores here must
     * be a LazyValue holding a DownloadViewModel.
     */
    public final Object viewModel;
    public final ActivityActionTask backCallback;
    public MultiViewAdapter adapter;

    public ActivityBio() {
        this.viewModel = IoUtils.createLazy(LazyMode.NONE, new ArgsProvider(17, this));
        this.backCallback = new ActivityActionTask(8, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bar colors are resolved from resources before inflation. The second WindowState uses
        // white for both bars.
        int statusBarColor = ColorResolver.getColor(this, R.color.headerbackground);
        int navBarColor = ColorResolver.getColor(this, R.color.black);
        EdgeToEdgeHelper.enable(this, new WindowState(statusBarColor, navBarColor, 1, DarkModeResolver.DEFAULT), new WindowState(ColorResolver.getColor(this, R.color.white), ColorResolver.getColor(this, R.color.white), 1, DarkModeResolver.DEFAULT));
        View rootView = getLayoutInflater().inflate(R.layout.cg_act_bio, null, false);
        // i tracks the ID currently being looked up, so the exception at the end names the first
        // view that came back null.
        int i = 2131362104;
        ConstraintLayout loadingLayout = (ConstraintLayout) d_2.g(rootView, 2131362104);
        if (loadingLayout != null) {
            i = 2131362313;
            FrameLayout adContainer = (FrameLayout) d_2.g(rootView, 2131362313);
            if (adContainer != null) {
                i = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) d_2.g(rootView, 2131362398);
                if (backButton != null) {
                    i = 2131362432;
                    // This view is only checked for presence and is not kept in the binding. The
                    // layout must still contain it.
                    if ((AppCompatImageView) d_2.g(rootView, 2131362432) != null) {
                        i = 2131362626;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) d_2.g(rootView, 2131362626);
                        if (loadingAnimation != null) {
                            // The root must be a ConstraintLayout. It is passed to ScreenBinding
                            // both as the root and as a separate field.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            i = 2131362955;
                            RelativeLayout relativeLayout = (RelativeLayout) d_2.g(rootView, 2131362955);
                            if (relativeLayout != null) {
                                i = 2131363000;
                                RecyclerView recyclerView = (RecyclerView) d_2.g(rootView, 2131363000);
                                if (recyclerView != null) {
                                    i = 2131363208;
                                    // Presence check only; this view is not bound either.
                                    if ((ConstraintLayout) d_2.g(rootView, 2131363208) != null) {
                                        this.binding = new ScreenBinding(constraintLayout, loadingLayout, adContainer, backButton, loadingAnimation, constraintLayout, relativeLayout, recyclerView);
                                        setContentView(constraintLayout);
                                        ScreenBinding screenBinding = this.binding;
                                        ConstraintLayout rootLayout;
                                        if (screenBinding != null) {
                                            rootLayout = screenBinding.rootView;
                                        } else {
                                            rootLayout = null;
                                        }
                                        NullChecks.checkNotNull(rootLayout);
                                        MultiListener insetsListener = new MultiListener(13);
                                        WeakHashMap viewRegistry = InputConnectionUtil.viewRegistry;
                                        ViewInsetsHelper.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                        Window window = getWindow();
                                        View decorView = getWindow().getDecorView();
                                        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
                                        // The insets controller is chosen by API level. From 30
                                        // the window's own controller is used, because
                                        // getInsetsController exists only from that level. Levels
                                        // 26 to 29 and older releases each get their own
                                        // implementation.
                                        int sdkVersion = Build.VERSION.SDK_INT;
                                        DialogUtils controller;
                                        if (sdkVersion >= 30) {
                                            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), decorViewHelper);
                                            controller = controllerApi30;
                                            controllerApi30.window = window;
                                        } else controller = (sdkVersion >= 26) ? new InsetsControllerApi26(window, decorViewHelper) : new LegacyInsetsController(window, decorViewHelper);
                                        controller.setKeepScreenOn(false);
                                        // Ads load only when slot 37's config enables them. With
                                        // no stored preferences, the value passed is 0.
                                        if (ActivitySplash.adConfigSlot37.getEnableAds()) {
                                            ScreenBinding adBinding = this.binding;
                                            FrameLayout adFrame = adBinding != null ? adBinding.adContainer : null;
                                            AdConfigData adConfigData = ActivitySplash.adConfigSlot37;
                                            SharedPreferences sharedPreferences = StoriesStorage.prefs;
                                            AdManager.loadNativeAd(this, adFrame, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeBiosAdHdVideoDownloaderApp", 0) : 0);
                                        }
                                        ScreenBinding layoutBinding = this.binding;
                                        if (layoutBinding != null) {
                                            // 0 is View.VISIBLE. The loading view is shown before
                                            // the data task is queued.
                                            layoutBinding.loadingLayout.setVisibility(0);
                                        }
                                        ScreenBinding animationBinding = this.binding;
                                        if (animationBinding != null) {
                                            animationBinding.loadingAnimation.e();
                                        }
                                        Object lazyViewModel = this.viewModel;
                                        // The observer is bound to this activity's lifecycle and
                                        // attached before the load task is queued.
                                        F_2 itemsLiveData = ((DownloadViewModel) ((LazyValue) lazyViewModel).getValue()).itemsLiveData;
                                        MultiActionCallback itemsCallback = new MultiActionCallback(4, this);
                                        itemsLiveData.d(this, new TabsLiveDataObserver(2, itemsCallback));
                                        DownloadViewModel downloadViewModel = (DownloadViewModel) ((LazyValue) lazyViewModel).getValue();
                                        // Each creation hands a fresh ValueHolder to the task.
                                        ValueHolder valueHolder = new ValueHolder();
                                        DatabaseExecutor.run(downloadViewModel, new TaskLambda(valueHolder, downloadViewModel, this, 0));
                                        ScreenBinding clickBinding = this.binding;
                                        if (clickBinding != null) {
                                            clickBinding.backButton.setOnClickListener(new ActionClickListener(19, this));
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
        // Thrown only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is a static field of AdManager, shared by every screen that loads one. The
        // check covers the case where none is held.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
    }
}
