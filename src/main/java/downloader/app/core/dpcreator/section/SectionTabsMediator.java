package downloader.app.core.dpcreator.section;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Keeps the older DP creator's category tabs and its frame list in step: picking a tab scrolls the list to
 * that category's first frame; scrolling the list by hand selects the tab of the category at its top.
 * offsets holds the adapter position at which each category starts, then the total count.
 */
public class SectionTabsMediator {

    /** How the list is brought to a position (Activity_Main_DPCreater passes SectionMediatorCallback). */
    public interface Scroller {
        void scrollTo(RecyclerView recyclerView, int position);
    }

    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final List<Integer> offsets;
    public final Scroller scroller;
    public boolean attached;
    /** True from a tab pick until the user drags the list: the list's scrolling then selects no tab. */
    public boolean scrollingToSection;
    public boolean selectingFromScroll;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollingToSection = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (scrollingToSection || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            int section = sectionAt(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
            TabLayout.Tab tab = section >= 0 ? tabLayout.getTabAt(section) : null;
            if (tab != null && !tab.isSelected()) {
                selectingFromScroll = true;
                tab.select();
                selectingFromScroll = false;
            }
        }
    };

    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!selectingFromScroll) {
                scrollToSection(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToSection(tab.getPosition());
        }
    };

    public SectionTabsMediator(TabLayout tabLayout, RecyclerView recyclerView, List<Integer> offsets, Scroller scroller) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.offsets = offsets;
        this.scroller = scroller;
    }

    /** Selects the tab of category section and scrolls the list to its first frame. */
    public void selectSection(int section) {
        TabLayout.Tab tab = tabLayout.getTabAt(section);
        if (tab == null) {
            return;
        }
        selectingFromScroll = true;
        tab.select();
        selectingFromScroll = false;
        scrollToSection(section);
    }

    public void scrollToSection(int section) {
        if (section < 0 || section >= offsets.size() - 1) {
            return;
        }
        scrollingToSection = true;
        scroller.scrollTo(recyclerView, offsets.get(section));
    }

    /** The category whose frames hold adapter position, or -1. */
    public int sectionAt(int position) {
        for (int i = 0; i < offsets.size() - 1; i++) {
            if (position >= offsets.get(i) && position < offsets.get(i + 1)) {
                return i;
            }
        }
        return -1;
    }
}
