package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * Page-change listener of the older pager screens, one kind per screen (0 Activity_Facebook_Pager,
 * 1 Activity_Instagram_Pager, 2 Activity_ViewSliderImage, 3 Activity_ViewWhatsappImage,
 * 5 OnboradingActivity, 6 Activity_Twitter). Only the screens in the build have their branch.
 * Kind 6: the Twitter screen restyles its two tabs when a page is selected, as its onCreate styles
 * them for page 0: the selected tab gets white text on bg_tab_left_selected, the other black text
 * on bg_tab_right_selected.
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
            styleTabs(activity, activity.leftTab, activity.rightTab, position == 0, R.drawable.bg_tab_left_selected, R.drawable.bg_tab_right_selected);
            return;
        }
        if (kind == 1) {
            // Activity_Instagram_Pager: the selected tab is filled (white text), the other outlined.
            Activity_Instagram_Pager activity = (Activity_Instagram_Pager) target;
            styleTabs(activity, activity.firstTabView, activity.secondTabView, position == 0, R.drawable.shape_fill_curved, R.drawable.shape_stroke_curved);
            return;
        }
        if (this.kind == 2) {
            // The image slider: the shown position, title and counter follow the page (the counter
            // keeps onCreate's zero-based "position/size").
            Activity_ViewSliderImage a = (Activity_ViewSliderImage) this.target;
            if (a.imagePaths == null || position >= a.imagePaths.size()) {
                return;
            }
            a.position = position;
            a.titleText.setText(new File(a.imagePaths.get(position)).getName());
            a.countText.setText(position + "/" + a.imagePaths.size());
            return;
        }
        if (this.kind == 3) {
            // The status viewer: the title names the status, and save or delete shows depending on
            // whether its copy is in the WhatsApp folder (as onCreate does for the first page).
            Activity_ViewWhatsappImage a = (Activity_ViewWhatsappImage) this.target;
            if (a.statusList == null || position >= a.statusList.size()) {
                return;
            }
            String name = WhatsappClickListener.copyName(a, a.statusList.get(position).getFull_path());
            ((TextView) a.findViewById(R.id.tv_0455)).setText(name);
            boolean saved = new File(WhatsappClickListener.FOLDER, name).exists();
            a.deleteLayout.setVisibility(saved ? View.VISIBLE : View.GONE);
            a.saveLayout.setVisibility(saved ? View.GONE : View.VISIBLE);
            return;
        }
        if (kind == 6) {
            Activity_Twitter activity = (Activity_Twitter) target;
            styleTabs(activity, activity.leftTab, activity.rightTab, position == 0, R.drawable.bg_tab_left_selected, R.drawable.bg_tab_right_selected);
        }
    }

    /**
     * Styles a pager screen's two tabs for the selected page: the selected tab gets white text on
     * the selected drawable, the other black text on the unselected one.
     */
    private static void styleTabs(Activity activity, TextView left, TextView right, boolean first, int selected, int unselected) {
        left.setTextColor(Color.parseColor(first ? "#ffffff" : "#000000"));
        left.setBackground(activity.getDrawable(first ? selected : unselected));
        right.setTextColor(Color.parseColor(first ? "#000000" : "#ffffff"));
        right.setBackground(activity.getDrawable(first ? unselected : selected));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
