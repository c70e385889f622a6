package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the older pager screens (ViewPager): fragments with their tab titles, in the order
 * they are added. c() is the page count under the name the Twitter screen calls.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    /** behavior goes to FragmentPagerAdapter as given. */
    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The page count (getCount). */
    public int c() {
        return getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
