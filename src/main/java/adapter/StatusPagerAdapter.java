/*
 * Backs a ViewPager of status pages with a fragment list owned by the caller, returning the
 * fragments by index.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import ui.BaseFragment;

/** Pages of the status viewer: one given fragment per status, in list order. */
public class StatusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied; after the list changes, call notifyDataSetChanged on this
     * adapter.
     */
    public final ArrayList<BaseFragment> fragments;

    public StatusPagerAdapter(FragmentManager manager, ArrayList<BaseFragment> fragments) {
        // Only the visible page reaches RESUMED; neighbouring pages stay STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
