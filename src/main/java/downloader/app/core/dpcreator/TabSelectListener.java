/*
 * Records the picked category tab in the activity's static categoryPosition and dims every other
 * tab.
 */
package downloader.app.core.dpcreator;

import com.google.android.material.tabs.TabLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/** The older DP creator's category tabs: the picked tab is the current category and stands out, the others fade. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Activity_Main_DPCreater activity;
    public final TabLayout tabLayout;

    public TabSelectListener(Activity_Main_DPCreater activity, TabLayout tabLayout) {
        this.activity = activity;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Set on every selection, whether the tab was tapped or selected in code.
        Activity_Main_DPCreater.categoryPosition = tab.getPosition();
        // With three tabs and tab 1 picked, the alphas become 0.6, 1 and 0.6. Empty slots returned
        // as null are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab other = tabLayout.getTabAt(i);
            if (other != null) {
                other.view.setAlpha(other == tab ? 1f : 0.6f);
            }
        }
    }

    /**
     * Nothing is needed here, because onTabSelected already resets every tab's alpha.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Picking the current tab again changes neither the category nor the alphas.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
