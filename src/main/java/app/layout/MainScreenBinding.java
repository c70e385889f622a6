/*
 * Binds one of three screen layouts, told apart by variant. Each view is exposed under a generic
 * field and also under the names that screen's callers read. Each constructor assigns every final
 * field: the finals a variant has no view for get null, and the aliases of the other variants stay
 * null. The same alias can therefore mean different views, as shareButton does in variants 0 and
 * 2. inflate and bind build only variant 2: bind looks up twenty ids in a fixed order and passes
 * the views by position, so the ids array and the variant-2 parameter list must stay in step.
 */
package app.layout;

import android.view.LayoutInflater;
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

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public final class MainScreenBinding implements ViewBinding {
   /**
    * 0 for the status viewer constructor, 1 for the second constructor, 2 for the browser
    * constructor. getRoot returns root whatever this holds.
    */
   public final int variant;
   public final ConstraintLayout root;
   /**
    * Holds the TabLayout in variant 0, the second button in variant 1 and the ProgressBar in
    * variant 2; callers read it as tabLayout.
    */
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
    * Typed Object because it holds a MaterialButton in variants 0 and 1 but an
    * EngineSearchBinding, which is not a View, in variant 2.
    */
   public final Object engineBinding;
   /**
    * Holds a MaterialToolbar in variants 0 and 1 and the toolbar ConstraintLayout in variant 2.
    */
   public final ViewGroup toolbarHost;
   /**
    * Holds the ViewPager in variant 0, whatever View is passed in variant 1, and the WebView in
    * variant 2.
    */
   public final View pageView;
   /**
    * Null in variant 0. In variant 1 it is set only when pageView is a WebView. In variant 2 it is
    * the same object as pageView.
    */
   public final WebView webView;
   // The names other screens read: engineSearch is the variant-2 search bar (null in variants 0
   // and 1); batchButton, tabLayout, toolbar and viewPager are engineBinding, primaryView,
   // toolbarHost and pageView (ShowWhatsappData's variant 0).
   public final EngineSearchBinding engineSearch;
   public final Object batchButton;
   public final View tabLayout, viewPager;
   public final ViewGroup toolbar;
   // Variant 0 (the status viewer, ShowWhatsappData and StatusActionListener) under the names its callers
   // read: the four action layouts, their icons, the name and size texts. Some are shared with variant 2
   // (shareButton, moreButton, downloadButton), the rest are null in the other variants.
   public LinearLayout allMediaLayout, saveLayout, downloadLayout, savedLayout, downloadedLayout, videoActionLayout;
   public AppCompatImageView allMediaIcon, deleteButton, sourceIcon, downloadActionIcon, extraActionView;
   public AppCompatTextView videoNameText, videoSizeText;
   public View detailsView, detailsPanel;
   // Variant 1 (the Facebook screen) under the names its callers read; null in the other variants.
   public MaterialButton clipboardSubmitButton, enterUrlButton, autoDownloadButton, submitButton;
   public ConstraintLayout storyItem, statusItem;
   public FrameLayout adContainer;
   public RecyclerView linksRecycler, storiesRecycler;
   public AppCompatEditText urlEditText, urlInput, linkInput;
   public SwitchMaterial loginSwitch;
   public TextView emptyStoriesText;
   public View storiesLayout, loginInfoView, loginProgress, storiesProgress;
   // Variant 1: the download progress views ProgressBarListener shows (the image frame, the Lottie
   // animation and, in the frame, the percentage's own text, fb_progress_text).
   public View progressContainer, loadingAnimation;
   public View progressLayout;
   /**
    * Found by id in the variant-1 constructor and never checked, so it is null when the layout has
    * no fb_progress_text.
    */
   public TextView progressText;
   // Variant 2 (the browser, VideoDownloadFragment) under the names its callers read; null in the other
   // variants. Kotlin callers also read searchBinding, swipeRefresh and tabCountView (BrowserBindingNames.kt)
   // and overlay (WebViewBindingNames.kt, the floating download button: downloadButton here).
   public EngineSearchBinding searchBar, searchLayout, searchInclude;
   public ConstraintLayout toolbarLayout, overlayLayout;
   public LinearProgressIndicator progressBar;
   public ProgressBar downloadProgress;
   public AppCompatTextView tvTabCount;
   public AppCompatImageView backButton, refreshButton, forwardButton, shareButton, menuButton, moreButton, ivMoreOptions, downloadIcon, statusImage;
   public LottieAnimationView actionButton, actionView, loadingView;
   /**
    * An AppCompatImageView (iconC) in variant 0 and a LottieAnimationView in variant 2, so callers
    * should use only View methods on it.
    */
   public View downloadButton;

   /**
    * Several parameters land in generic fields whose names don't match them. For example, iconC
    * goes to tertiaryView and iconD goes to iconC, so follow the assignments below rather than the
    * names.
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
      // Variant 0 has no WebView, but the final field must still be assigned.
      this.pageView = pageView; this.webView = null;
      // The aliases read the generic finals through this., so this line must come after those
      // assignments; Java rejects reading a blank final before it is set.
      this.engineSearch = null; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
      // The status viewer's names; the ids are in ascending order, like the names they stand for.
      this.videoNameText = titleText; this.videoSizeText = secondaryView; this.detailsPanel = contentLayout; this.extraActionView = imageView;
      // imageView2 is both moreButton and detailsView, and iconB is both allMediaIcon and
      // deleteButton. A click listener set through one name replaces the one set through the
      // other.
      this.allMediaIcon = this.deleteButton = iconB; this.downloadButton = iconC; this.moreButton = imageView2; this.detailsView = imageView2;
      this.sourceIcon = iconD; this.shareButton = imageView3; this.downloadActionIcon = imageView4;
      // saveLayout and downloadLayout are two names for listB, and savedLayout and
      // downloadedLayout are two names for listC.
      this.allMediaLayout = listA; this.saveLayout = this.downloadLayout = listB; this.savedLayout = this.downloadedLayout = listC; this.videoActionLayout = listD;
   }

   /**
    * Fills the generic fields in a different order than variant 0. For example, the first button
    * goes to engineBinding. The Lottie view fits iconC because LottieAnimationView extends
    * AppCompatImageView.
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
      // A WebView passed as pageView is also exposed as webView; any other view leaves webView
      // null.
      this.pageView = pageView; this.webView = pageView instanceof WebView ? (WebView) pageView : null;
      this.engineSearch = null; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
      // The Facebook screen's names (FacebookFragment, PostDialogOnClickListener, LinkDialogAction, CheckPastedLinkJob, DownloadOptionsLambda) for the variant-1 views.
      this.clipboardSubmitButton = actionButton; this.enterUrlButton = secondButton; this.autoDownloadButton = thirdButton; this.submitButton = fourthButton;
      this.storyItem = contentLayout; this.statusItem = footerLayout; this.adContainer = frameLayout;
      // editText is exposed under three names, and all three refer to one input field.
      this.linksRecycler = recyclerView; this.storiesRecycler = recyclerViewSecond; this.urlEditText = this.urlInput = this.linkInput = editText; this.loginSwitch = switchMaterialcr;
      // titleText also serves as storiesLayout and loginInfoView, and the second progress
      // indicator serves as both loginProgress and storiesProgress. The first indicator is
      // reachable only as stateView.
      this.emptyStoriesText = textView; this.storiesLayout = this.loginInfoView = titleText; this.loginProgress = this.storiesProgress = linearProgressIndicatorSecond;
      // Searches under rootView, so rootView must already contain its children when this
      // constructor runs.
      this.progressContainer = frameLayout; this.loadingAnimation = animationView; this.progressText = rootView.findViewById(R.id.fb_progress_text);
      // FacebookLinkHandler's name for the progress container.
      this.progressLayout = frameLayout;
   }

   /**
    * Variant 2, built by bind. The parameters after rootView follow bind's ids array, and the
    * search binding takes the place of the browser_search entry.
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
      // pageView and webView hold the same WebView.
      this.pageView = this.webView = webView;
      this.footerView = imageViewSeventh;
      // engineSearch is non-null only in this variant, and batchButton here holds the
      // EngineSearchBinding rather than a button.
      this.engineSearch = engineSearchBinding; this.batchButton = this.engineBinding; this.tabLayout = this.primaryView; this.toolbar = this.toolbarHost; this.viewPager = this.pageView;
      this.searchBar = this.searchLayout = this.searchInclude = engineSearchBinding;
      this.toolbarLayout = constraintLayoutSecond; this.overlayLayout = constraintLayout;
      this.progressBar = linearProgressIndicator; this.downloadProgress = progressBar; this.tvTabCount = textView;
      this.backButton = imageView; this.refreshButton = imageViewSecond; this.forwardButton = imageViewThird; this.shareButton = imageViewFourth;
      // imageViewSixth is both moreButton and ivMoreOptions, and imageViewSeventh is both
      // downloadIcon and statusImage.
      this.menuButton = imageViewFifth; this.moreButton = this.ivMoreOptions = imageViewSixth; this.downloadIcon = this.statusImage = imageViewSeventh;
      // animationViewSecond is also overlayView, so four fields point at it. The first Lottie view
      // is both loadingView and secondaryView.
      this.downloadButton = this.actionButton = this.actionView = animationViewSecond; this.loadingView = animationView;
   }

   /** Inflates fragment_browser, the browser screen (variant 2). */
   public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout's own root, where true would return parent,
      // and parent is still used for layout params. When attachToParent is true, parent must be
      // non-null.
      View root = inflater.inflate(R.layout.fragment_browser, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Binds fragment_browser; a missing view throws, naming its id. */
   public static MainScreenBinding bind(View view) {
      // The order of these ids is the order of the constructor's parameters after rootView, so
      // adding or moving an id means moving its cast below the same way. Index 16, browser_search,
      // is not passed as a view but wrapped in an EngineSearchBinding.
      int[] ids = {R.id.browser_content, R.id.browser_footer, R.id.browser_progress, R.id.browser_back, R.id.browser_refresh, R.id.browser_forward, R.id.browser_loading, R.id.browser_download, R.id.browser_share, R.id.browser_menu, R.id.tv_tab_count, R.id.browser_more, R.id.browser_load_indicator, R.id.browser_overlay, R.id.browser_swipe, R.id.browser_bottom_bar, R.id.browser_search, R.id.browser_toolbar, R.id.web_view, R.id.browser_download_icon};
      View[] found = new View[ids.length];
      // Stops at the first missing id, so the message names only that one. For example, a layout
      // without browser_menu fails at index 9.
      for (int i = 0; i < ids.length; i++) {
         found[i] = view.findViewById(ids[i]);
         if (found[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
         }
      }
      // Looked up inside the search container, not the whole view, so search_input must be a
      // descendant of browser_search.
      AppCompatEditText searchInput = found[16].findViewById(R.id.search_input);
      if (searchInput == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.search_input)));
      }
      EngineSearchBinding search = new EngineSearchBinding(found[16], searchInput);
      // A view whose class differs from its cast throws ClassCastException here, and view itself
      // must be a ConstraintLayout.
      return new MainScreenBinding((ConstraintLayout) view, (ConstraintLayout) found[0], (ConstraintLayout) found[1], (ProgressBar) found[2], (AppCompatImageView) found[3], (AppCompatImageView) found[4], (AppCompatImageView) found[5], (LottieAnimationView) found[6], (LottieAnimationView) found[7], (AppCompatImageView) found[8], (AppCompatImageView) found[9], (AppCompatTextView) found[10], (AppCompatImageView) found[11], (LinearProgressIndicator) found[12], (ConstraintLayout) found[13], (SwipeRefreshLayout) found[14], (RelativeLayout) found[15], search, (ConstraintLayout) found[17], (WebView) found[18], (AppCompatImageView) found[19]);
   }

   /**
    * Every branch returns root, so variant does not change the result.
    */
   @Override
   public final View getRoot() {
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
