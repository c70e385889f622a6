package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.utils.SmartViewPager;

/**
 * Holds direct references to the views of one inflated tabbed screen. It does no lookup or
 * inflation itself, so every field is only as valid as what the caller passed in.
 */
public final class TabbedScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCheckBox checkBoxFirst, checkBoxSecond;
    public final FrameLayout frameFirst, frameSecond;
    public final LinearLayout layoutFirst;
    public final AppCompatImageView iconFirst, iconSecond, iconThird;
    public final LinearLayout layoutSecond;
    public final View dividerView;
    public final AppCompatImageView iconFourth, iconFifth, iconSixth;
    public final AppCompatTextView titleText;
    public final SmartViewPager pager;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final AppCompatTextView captionFirst, captionSecond;

    /**
     * Arguments are stored by position with no null checks. Many share a type (six image views,
     * two check boxes, two frames, two captions), so swapping two of them still compiles and
     * silently binds the wrong view.
     */
    public TabbedScreenBinding(
            ConstraintLayout rootView,
            MaterialCheckBox checkBoxFirst,
            MaterialCheckBox checkBoxSecond,
            FrameLayout frameFirst,
            FrameLayout frameSecond,
            LinearLayout layoutFirst,
            AppCompatImageView iconFirst,
            AppCompatImageView iconSecond,
            AppCompatImageView iconThird,
            LinearLayout layoutSecond,
            View dividerView,
            AppCompatImageView iconFourth,
            AppCompatImageView iconFifth,
            AppCompatImageView iconSixth,
            AppCompatTextView titleText,
            SmartViewPager pager,
            TabLayout tabs,
            Toolbar toolbar,
            AppCompatTextView captionFirst,
            AppCompatTextView captionSecond) {
        this.rootView = rootView;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.layoutFirst = layoutFirst;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutSecond = layoutSecond;
        this.dividerView = dividerView;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.titleText = titleText;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.captionFirst = captionFirst;
        this.captionSecond = captionSecond;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as rootView, the same instance on every call.
        return rootView;
    }
}
