package layoutbindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View holder for a screen built from seven looked-up views. One class serves several layouts;
 * kind tells which one (5: activity_intro_pages, the onboarding pager). On that screen the "next"
 * text (btnSkip) steps through the pages and the "done" text (btnGetStarted) shows on the last
 * one; the ad frame (bottomBar) and the indicator's box (bottomLayout) hide on ad pages.
 */
public final class CaptionsBinding implements ViewBinding {
    public final int kind;
    public final View rootLayout;
    public final View doneText;
    public final View nextText;
    public final View bottomBar;
    public final View layout;
    public final View tabLayout;
    public final View bottomLayout;
    public final ViewPager2 viewPager;

    public CaptionsBinding(View rootLayout, View doneText, View nextText, View bottomBar, View layout, View tabLayout, View bottomLayout, ViewPager2 viewPager, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.doneText = doneText;
        this.nextText = nextText;
        this.bottomBar = bottomBar;
        this.layout = layout;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
