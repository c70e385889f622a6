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

/**
 * Two constructors fill the same fields from different layouts. Most fields are typed View so
 * either layout fits, and the real type depends on variant. For example, playerView is a
 * PlayerView in variant 0 but an AppCompatEditText in variant 1, so casts must check variant
 * first.
 */
public final class PlayerControlsBinding implements ViewBinding {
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
   public final View actionViewA;
   public final View actionViewB;
   public final View playerView;
   public final View progressBarA;
   public final View progressBarB;
   public final View toolbarView;
   public final View indicatorView;
   public final View actionViewC;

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
    * In this variant the names cross over. The argument actionViewA goes to field actionViewB, and
    * actionViewCCC goes to field actionViewA. labelA fits the TextView field because a
    * MaterialButton is a TextView.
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
   }

   @Override
   public final View getRoot() {
      // Every variant returns the same root.
      switch(this.variant){
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
}
