package downloader.app.core.dpcreator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import downloader.app.core.dpcreator.section.SectionTabsMediator;

/** How the older DP creator's tabs bring its frame list to a category: its first frame at the list's top. */
public final class SectionMediatorCallback implements SectionTabsMediator.Scroller {
    public static final SectionMediatorCallback INSTANCE = new SectionMediatorCallback();

    private SectionMediatorCallback() {
    }

    @Override
    public void scrollTo(RecyclerView recyclerView, int position) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
