/*
 * Observer that turns a pushed Integer into the badge on the second tab of the main fragment's tab
 * header. A positive count becomes the badge number, and zero or a negative count clears the badge
 * text. After either case it sets newItemCount to null. A null value is ignored. Nothing changes
 * while the pager already shows page 1 or the view model's badgeSuppressed flag is set.
 */
package app.download.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.badge.BadgeDrawable;
import binding.HashTagDetailsBinding;
import com.google.android.material.tabs.TabLayout.Tab;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

public final class BadgeCountObserver implements Observer {
    public final MainFragment fragment;

    public BadgeCountObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            MainFragment mainFragment = this.fragment;
            HashTagDetailsBinding hashTagDetailsBinding = mainFragment.binding;
            // A null binding passes this check. The badge calls below are then skipped, but
            // newItemCount is still reset at the end. Index 1 is both the pager page tested here
            // and the tab whose badge is updated.
            if ((hashTagDetailsBinding == null || ((ViewPager2) hashTagDetailsBinding.contentView).getCurrentItem() != 1) && !mainFragment.getViewModel().state.badgeSuppressed) {
                if (num.intValue() > 0) {
                    HashTagDetailsBinding hashTagDetailsBinding2 = mainFragment.binding;
                    if (hashTagDetailsBinding2 != null) {
                        Tab tab = ((TabLayout) hashTagDetailsBinding2.headerView).getTabAt(1);
                        if (tab != null) {
                            BadgeDrawable badge = tab.getBadge();
                            if (badge != null) {
                                badge.setNumber(num);
                            }
                        }
                    }
                } else {
                    HashTagDetailsBinding hashTagDetailsBinding3 = mainFragment.binding;
                    if (hashTagDetailsBinding3 != null) {
                        Tab tab2 = ((TabLayout) hashTagDetailsBinding3.headerView).getTabAt(1);
                        if (tab2 != null) {
                            BadgeDrawable badge2 = tab2.getBadge();
                            if (badge2 != null) {
                                // Clear the shown count only when the badge currently carries text
                                if (badge2.hasText()) {
                                    badge2.clearText();
                                }
                            }
                        }
                    }
                }
                // Runs after both branches, so newItemCount is cleared once a count has been
                // applied or cleared, even when no binding exists.
                mainFragment.getViewModel().newItemCount.setValue(null);
            }
        }
    }
}
