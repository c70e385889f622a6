/*
 * Shows one image from the intent's data URI above a back button and four text options, each wired
 * to a ShareClickListener, with an optional native ad. onCreate inflates the layout, confirms that
 * every required child view exists, wraps them in a binding, and then sets up, in order,
 * edge-to-edge system bars, the ad, the image preview, back handling and the click listeners.
 * Every later step reads its views back through this.binding, so the binding must be assigned
 * before any of them runs. onDestroy destroys the native ad held in AdManager's static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity;

import app.di.factory.ActivityActionTask;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.core.content.ContextCompat;

import databinding.HashTagSubCategoryBinding;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.misavex.ui.ShareClickListener;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.Objects;
import java.util.WeakHashMap;

import lambdas.IndexedLambda;

import app.ui.AdManager;
import app.ui.StoriesStorage;

public final class ActivityDpShare extends AppCompatActivity {
   public static final int DEFAULT_MODE;
   public HashTagSubCategoryBinding binding;
   /**
    * Absolute path taken from the intent's data URI. It stays null when the intent carries no data
    * or no path, and it is public so code outside this class can read it.
    */
   public String filePath;

   static {
      DEFAULT_MODE = 0;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      int statusLight = ContextCompat.getColor(this, 2131099681);
      int statusDark = ContextCompat.getColor(this, 2131100561);
      // SystemBarStyle.light takes the scrim for the light theme first and the one for the dark
      // theme second, so the status bar color differs by theme, while the navigation bar below
      // uses one color for both.
      SystemBarStyle statusBarState = SystemBarStyle.light(statusLight, statusDark);
      int navigationLight = ContextCompat.getColor(this, 2131100561);
      int navigationDark = ContextCompat.getColor(this, 2131100561);
      // With edge-to-edge enabled, content is laid out behind the system bars, which is why a
      // window-insets listener is put on the content root further down.
      EdgeToEdge.enable(this, statusBarState, SystemBarStyle.light(navigationLight, navigationDark));
      LayoutInflater layoutInflater = getLayoutInflater();
      AppCompatImageView imageView = null;
      // Inflated without a parent; it is attached to the window only by setContentView, after all
      // lookups pass.
      View rootView = layoutInflater.inflate(2131558437, null, false);
      // Holds the ID of the view being looked up. Each step stores the next ID before searching,
      // so when a search returns null, control drops out of the nested ifs and the exception at
      // the end names exactly that view.
      int missingId = 2131362313;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362313);
      if(adContainer != null) {
         missingId = 2131362398;
         AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362398);
         if(backButton != null) {
            missingId = 2131362454;
            AppCompatImageView preview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362454);
            if(preview != null) {
               ConstraintLayout root = (ConstraintLayout) rootView;
               missingId = 2131362967;
               // This view must exist for the layout to be accepted, but it is not kept in the
               // binding.
               if((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362967) != null) {
                  missingId = 2131363323;
                  AppCompatTextView firstOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363323);
                  if(firstOption != null) {
                     missingId = 2131363337;
                     AppCompatTextView secondOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363337);
                     if(secondOption != null) {
                        missingId = 2131363366;
                        AppCompatTextView thirdOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363366);
                        if(thirdOption != null) {
                           missingId = 2131363386;
                           AppCompatTextView fourthOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363386);
                           if(fourthOption != null) {
                              // The root layout appears twice in the constructor, once as the
                              // binding root and once among the child views.
                              this.binding = new HashTagSubCategoryBinding(root, adContainer, backButton, preview, root,
                                      firstOption, secondOption, thirdOption, fourthOption, 7);
                              setContentView(root);
                              HashTagSubCategoryBinding rootBinding = this.binding;
                              ConstraintLayout contentRoot;
                              if(rootBinding != null) {
                                 contentRoot = (ConstraintLayout) rootBinding.fifth;
                              } else {
                                 contentRoot = null;
                              }

                              // The binding was assigned just above, so this check cannot fail
                              // here.
                              Objects.requireNonNull(contentRoot);
                              IndexedLambda insetsListener = new IndexedLambda(8);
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

                              // Passing false turns off the light status-bar appearance, so
                              // status-bar icons are drawn light for a dark background.
                              controller.setAppearanceLightStatusBars(false);
                              // The native ad is requested only when ActivitySplash.adConfigSlot52
                              // has ads enabled; otherwise the ad container is left empty.
                              if(ActivitySplash.adConfigSlot52.getEnableAds()) {
                                 HashTagSubCategoryBinding adBinding = this.binding;
                                 FrameLayout adFrame = adBinding != null ? (FrameLayout) adBinding.second : null;
                                 AdConfigData adConfig = ActivitySplash.adConfigSlot52;
                                 SharedPreferences prefs = StoriesStorage.prefs;
                                 // The last argument is read from shared preferences under the
                                 // nativeDpShareAdHdVideoDownloaderApp key. It falls back to 0
                                 // both when StoriesStorage.prefs is still null and when the key
                                 // has never been written.
                                 AdManager.loadNativeAd(this, adFrame, null, adConfig,
                                         prefs != null ? prefs.getInt("nativeDpShareAdHdVideoDownloaderApp", 0) : 0);
                              }

                              Uri data = getIntent().getData();
                              // The preview is filled only for an intent whose data URI has a
                              // path; otherwise the image view keeps its inflated state and
                              // filePath stays null.
                              if(data != null && data.getPath() != null) {
                                 String path = data.getPath();
                                 filePath = new File(path == null ? "" : path).getAbsolutePath();
                                 // Glide.with(this) ties the load to this activity's lifecycle, so
                                 // the request is cleared when the activity is destroyed.
                                 com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this).load(filePath);
                                 HashTagSubCategoryBinding imageBinding = this.binding;
                                 if(imageBinding != null) {
                                    imageView = (AppCompatImageView) imageBinding.fourth;
                                 }

                                 Objects.requireNonNull(imageView);
                                 request.into(imageView);
                              }

                              // Registering with the activity as LifecycleOwner means the callback
                              // only takes effect while the activity is at least started, and the
                              // dispatcher drops it when the activity is destroyed.
                              getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(21, this, false));
                              // Each registration re-reads this.binding and skips the view if the
                              // binding is null. The indices 0 to 4 are the only difference
                              // between the five ShareClickListener instances, so the back button
                              // and each option get their own index.
                              HashTagSubCategoryBinding backBinding = this.binding;
                              if(backBinding != null) {
                                 ((AppCompatImageView) backBinding.third).setOnClickListener(new ShareClickListener(this, 0));
                              }

                              HashTagSubCategoryBinding secondBinding = this.binding;
                              if(secondBinding != null) {
                                 ((AppCompatTextView) secondBinding.seventh).setOnClickListener(new ShareClickListener(this, 1));
                              }

                              HashTagSubCategoryBinding firstBinding = this.binding;
                              if(firstBinding != null) {
                                 ((AppCompatTextView) firstBinding.sixth).setOnClickListener(new ShareClickListener(this, 2));
                              }

                              HashTagSubCategoryBinding fourthBinding = this.binding;
                              if(fourthBinding != null) {
                                 ((AppCompatTextView) fourthBinding.ninth).setOnClickListener(new ShareClickListener(this, 3));
                              }

                              HashTagSubCategoryBinding thirdBinding = this.binding;
                              if(thirdBinding != null) {
                                 ((AppCompatTextView) thirdBinding.eighth).setOnClickListener(new ShareClickListener(this, 4));
                              }

                              // Returning here is the only way to skip the exception below, so any
                              // new setup step must go before this return.
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its package:type/name form, so the crash message
      // shows which view was missing.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      NativeAd nativeAd = AdManager.nativeAd;
      // AdManager.nativeAd is static, so this destroys whichever native ad the field holds when
      // this activity goes away.
      if(nativeAd != null) {
         nativeAd.destroy();
      }

   }
}
