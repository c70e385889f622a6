/*
 * Hosts a ViewPager2 of HomePagerAdapter pages linked to a TabLayout, and records the image URL
 * passed in the intent. onCreate inflates the layout, checks each required view, builds the
 * binding and styles the system bars. It then stores the imageUrl extra, sets the pager adapter,
 * links tabs and pager with a TabLayoutMediator, and wires the back button and back-press
 * callback. Because imageUrl is static, it is shared by all instances and holds the value from the
 * latest onCreate.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity;

import app.di.factory.ActivityActionTask;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks.OnboardingBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import app.player.controls.ActionClickListener;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import androidx.core.view.ViewCompat;

import java.util.Objects;
import java.util.WeakHashMap;

import lambdas.IndexedLambda;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.HomePagerAdapter;

public final class ActivityPreview extends AppCompatActivity {
   /**
    * Overwritten on every onCreate with the intent's imageUrl extra; it becomes null when the
    * extra is missing.
    */
   public static String imageUrl;
   public OnboardingBinding binding;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      int statusLight = ContextCompat.getColor(this, 2131099681);
      int statusDark = ContextCompat.getColor(this, 2131100561);
      SystemBarStyle statusBarState = SystemBarStyle.light(statusLight, statusDark);
      int navigationLight = ContextCompat.getColor(this, 2131100561);
      int navigationDark = ContextCompat.getColor(this, 2131100561);
      EdgeToEdge.enable(this, statusBarState, SystemBarStyle.light(navigationLight, navigationDark));
      LayoutInflater layoutInflater = getLayoutInflater();
      // Assigned from the binding further down and checked with requireNonNull before the tab
      // mediator uses it.
      ViewPager2 pager = null;
      View rootView = layoutInflater.inflate(2131558447, null, false);
      // missingId is updated before each lookup, so the exception at the end names the first view
      // that was not found.
      int missingId = 2131362312;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362312);
      if(frameLayout != null) {
         missingId = 2131362398;
         AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362398);
         if(backButton != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            missingId = 2131362861;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131362861);
            if(tabLayout != null) {
               missingId = 2131362862;
               ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131362862);
               if(viewPager != null) {
                  missingId = 2131362967;
                  // Required to exist, but not stored in the binding.
                  if((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362967) != null) {
                     // The root appears twice, as the binding root and among the children, next to
                     // the frame, back button, tabs and pager.
                     this.binding = new OnboardingBinding(root, frameLayout, backButton, root, tabLayout, viewPager, 11);
                     setContentView(root);
                     OnboardingBinding rootBinding = this.binding;
                     ConstraintLayout contentRoot;
                     if(rootBinding != null) {
                        contentRoot = (ConstraintLayout) rootBinding.fourth;
                     } else {
                        contentRoot = null;
                     }

                     // Cannot fail, since the binding was assigned just above.
                     Objects.requireNonNull(contentRoot);
                     IndexedLambda insetsListener = new IndexedLambda(10);
                     // reading the map makes sure the helper's static state is set up
                     ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                     Window window = getWindow();
                     View decorView = getWindow().getDecorView();
                     SoftwareKeyboardControllerCompat decorHolder = new SoftwareKeyboardControllerCompat(decorView);
                     int sdkInt = Build.VERSION.SDK_INT;
                     WindowInsetsControllerCompat controller;
                     if(sdkInt >= 30) {
                        WindowInsetsController insetsController = window.getInsetsController();
                        WindowInsetsControllerCompat api30Controller = new WindowInsetsControllerCompat(window, decorView);
                        controller = api30Controller;
                     } else {
                        controller = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                     }

                     // false gives light status-bar icons for a dark background.
                     controller.setAppearanceLightStatusBars(false);
                     imageUrl = getIntent().getStringExtra("imageUrl");
                     OnboardingBinding adapterBinding = this.binding;
                     if(adapterBinding != null) {
                        ViewPager2 adapterPager = (ViewPager2) adapterBinding.sixth;
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Lifecycle lifecycle = getLifecycle();
                        // The adapter gets this activity's fragment manager and lifecycle, so its
                        // pages are fragments owned by this activity. It must be set before the
                        // mediator attaches below, because TabLayoutMediator.attach throws when
                        // the pager has no adapter.
                        adapterPager.setAdapter(new HomePagerAdapter(fragmentManager, lifecycle, 1));
                     }

                     OnboardingBinding tabsBinding = this.binding;
                     TabLayout tabs;
                     if(tabsBinding != null) {
                        tabs = (TabLayout) tabsBinding.fifth;
                     } else {
                        tabs = null;
                     }

                     Objects.requireNonNull(tabs);
                     OnboardingBinding pagerBinding = this.binding;
                     if(pagerBinding != null) {
                        pager = (ViewPager2) pagerBinding.sixth;
                     }

                     Objects.requireNonNull(pager);
                     IndexedLambda tabConfig = new IndexedLambda(11);
                     // attach creates one tab per adapter item, calls the configuration strategy
                     // with each tab and its position, and keeps tab selection and pager page in
                     // sync.
                     new TabLayoutMediator(tabs, pager, tabConfig).attach();
                     OnboardingBinding backBinding = this.binding;
                     if(backBinding != null) {
                        ((AppCompatImageView) backBinding.third).setOnClickListener(new ActionClickListener(25, this));
                     }

                     // Registered with the activity as lifecycle owner, so the dispatcher removes
                     // the callback when the activity is destroyed.
                     getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(23, this, false));
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the resource name of missingId identifies the
      // missing view.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
