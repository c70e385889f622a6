package app.download.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import badge.CountBadge;
import badge.CountBadgeState;
import binding.HashTagDetailsBinding;
import tabs.TabHandle;
import tabs.TabViews;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

/**
 * Shows the incoming count on the badge of tab 1.
 */
public final class BadgeCountObserver implements Observer {
    public final MainFragment fragment;

    public BadgeCountObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Null values are ignored. This is what lets the reset at the end post null without coming
        // back here.
        if (num != null) {
            MainFragment mainFragment = this.fragment;
            HashTagDetailsBinding hashTagDetailsBinding = mainFragment.binding;
            // Nothing is done while tab 1 is the current page or the badge is suppressed. A null
            // binding still passes the page check.
            if ((hashTagDetailsBinding == null || ((ViewPager2) hashTagDetailsBinding.contentView).getCurrentItem() != 1) && !mainFragment.getViewModel().state.badgeSuppressed) {
                if (num.intValue() > 0) {
                    HashTagDetailsBinding hashTagDetailsBinding2 = mainFragment.binding;
                    if (hashTagDetailsBinding2 != null) {
                        TabHandle tab = ((TabLayout) hashTagDetailsBinding2.headerView).getTabAt(1);
                        if (tab != null) {
                            CountBadge badge = TabViews.getBadge(tab.content);
                            if (badge != null) {
                                badge.setNumber(num);
                            }
                        }
                    }
                } else {
                    // A count of zero or less clears the badge text but keeps the badge visible.
                    HashTagDetailsBinding hashTagDetailsBinding3 = mainFragment.binding;
                    if (hashTagDetailsBinding3 != null) {
                        TabHandle tab2 = ((TabLayout) hashTagDetailsBinding3.headerView).getTabAt(1);
                        if (tab2 != null) {
                            CountBadge badge2 = TabViews.getBadge(tab2.content);
                            if (badge2 != null) {
                                CountBadgeState badgeState = badge2.state;
                                // Clear the shown count only when the badge currently carries text
                                if (badgeState.hasText()) {
                                    badgeState.currentState.text = null;
                                    badgeState.overridingState.text = null;
                                    badge2.options.visible = true;
                                    badge2.updateBadge();
                                    badge2.recalculate();
                                    badge2.invalidateSelf();
                                }
                            }
                        }
                    }
                }
                // The count is reset to null after each use. The null check at the top stops this
                // reset from retriggering the observer.
                mainFragment.getViewModel().newItemCount.setValue(null);
            }
        }
    }
}
