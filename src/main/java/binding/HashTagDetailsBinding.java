package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding shared by several layouts (own code, written by hand: the first commit lacks it;
 * the callers build it with a layout kind last and cast the fields they read). Kind 6 is
 * fragment_main (MainFragment): header with start and end icons and a tab count, the tab strip,
 * the ViewPager2 of the three main pages, a hidden WebView and a loading overlay.
 */
public final class HashTagDetailsBinding implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object loadingLayout;
    public final Object frameLayout;
    public final Object iconStart;
    public final Object iconEnd;
    public final Object loadingAnimation;
    public final Object tabCountText;
    public final RelativeLayout headerLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Object webView;
    // The same views under the names other callers use.
    public final Object contentView;
    public final Object headerView;
    public final Object privateContainer;
    public final Object container;
    public final Object countText;
    public final Object menuIcon;
    public final Object frameContainer;
    // The header's start and end icons under the names the tab listener uses.
    public final AppCompatImageView headerIcon;
    public final AppCompatImageView headerActionIcon;

    /** Kind 6: fragment_main. */
    public HashTagDetailsBinding(ConstraintLayout root, ConstraintLayout loadingLayout, FrameLayout frameLayout,
            AppCompatImageView iconStart, AppCompatImageView iconEnd, LottieAnimationView loadingAnimation,
            AppCompatTextView tabCountText, RelativeLayout headerLayout, TabLayout tabLayout, ViewPager2 viewPager,
            WebView webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.frameLayout = frameLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.loadingAnimation = loadingAnimation;
        this.tabCountText = tabCountText;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.webView = webView;
        this.contentView = viewPager;
        this.headerView = tabLayout;
        this.privateContainer = frameLayout;
        this.container = frameLayout;
        this.countText = tabCountText;
        this.menuIcon = iconStart;
        this.frameContainer = frameLayout;
        this.headerIcon = iconStart;
        this.headerActionIcon = iconEnd;
    }

    @Override
    public View getRoot() {
        return (View) this.root;
    }
}
