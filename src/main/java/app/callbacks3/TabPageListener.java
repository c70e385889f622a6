/*
 * ViewPager page-change listener for ShowWhatsappData that acts only on page selection. With type
 * 0 it branches on the activity's listType. Downloads mark the shown video seen and refresh the
 * batch button, private items refresh the batch button, and images or videos refresh status
 * visibility. Any other type passes the page index to updateForPosition. The scroll callbacks do
 * nothing for any type.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.util.List;

import app.ui.UrlClassifier;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final int type;
    public final ShowWhatsappData activity;

    public TabPageListener(ShowWhatsappData showWhatsappData, int i) {
        this.type = i;
        this.activity = showWhatsappData;
    }

    /**
     * Scroll offsets and pixel values are not used by any type.
     */
    @Override
    public final void onPageScrolled(int position, float f, int i) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
        }

    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
        }

    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                ShowWhatsappData hubViewModel = this.activity;
                String str = hubViewModel.listType;
                // A Java switch on a String throws NullPointerException when listType is null;
                // values not listed do nothing.
                switch (str) {
                    case "download":
                        // The page index also indexes listOfDownloadedVideos, so pager order must
                        // match that list. A page past its end throws.
                        hubViewModel.getLazyHelper().repository.markVideoSeen(((VideoDetailsBucket) UrlClassifier.listOfDownloadedVideos.get(i)).getId());
                        List downloadedVideos = UrlClassifier.listOfDownloadedVideos;
                        Intrinsics.checkNotNullExpressionValue(downloadedVideos, "listOfDownloadedVideos");
                        hubViewModel.updateBatchButton(i, downloadedVideos);
                        break;
                    case "private":
                        List privateVideos = UrlClassifier.listOfPrivateVideos;
                        Intrinsics.checkNotNullExpressionValue(privateVideos, "listOfPrivateVideos");
                        hubViewModel.updateBatchButton(i, privateVideos);
                        break;
                    case "image":
                        hubViewModel.updateStatusVisibility();
                        break;
                    case "video":
                        hubViewModel.updateStatusVisibility();
                        break;
                }
                break;
            default:
                // Every type other than 0 takes this path, with no listType check.
                this.activity.updateForPosition(i);
                break;
        }
    }





    private final void ignorePage(int index) {
    }

    private final void ignoreScroll(float offset, int pixels) {
    }

    private final void ignorePageB(int index) {
    }

    private final void ignoreScrollB(float offset, int pixels) {
    }
}
