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
   }

   @Override
   public final View getRoot() {
      // This is always the first constructor argument. No other field affects it.
      return this.root;
   }
}
