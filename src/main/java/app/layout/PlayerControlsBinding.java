/*
 * Binds one of two layouts. Variant 0 takes player-screen views from its constructor; variant 1,
 * the screen bind builds, takes the views bind finds. Both constructors fill the same generic
 * fields but with different view types: playerView, for example, is a PlayerView in variant 0 and
 * a link input in variant 1. Variant 1 also sets named aliases that point at those same views,
 * while in variant 0 they stay null. bind requires eighteen ids in parameter order, then looks up
 * one optional progress label.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public final class PlayerControlsBinding implements ViewBinding {
   /**
    * 0 or 1 according to the constructor used. getRoot returns root for both.
    */
   public final int variant;
   public final ConstraintLayout root;
   public final AppCompatTextView titleText;
   public final View sectionA;
   public final TextView labelA;
   public final View sectionB;
   public final View sectionC;
   public final View sectionD;
   public final FrameLayout frameLayout;
   public final LottieAnimationView animationView;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout footerLayout;
   /**
    * An image button in variant 0. In variant 1 it is the second RecyclerView, while the first
    * button goes to actionViewB.
    */
   public final View actionViewA;
   public final View actionViewB;
   /**
    * Declared as View so that it can hold the PlayerView in variant 0 and the link input field in
    * variant 1.
    */
   public final View playerView;
   public final View progressBarA;
   public final View progressBarB;
   public final View toolbarView;
   public final View indicatorView;
   public final View actionViewC;
   // Variant 1 (the Instagram screen) under the names its callers read; null in variant 0.
   public MaterialButton pasteButton, downloadButton, openInstagramButton, howToUseButton;
   public ConstraintLayout storiesLayout, resultLayout;
   public FrameLayout adContainer;
   public AppCompatImageView infoIcon;
   public MaterialToolbar toolbar;
   public LottieAnimationView loadingView;
   // The download's progress line under loadingView (insta_progress_text).
   public AppCompatTextView progressLabel;
   public LinearProgressIndicator storiesProgress, trayProgress, progressIndicator, storyProgress;
   public RecyclerView storiesRecyclerView, trayList, resultsRecycler, mediaRecyclerView, storyList;
   public AppCompatEditText urlEditText, urlInput, linkEditText;
   public SwitchMaterial loginSwitch;
   public TextView emptyText;

   /**
    * Stores each parameter in the field of the same name and sets none of the variant-1 aliases.
    */
   public PlayerControlsBinding(ConstraintLayout rootView, AppCompatTextView titleText, LinearLayout sectionA, AppCompatTextView labelA, View sectionB, View sectionC, Button sectionD, FrameLayout frameLayout, LottieAnimationView animationView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatImageButton actionViewA, ConstraintLayout actionViewB, PlayerView playerView, ProgressBar progressBarA, ProgressBar progressBarB, View toolbarView, View indicatorView, Button actionViewC) {
      this.variant = 0;
      this.root = rootView;
      this.titleText = titleText;
      this.sectionA = sectionA;
      this.labelA = labelA;
      this.sectionB = sectionB;
      this.sectionC = sectionC;
      this.sectionD = sectionD;
      this.frameLayout = frameLayout;
      this.animationView = animationView;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.actionViewA = actionViewA;
      this.actionViewB = actionViewB;
      this.playerView = playerView;
      this.progressBarA = progressBarA;
      this.progressBarB = progressBarB;
      this.toolbarView = toolbarView;
      this.indicatorView = indicatorView;
      this.actionViewC = actionViewC;
   }

   /**
    * Reuses the variant-0 parameter names with other types and swaps two of them: actionViewA goes
    * to actionViewB, and actionViewCCC goes to actionViewA.
    */
   public PlayerControlsBinding(ConstraintLayout rootView, MaterialButton actionViewA, MaterialButton labelA, MaterialButton sectionA, MaterialButton sectionB, ConstraintLayout contentLayout, ConstraintLayout footerLayout, FrameLayout frameLayout, AppCompatImageView sectionC, MaterialToolbar toolbarView, LottieAnimationView animationView, LinearProgressIndicator indicatorView, LinearProgressIndicator sectionD, RecyclerView actionViewC, RecyclerView actionViewCCC, AppCompatEditText playerView, SwitchMaterial progressBarA, TextView progressBarB, AppCompatTextView titleText) {
      this.variant = 1;
      this.root = rootView;
      this.actionViewB = actionViewA;
      this.labelA = labelA;
      this.sectionA = sectionA;
      this.sectionB = sectionB;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.frameLayout = frameLayout;
      this.sectionC = sectionC;
      this.toolbarView = toolbarView;
      this.animationView = animationView;
      this.indicatorView = indicatorView;
      this.sectionD = sectionD;
      this.actionViewC = actionViewC;
      this.actionViewA = actionViewCCC;
      this.playerView = playerView;
      this.progressBarA = progressBarA;
      this.progressBarB = progressBarB;
      this.titleText = titleText;
      // The Instagram screen's names (InstagramFragment, InstagramClickListener, StoryLoadCallback, PasteLinkTask).
      // The tray's progress is posts_load_progress_stories; a tapped account's stories load under
      // posts_load_progress (progressIndicator, which ClickHandler kind 4 shows and StoryLoadCallback
      // kind 0 hides as storyProgress).
      this.pasteButton = actionViewA; this.downloadButton = labelA; this.openInstagramButton = sectionA; this.howToUseButton = sectionB;
      // contentLayout is both storiesLayout and resultLayout.
      this.storiesLayout = this.resultLayout = contentLayout; this.adContainer = frameLayout; this.infoIcon = sectionC; this.toolbar = toolbarView; this.loadingView = animationView;
      // indicatorView and sectionD are two separate progress bars, each stored under two names.
      this.storiesProgress = this.trayProgress = indicatorView; this.progressIndicator = this.storyProgress = sectionD;
      // The first RecyclerView is the tray and results list, and the second is the media and story
      // list.
      this.storiesRecyclerView = this.trayList = this.resultsRecycler = actionViewC; this.mediaRecyclerView = this.storyList = actionViewCCC;
      // In this variant progressBarA is a switch and progressBarB is a TextView, not progress
      // bars.
      this.urlEditText = this.urlInput = this.linkEditText = playerView; this.loginSwitch = progressBarA; this.emptyText = progressBarB;
   }

   /**
    * Both branches return root.
    */
   @Override
   public final View getRoot() {
      switch(this.variant){
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }

   /**
    * Binds fragment_instagram (variant 1). The Instagram screen is laid out like the Facebook one
    * and reuses its view ids where a view plays the same part.
    */
   public static PlayerControlsBinding bind(View view) {
      // The ids follow the constructor's parameter order after rootView. For example, index 14,
      // PostText, becomes the AppCompatEditText in the playerView slot.
      int[] ids = {R.id.SubmitWithClipBoard, R.id.itemSubmitAnchor, R.id.newhome_button_open_instagram, R.id.tv_search_how_to, R.id.itemStoryDownloader, R.id.itemSubmitWithClip, R.id.imgItem, R.id.info, R.id.topAppbar, R.id.lottieProgress, R.id.posts_load_progress_stories, R.id.posts_load_progress, R.id.rv_all_stories, R.id.rv_myStories_list, R.id.PostText, R.id.switchFBAutoDownloader, R.id.txtEmptyDownloader, R.id.txtTitleDownloads};
      View[] found = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         found[i] = view.findViewById(ids[i]);
         // A missing id throws at once with its resource name, and all eighteen are checked before
         // any cast.
         if (found[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
         }
      }
      PlayerControlsBinding binding = new PlayerControlsBinding((ConstraintLayout) view, (MaterialButton) found[0], (MaterialButton) found[1], (MaterialButton) found[2], (MaterialButton) found[3], (ConstraintLayout) found[4], (ConstraintLayout) found[5], (FrameLayout) found[6], (AppCompatImageView) found[7], (MaterialToolbar) found[8], (LottieAnimationView) found[9], (LinearProgressIndicator) found[10], (LinearProgressIndicator) found[11], (RecyclerView) found[12], (RecyclerView) found[13], (AppCompatEditText) found[14], (SwitchMaterial) found[15], (TextView) found[16], (AppCompatTextView) found[17]);
      // Unlike the ids above, this lookup is not checked, so a layout without it still binds and
      // progressLabel is null.
      binding.progressLabel = view.findViewById(R.id.insta_progress_text);
      return binding;
   }
}
