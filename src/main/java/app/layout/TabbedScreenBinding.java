/*
 * Binds the fragment_main_tab layout: inflate builds the view tree, and bind finds each of the
 * nineteen child views by id, checks that it exists and casts it to its field's type. The
 * constructor only stores the views, and getRoot returns the root ConstraintLayout. Calls run
 * inflate, then bind, then the constructor, and bind can also be called on a view inflated
 * elsewhere.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SmartViewPager;

public final class TabbedScreenBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout; a root of any other type makes
     * bind throw ClassCastException.
     */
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
     * The parameter order matches the ids array in bind; reordering one without the other puts
     * views in the wrong fields or breaks a cast.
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
        return rootView;
    }

    /**
     * Inflates with attachToParent false so that the parent only supplies layout params, then adds
     * the root by hand when asked; a true flag needs a non-null parent.
     */
    public static TabbedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view of fragment_main_tab; a missing one throws, naming its id. */
    public static TabbedScreenBinding bind(View root) {
        // Position i here becomes constructor argument i+1: v[0] becomes checkBoxFirst, v[14] the
        // pager and v[18] captionSecond.
        int[] ids = {R.id.tabbed_check_box_first, R.id.tabbed_check_box_second, R.id.tabbed_frame_first,
                R.id.tabbed_frame_second, R.id.tabbed_layout_first, R.id.tabbed_icon_first, R.id.tabbed_icon_second,
                R.id.tabbed_icon_third, R.id.tabbed_layout_second, R.id.tabbed_divider_view, R.id.tabbed_icon_fourth,
                R.id.tabbed_icon_fifth, R.id.tabbed_icon_sixth, R.id.tabbed_title_text, R.id.tabbed_pager,
                R.id.tabbed_tabs, R.id.tabbed_toolbar, R.id.tabbed_caption_first, R.id.tabbed_caption_second};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result stops binding at the first missing id, so later ids are not looked up.
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                // The message carries the full resource name from getResourceName, so the missing
                // view can be found in the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each element is cast to the type at its position; v[9], the divider, stays a plain View.
        return new TabbedScreenBinding((ConstraintLayout) root, (MaterialCheckBox) v[0], (MaterialCheckBox) v[1],
                (FrameLayout) v[2], (FrameLayout) v[3], (LinearLayout) v[4], (AppCompatImageView) v[5],
                (AppCompatImageView) v[6], (AppCompatImageView) v[7], (LinearLayout) v[8], v[9],
                (AppCompatImageView) v[10], (AppCompatImageView) v[11], (AppCompatImageView) v[12],
                (AppCompatTextView) v[13], (SmartViewPager) v[14], (TabLayout) v[15], (Toolbar) v[16],
                (AppCompatTextView) v[17], (AppCompatTextView) v[18]);
    }
}
