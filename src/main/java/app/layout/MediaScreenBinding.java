package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.view.MaskableFrameLayout;

/**
 * Holds the views of a single layout, each stored unchanged from the constructor argument of the
 * same name. Unlike the other bindings here, it has a single constructor and no variant.
 */
public final class MediaScreenBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton actionButton;
   public final ConstraintLayout contentLayout;
   public final FrameLayout frameLayout;
   public final AppCompatImageView iconFirst;
   public final AppCompatImageView iconSecond;
   public final AppCompatImageView iconThird;
   public final LinearLayout panelFirst;
   public final LinearLayout panelSecond;
   public final LinearLayout panelThird;
   public final LinearLayout panelFourth;
   public final LottieAnimationView animationView;
   public final ConstraintLayout bottomLayout;
   public final AppCompatImageView iconFourth;
   public final MaskableFrameLayout maskFrame;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final RecyclerView secondRecyclerView;
   public final RelativeLayout headerLayout;
   public final RelativeLayout footerLayout;
   public final RelativeLayout controlsLayout;
   public final AppCompatSeekBar seekBar;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   // The same views under the layout's id names, as ActivityMisaVex reads them.
   public final ConstraintLayout rootLayout;
   public final MaterialButton btnDownload;
   public final ConstraintLayout clBtm;
   public final FrameLayout container;
   public final AppCompatImageView icBack;
   public final AppCompatImageView icFocus;
   public final AppCompatImageView icGreen;
   public final LinearLayout includedLayout;
   public final LinearLayout lSavedImages;
   public final LinearLayout lShare;
   public final LinearLayout lSimilarImages;
   public final LottieAnimationView lottieAnimation;
   public final AppCompatImageView mask;
   public final RecyclerView rcvImage;
   public final RelativeLayout rlGolden;
   public final RelativeLayout rlLooper;
   public final AppCompatTextView txtShare;
   // The capture path under the names FramePreviewTask uses: the frame drawn into the saved
   // bitmap (rlGolden), and the animation and bottom bar that captureView starts and shows.
   public final RelativeLayout editorLayout;
   public final LottieAnimationView loadingAnimation;
   public final ConstraintLayout loadingLayout;
   // The editor panels under the names app.misavex.ui uses, matched by view type and role (the
   // plainest reading of the layout): the frame image that spins on load and follows the
   // rotation slider (ic_focus), the picked photo inside the mask frame (mask), the filter strip
   // (rcv_thumnail), and the rotation panel with its slider and value text (rl_replay,
   // seekBarOpacity, txtReplay).
   public final AppCompatImageView rotatingImage;
   public final AppCompatImageView selectedImage;
   public final RecyclerView filterList;
   public final RelativeLayout rotationLayout;
   public final AppCompatSeekBar rotationSeekBar;
   public final AppCompatTextView rotationText;
   // The DP-editor names ControlClickListener uses when a frame is picked: the progress bar shown
   // while it loads, and the frame image (ic_focus) it is loaded into.
   public final ProgressBar progressView;
   public final AppCompatImageView frameImage;
   // The panel MisaVexClickListener shows and hides with the filter strip and rotation panel: the
   // category's frames (rcv_image). rlLooper is not it: onCreate sizes it as the square preview
   // that holds rlGolden, which must stay on screen while the filters are picked.
   public final RecyclerView optionsLayout;

   /**
    * Arguments are positional and many share a type: four image views, four linear layouts, two
    * recycler views, three relative layouts and two text views. Swapping two of the same type
    * still compiles but binds the wrong view.
    */
   public MediaScreenBinding(ConstraintLayout rootView, MaterialButton actionButton, ConstraintLayout contentLayout, FrameLayout frameLayout, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, LinearLayout panelFirst, LinearLayout panelSecond, LinearLayout panelThird, LinearLayout panelFourth, LottieAnimationView animationView, ConstraintLayout bottomLayout, AppCompatImageView iconFourth, MaskableFrameLayout maskFrame, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView, RelativeLayout headerLayout, RelativeLayout footerLayout, RelativeLayout controlsLayout, AppCompatSeekBar seekBar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
      this.root = rootView;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.frameLayout = frameLayout;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.panelFirst = panelFirst;
      this.panelSecond = panelSecond;
      this.panelThird = panelThird;
      this.panelFourth = panelFourth;
      this.animationView = animationView;
      this.bottomLayout = bottomLayout;
      this.iconFourth = iconFourth;
      this.maskFrame = maskFrame;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.secondRecyclerView = secondRecyclerView;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.controlsLayout = controlsLayout;
      this.seekBar = seekBar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.rootLayout = rootView;
      this.btnDownload = actionButton;
      this.clBtm = contentLayout;
      this.container = frameLayout;
      this.icBack = iconFirst;
      this.icFocus = iconSecond;
      this.icGreen = iconThird;
      this.includedLayout = panelFirst;
      this.lSavedImages = panelSecond;
      this.lShare = panelThird;
      this.lSimilarImages = panelFourth;
      this.lottieAnimation = animationView;
      this.mask = iconFourth;
      this.rcvImage = recyclerView;
      this.rlGolden = headerLayout;
      this.rlLooper = footerLayout;
      this.txtShare = subtitleText;
      this.editorLayout = headerLayout;
      this.loadingAnimation = animationView;
      this.loadingLayout = contentLayout;
      this.rotatingImage = iconSecond;
      this.selectedImage = iconFourth;
      this.filterList = secondRecyclerView;
      this.rotationLayout = controlsLayout;
      this.rotationSeekBar = seekBar;
      this.rotationText = titleText;
      this.progressView = progressBar;
      this.frameImage = iconSecond;
      this.optionsLayout = recyclerView;
   }

   @Override
   public final View getRoot() {
      // This is always the first constructor argument. No other field affects it.
      return this.root;
   }
}
