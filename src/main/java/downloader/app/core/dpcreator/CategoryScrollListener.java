/*
 * Tracks which frame category is at the top of the list while it scrolls, storing its index in a
 * static field of the DP creator activity.
 */
package downloader.app.core.dpcreator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/** Keeps Activity_Main_DPCreater.categoryPosition at the category whose frames are at the list's top. */
public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final Activity_Main_DPCreater activity;

    public CategoryScrollListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no section controller yet, or a layout manager that is not linear, there is no
        // first visible position to map, so the scroll is ignored.
        if (activity.sectionController == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int section = activity.sectionController.sectionAt(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // A negative section means the top position lies in no category, and then categoryPosition
        // keeps its last value.
        if (section >= 0) {
            Activity_Main_DPCreater.categoryPosition = section;
        }
    }
}
