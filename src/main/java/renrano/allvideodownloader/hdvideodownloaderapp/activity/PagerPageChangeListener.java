package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * Page-change listener of the older pager screens, one (screen, kind) pair per screen. Kind 6:
 * the Twitter screen restyles its two tabs when a page is selected, as its onCreate styles them for
 * page 0: the selected tab gets white text on bg_tab_left_selected, the other black text on
 * bg_tab_right_selected.
 */
public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PagerPageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            // Activity_Facebook_Pager: styled as Twitter's tabs, with the same two drawables.
            Activity_Facebook_Pager activity = (Activity_Facebook_Pager) target;
            boolean first = position == 0;
            activity.leftTab.setTextColor(Color.parseColor(first ? "#ffffff" : "#000000"));
            activity.leftTab.setBackground(activity.getDrawable(first ? R.drawable.bg_tab_left_selected : R.drawable.bg_tab_right_selected));
            activity.rightTab.setTextColor(Color.parseColor(first ? "#000000" : "#ffffff"));
            activity.rightTab.setBackground(activity.getDrawable(first ? R.drawable.bg_tab_right_selected : R.drawable.bg_tab_left_selected));
            return;
        }
        if (kind == 1) {
            // Activity_Instagram_Pager: the selected tab is filled (white text), the other outlined.
            Activity_Instagram_Pager activity = (Activity_Instagram_Pager) target;
            boolean first = position == 0;
            activity.firstTabView.setTextColor(Color.parseColor(first ? "#ffffff" : "#000000"));
            activity.firstTabView.setBackground(activity.getDrawable(first ? R.drawable.shape_fill_curved : R.drawable.shape_stroke_curved));
            activity.secondTabView.setTextColor(Color.parseColor(first ? "#000000" : "#ffffff"));
            activity.secondTabView.setBackground(activity.getDrawable(first ? R.drawable.shape_stroke_curved : R.drawable.shape_fill_curved));
            return;
        }
        if (kind == 6) {
            Activity_Twitter activity = (Activity_Twitter) target;
            boolean first = position == 0;
            activity.leftTab.setTextColor(Color.parseColor(first ? "#ffffff" : "#000000"));
            activity.leftTab.setBackground(activity.getDrawable(first ? R.drawable.bg_tab_left_selected : R.drawable.bg_tab_right_selected));
            activity.rightTab.setTextColor(Color.parseColor(first ? "#000000" : "#ffffff"));
            activity.rightTab.setBackground(activity.getDrawable(first ? R.drawable.bg_tab_right_selected : R.drawable.bg_tab_left_selected));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
