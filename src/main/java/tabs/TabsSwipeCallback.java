/*
 * Turns a sub-category tap into two steps on the owning activity: load that position's captions,
 * then move the adapter's highlight to it.
 */
package tabs;

import adapters.SubCategoryAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;

/**
 * Sub-category click listener of ActivityCaptionSubCategory: marks the tapped sub-category and
 * shows its captions.
 */
public final class TabsSwipeCallback implements SubCategoryAdapter.Listener {
    public final ActivityCaptionSubCategory activity;

    public TabsSwipeCallback(ActivityCaptionSubCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onSubCategoryClick(int position) {
        this.activity.loadCaptions(position);
        SubCategoryAdapter adapter = this.activity.subCategoryAdapter;
        // If the activity has no adapter yet, only the captions load and no row is highlighted.
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }
}
