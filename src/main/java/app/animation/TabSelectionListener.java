package app.animation;

import com.google.android.material.tabs.TabLayout;

import app.download.ui.WhatsAppStatusFragment;
import binding.DialogBinding;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SmartViewPager;

/**
 * Tab listener of the status screen (kind 2, WhatsAppStatusFragment): a selected tab moves the
 * pager to its page. Unselect and reselect do nothing.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public TabSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        WhatsAppStatusFragment fragment = (WhatsAppStatusFragment) this.owner;
        DialogBinding binding = fragment.binding;
        if (binding != null && tab != null) {
            ((SmartViewPager) binding.viewPager).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
