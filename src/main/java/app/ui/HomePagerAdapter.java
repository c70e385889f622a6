/*
 * Supplies ViewPager2 fragments from one of two page sets chosen by type. Type 0 gives the search,
 * main tab and settings pages; any other type gives the three numbered pages. Both sets report
 * three items.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.download.ui.MainTabFragment;
import app.download.ui.SearchFragment;
import app.download.ui.SettingsFragment;
import app.pages.FirstFragment;
import app.pages.SecondFragment;
import app.pages.ThirdFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int type;

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.type = i;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.type) {
            case 0:
                if (i == 0) {
                    return new SearchFragment();
                }
                // Position 1 gives MainTabFragment; any other position, including out-of-range
                // ones, gives SettingsFragment.
                return i == 1 ? new MainTabFragment() : new SettingsFragment();
            default:
                // Positions 0, 1 and 2 map to First, Second and Third; any other position falls
                // back to FirstFragment.
                return i != 0 ? i != 1 ? i != 2 ? new FirstFragment() : new ThirdFragment() : new SecondFragment() : new FirstFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches give 3, so the pager only asks createFragment for positions 0 to 2.
        switch (this.type) {
            case 0:
                return 3;
            default:
                return 3;
        }
    }
}
