/*
 * Binds one of two layouts that have the same eight views. The two constructors differ only in the
 * order of their last two parameters and in the id used to find emptyView. Each view also gets the
 * names the hashtag screen reads, and several names share one object: animationView, for example,
 * is both loadingAnimation and progressAnimation. getRoot returns root in both variants.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ScreenBinding implements ViewBinding {
   /**
    * 0 or 1 according to the constructor used. Only getRoot switches on it, and both of its
    * branches return root.
    */
   public final int variant;
   public final ConstraintLayout root;
   public final ConstraintLayout contentLayout;
   public final FrameLayout frameLayout;
   public final AppCompatImageView imageView;
   public final LottieAnimationView animationView;
   public final ConstraintLayout panelLayout;
   public final RelativeLayout headerLayout;
   public final RecyclerView listView;
   // Names the hashtag screen and its result handler read the same views under.
   public final FrameLayout adContainer;
   public final AppCompatImageView backButton;
   public final LottieAnimationView loadingAnimation;
   public final LottieAnimationView progressAnimation;
   public final ConstraintLayout progressLayout;
   public final RecyclerView recyclerView;
   /**
    * Not passed in: each constructor finds it by id under root, and it is null when the layout
    * lacks that id.
    */
   public final View emptyView;

   public ScreenBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout frameLayout, AppCompatImageView imageView, LottieAnimationView animationView, ConstraintLayout panelLayout, RelativeLayout headerLayout, RecyclerView listView) {
      this.variant = 0;
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.frameLayout = frameLayout;
      this.imageView = imageView;
      this.animationView = animationView;
      this.panelLayout = panelLayout;
      this.headerLayout = headerLayout;
      this.listView = listView;
      this.adContainer = frameLayout;
      this.backButton = imageView;
      this.loadingAnimation = animationView;
      this.progressAnimation = animationView;
      this.progressLayout = contentLayout;
      this.recyclerView = listView;
      // The numeric id differs from the one variant 1 uses, so each variant's layout must contain
      // its own empty view.
      this.emptyView = rootView.findViewById(2131363208);
   }

   /**
    * Same as variant 0, except that the RecyclerView comes before the RelativeLayout in the
    * parameter list.
    */
   public ScreenBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout frameLayout, AppCompatImageView imageView, LottieAnimationView animationView, ConstraintLayout panelLayout, RecyclerView listView, RelativeLayout headerLayout) {
      this.variant = 1;
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.frameLayout = frameLayout;
      this.imageView = imageView;
      this.animationView = animationView;
      this.panelLayout = panelLayout;
      this.listView = listView;
      this.headerLayout = headerLayout;
      this.adContainer = frameLayout;
      this.backButton = imageView;
      this.loadingAnimation = animationView;
      this.progressAnimation = animationView;
      this.progressLayout = contentLayout;
      this.recyclerView = listView;
      this.emptyView = rootView.findViewById(2131362967);
   }

   @Override
   public final View getRoot() {
      switch(this.variant){
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
}
