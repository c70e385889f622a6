/*
 * Shows a tabbed screen whose tab data comes from a view model, with a loading animation and an
 * optional adaptive banner ad. onCreate inflates the layout, checks each required view, builds the
 * binding and styles the system bars. It then loads the banner if enabled, subscribes to the view
 * model's tabsData and tabsState, shows the loading layout and animation, and launches
 * TabsLoadCoroutine on a main-thread scope owned by the activity. The banner view and that scope
 * are kept in fields so onDestroy can release the ad and cancel any running load before the
 * activity goes away.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity;

import app.di.factory.ActivityActionTask;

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
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import app.player.controls.ActionClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import databinding.HashTagSubCategoryBinding;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import app.misavex.ui.TabsDataCallback;
import misavex.TabsLoadCoroutine;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import app.scan.DispatchLambda;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import androidx.core.view.ViewCompat;

import kotlin.LazyKt;

import java.util.Objects;
import java.util.WeakHashMap;

import lambdas.IndexedLambda;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ActivityDpTabs extends AppCompatActivity {
   public static final int DEFAULT_TAB;
   public HashTagSubCategoryBinding binding;
   /**
    * Kotlin lazy with LazyThreadSafetyMode.NONE: the DownloadViewModel is produced by
    * DispatchLambda on the first getValue call and then cached, without locking. That only holds
    * while it is read from one thread, as onCreate does on the main thread.
    */
   public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(3, this));
   public final ActivityActionTask onBackPressedCallback = new ActivityActionTask(22, this, false);
   /**
    * Set only when banner ads are enabled, so onDestroy must check it for null.
    */
   private BaseAdView bannerAdView;
   /**
    * A plain scope rather than the activity's lifecycle scope, so the load it runs keeps going
    * until onDestroy cancels it.
    */
   private kotlinx.coroutines.CoroutineScope loadScope;

   static {
      DEFAULT_TAB = 0;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      int statusLight = ContextCompat.getColor(this, 2131099681);
      int statusDark = ContextCompat.getColor(this, 2131100561);
      SystemBarStyle statusBarState = SystemBarStyle.light(statusLight, statusDark);
      int navigationLight = ContextCompat.getColor(this, 2131100561);
      int navigationDark = ContextCompat.getColor(this, 2131100561);
      EdgeToEdge.enable(this, statusBarState, SystemBarStyle.light(navigationLight, navigationDark));
      View rootView = getLayoutInflater().inflate(2131558438, null, false);
      // missingId is updated before each lookup below, so a failed lookup leaves the ID of the
      // first missing view for the exception at the end.
      int missingId = 2131362104;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362104);
      if(loadingLayout != null) {
         missingId = 2131362311;
         FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362311);
         if(bannerContainer != null) {
            missingId = 2131362398;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362398);
            if(backButton != null) {
               missingId = 2131362433;
               // This view and the second RelativeLayout checked below are required to exist, but
               // neither is kept in the binding.
               if((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362433) != null) {
                  missingId = 2131362626;
                  LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362626);
                  if(loadingAnimation != null) {
                     ConstraintLayout root = (ConstraintLayout) rootView;
                     missingId = 2131362956;
                     RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362956);
                     if(relativeLayout != null) {
                        missingId = 2131362967;
                        if((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362967) != null) {
                           missingId = 2131363157;
                           TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131363157);
                           if(tabLayout != null) {
                              missingId = 2131363425;
                              ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131363425);
                              if(viewPager != null) {
                                 // The root is passed twice, as the binding root and among the
                                 // children, alongside the loading layout, banner container, back
                                 // button, animation, tabs and pager.
                                 this.binding = new HashTagSubCategoryBinding(root, loadingLayout, bannerContainer, backButton,
                                         loadingAnimation, root, relativeLayout, tabLayout, viewPager, 8);
                                 setContentView(root);
                                 HashTagSubCategoryBinding rootBinding = this.binding;
                                 ConstraintLayout contentRoot;
                                 if(rootBinding != null) {
                                    contentRoot = (ConstraintLayout) rootBinding.sixth;
                                 } else {
                                    contentRoot = null;
                                 }

                                 // Cannot fail right after the binding is assigned.
                                 Objects.requireNonNull(contentRoot);
                                 IndexedLambda insetsListener = new IndexedLambda(9);
                                 // reading the map makes sure the helper's static state is set up
                                 ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                                 Window window = getWindow();
                                 View decorView = getWindow().getDecorView();
                                 SoftwareKeyboardControllerCompat decorHolder = new SoftwareKeyboardControllerCompat(decorView);
                                 int sdkInt = Build.VERSION.SDK_INT;
                                 WindowInsetsControllerCompat controller;
                                 if(sdkInt >= 30) {
                                    WindowInsetsControllerCompat api30Controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                                    controller = api30Controller;
                                 } else {
                                    controller = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                                 }

                                 // false gives light status-bar icons meant for a dark background.
                                 controller.setAppearanceLightStatusBars(false);
                                 // The banner is built only when adConfigSlot48 enables ads;
                                 // otherwise bannerAdView stays null and the container is left
                                 // empty.
                                 if(ActivitySplash.adConfigSlot48.getEnableAds()) {
                                    HashTagSubCategoryBinding adBinding = this.binding;
                                    ViewGroup group;
                                    if(adBinding != null) {
                                       group = (FrameLayout) adBinding.third;
                                    } else {
                                       group = null;
                                    }

                                    String idAds = ActivitySplash.adConfigSlot48.getIdAds();
                                    // The unit ID and size are both set before loadAd, because the
                                    // Mobile Ads SDK rejects a load on an AdView that is missing
                                    // either one.
                                    BaseAdView adView = new AdView(this);
                                    this.bannerAdView = adView;
                                    adView.setAdUnitId(idAds);
                                    if(group != null) {
                                       group.addView(adView);
                                    }

                                    // The adaptive size takes the width in dp, so pixels are
                                    // divided by density and truncated. For example, a 1080 px
                                    // wide screen at density 2.75 gives 392.7, which is passed as
                                    // 392.
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                            (int) (metrics.widthPixels / metrics.density));
                                    adView.setAdSize(adSize);
                                    adView.loadAd(new AdRequest.Builder().build());
                                 }

                                 // Both reads go through the same Lazy, so tabsData and tabsState
                                 // come from one view model instance.
                                 Object lazyViewModel = this.viewModel;
                                 LiveData tabsData = ((DownloadViewModel) ((Lazy) lazyViewModel).getValue()).tabsData;
                                 TabsDataCallback dataCallback = new TabsDataCallback(this, 0);
                                 // Observing with the activity as lifecycle owner means callbacks
                                 // arrive only while the activity is at least started, and the
                                 // observers are removed on destroy. Both are attached before the
                                 // load is launched below.
                                 tabsData.observe(this, new FunctionObserver(2, dataCallback));
                                 LiveData tabsState = ((DownloadViewModel) ((Lazy) lazyViewModel).getValue()).tabsState;
                                 TabsDataCallback stateCallback = new TabsDataCallback(this, 1);
                                 tabsState.observe(this, new FunctionObserver(2, stateCallback));
                                 HashTagSubCategoryBinding loadingBinding = this.binding;
                                 // 0 is View.VISIBLE: the loading layout is shown and its
                                 // animation started before the tab load begins.
                                 if(loadingBinding != null) {
                                    ((ConstraintLayout) loadingBinding.second).setVisibility(0);
                                 }

                                 HashTagSubCategoryBinding animationBinding = this.binding;
                                 if(animationBinding != null) {
                                    ((LottieAnimationView) animationBinding.fifth).playAnimation();
                                 }

                                 // CoroutineScope adds a Job when the context has none, which is
                                 // what lets onDestroy cancel everything launched in this scope.
                                 this.loadScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                                 // With Dispatchers.Main and the default start, the coroutine is
                                 // posted to the main thread, so its body runs after onCreate has
                                 // returned rather than inline here.
                                 BuildersKt.launch(this.loadScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabsLoadCoroutine(this, null));
                                 HashTagSubCategoryBinding backBinding = this.binding;
                                 if(backBinding != null) {
                                    ((AppCompatImageView) backBinding.fourth).setOnClickListener(new ActionClickListener(24, this));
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
      }

      // Reached only when a lookup returned null; the ID is turned into its resource name so the
      // crash message says which view is missing.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   protected void onDestroy() {
      // Releases the banner and cancels any running tab load before the superclass teardown. Each
      // field is nulled so it no longer refers to the destroyed ad or the cancelled scope.
      if(this.bannerAdView != null) {
         this.bannerAdView.destroy();
         this.bannerAdView = null;
      }
      if(this.loadScope != null) {
         kotlinx.coroutines.CoroutineScopeKt.cancel(this.loadScope, null);
         this.loadScope = null;
      }
      super.onDestroy();
   }
}
