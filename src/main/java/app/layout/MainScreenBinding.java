package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import norrerio.EngineSearchBinding;

/**
 * Three constructors fill one set of fields for variants 0 to 2. Fields are typed View, ViewGroup
 * or Object so each layout can store its own view types. pageView is a ViewPager in variant 0, any
 * View in variant 1 and a WebView in variant 2. Read a field's real type only after checking
 * variant.
 */
public final class MainScreenBinding implements ViewBinding {
   public final int variant;
   public final ConstraintLayout root;
   public final View primaryView;
   public final AppCompatTextView titleText;
   public final View secondaryView;
   public final ConstraintLayout contentLayout;
   public final AppCompatImageView iconA;
   public final AppCompatImageView iconB;
   public final View tertiaryView;
   public final View quaternaryView;
   public final AppCompatImageView iconC;
   public final View stateView;
   public final View footerView;
   public final View listA;
   public final View listB;
   public final View listC;
   public final View listD;
   public final ConstraintLayout footerLayout;
   public final View overlayView;
   /**
    * This is Object because variant 2 stores an EngineSearchBinding here, while variants 0 and 1
    * store a MaterialButton.
    */
   public final Object engineBinding;
   /**
    * This holds a MaterialToolbar in variants 0 and 1 and a ConstraintLayout in variant 2.
    */
   public final ViewGroup toolbarHost;
   public final View pageView;
   public final WebView webView;
   // The names other screens read: engineSearch is the variant-2 search bar (null in variants 0
   // and 1); batchButton, tabLayout, toolbar and viewPager are engineBinding, primaryView,
   // toolbarHost and pageView (ShowWhatsappData's variant 0).
   public final EngineSearchBinding engineSearch;
   public final Object batchButton;
   public final View tabLayout, viewPager;
   public final ViewGroup toolbar;

   /**
    * Parameter names do not always match field names. tabLayout goes to primaryView, iconC to
    * tertiaryView, imageView2 to quaternaryView and iconD to iconC. Check the assignments below
    * rather than the names when reordering.
    */
   public MainScreenBinding(ConstraintLayout rootView, TabLayout tabLayout, AppCompatTextView titleText, AppCompatTextView secondaryView, ConstraintLayout contentLayout, AppCompatImageView imageView, AppCompatImageView iconB, AppCompatImageView iconC, AppCompatImageView imageView2, AppCompatImageView iconD, AppCompatImageView imageView3, AppCompatImageView imageView4, LinearLayout listA, LinearLayout listB, LinearLayout listC, LinearLayout listD, ConstraintLayout footerLayout, AppCompatImageView imageView5, MaterialButton engineBinding, MaterialToolbar toolbarHost, ViewPager pageView) {
      this.variant = 0;
      this.root = rootView;
      this.primaryView = tabLayout;
      this.titleText = titleText;
      this.secondaryView = secondaryView;
      this.contentLayout = contentLayout;
      this.iconA = imageView;
      this.iconB = iconB;
      this.tertiaryView = iconC;
      this.quaternaryView = imageView2;
      this.iconC = iconD;
      this.stateView = imageView3;
      this.footerView = imageView4;
      this.listA = listA;
      this.listB = listB;
      this.listC = listC;
      this.listD = listD;
      this.footerLayout = footerLayout;
      this.overlayView = imageView5;
      this.engineBinding = engineBinding;
      this.toolbarHost = toolbarHost;
      this.pageView = pageView; this.webView = null;
      this.engineSearch = null; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
   }

   /**
    * In variant 1, actionButton lands in engineBinding, and iconC holds a LottieAnimationView.
    * listB to listD hold an edit text, a switch and a text view, not lists.
    */
   public MainScreenBinding(ConstraintLayout rootView, MaterialButton actionButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, MaterialToolbar toolbar, FrameLayout frameLayout, AppCompatImageView imageView, AppCompatImageView imageViewSecond, LottieAnimationView animationView, LinearProgressIndicator linearProgressIndicator, LinearProgressIndicator linearProgressIndicatorSecond, RecyclerView recyclerView, RecyclerView recyclerViewSecond, AppCompatEditText editText, SwitchMaterial switchMaterialcr, TextView textView, AppCompatTextView titleText, View pageView) {
      this.variant = 1;
      this.root = rootView;
      this.engineBinding = actionButton;
      this.primaryView = secondButton;
      this.secondaryView = thirdButton;
      this.tertiaryView = fourthButton;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.toolbarHost = toolbar;
      this.quaternaryView = frameLayout;
      this.iconA = imageView;
      this.iconB = imageViewSecond;
      this.iconC = animationView;
      this.stateView = linearProgressIndicator;
      this.footerView = linearProgressIndicatorSecond;
      this.overlayView = recyclerView;
      this.listA = recyclerViewSecond;
      this.listB = editText;
      this.listC = switchMaterialcr;
      this.listD = textView;
      this.titleText = titleText;
      this.pageView = pageView; this.webView = pageView instanceof WebView ? (WebView) pageView : null;
      this.engineSearch = null; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
   }

   /**
    * In variant 2, listA to listD hold a progress indicator, a ConstraintLayout, a
    * SwipeRefreshLayout and a RelativeLayout. titleText receives the plain textView argument.
    */
   public MainScreenBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ProgressBar progressBar, AppCompatImageView imageView, AppCompatImageView imageViewSecond, AppCompatImageView imageViewThird, LottieAnimationView animationView, LottieAnimationView animationViewSecond, AppCompatImageView imageViewFourth, AppCompatImageView imageViewFifth, AppCompatTextView textView, AppCompatImageView imageViewSixth, LinearProgressIndicator linearProgressIndicator, ConstraintLayout constraintLayout, SwipeRefreshLayout refreshLayout, RelativeLayout layout, EngineSearchBinding engineSearchBinding, ConstraintLayout constraintLayoutSecond, WebView webView, AppCompatImageView imageViewSeventh) {
      this.variant = 2;
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.primaryView = progressBar;
      this.iconA = imageView;
      this.iconB = imageViewSecond;
      this.tertiaryView = imageViewThird;
      this.secondaryView = animationView;
      this.overlayView = animationViewSecond;
      this.quaternaryView = imageViewFourth;
      this.iconC = imageViewFifth;
      this.titleText = textView;
      this.stateView = imageViewSixth;
      this.listA = linearProgressIndicator;
      this.listB = constraintLayout;
      this.listC = refreshLayout;
      this.listD = layout;
      this.engineBinding = engineSearchBinding;
      this.toolbarHost = constraintLayoutSecond;
      this.pageView = this.webView = webView;
      this.footerView = imageViewSeventh;
      this.engineSearch = engineSearchBinding; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
   }

   @Override
   public final View getRoot() {
      // All three variants return the same root.
      switch(this.variant){
         case 1:
            return this.root;
         case 2:
            return this.root;
         default:
            return this.root;
      }
   }
}
