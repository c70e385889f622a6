/*
 * Updates the stored record of the currently selected tab on a worker thread: it looks the tab up
 * through the DAO, then passes the tab's id together with the captured timestamp, url and title to
 * updateVideoPathWithName.
 */
package app.download.tasks;

import app.threading.AppExecutors;

import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabUpdateAction implements Function1 {
    public final DownloadViewModel viewModel;
    public final String url;
    public final String title;
    public final long timestamp;

    public TabUpdateAction(DownloadViewModel downloadViewModel, String str, String str2, long j) {
        this.viewModel = downloadViewModel;
        this.url = str;
        this.title = str2;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        AppExecutors dbExecutor = (AppExecutors) obj;
        Intrinsics.checkNotNullParameter(dbExecutor, "p1");
        DownloadViewModel downloadViewModel = this.viewModel;
        // The result is used without a null check, so if getSelectedTab returns null the getTabId
        // call throws NullPointerException.
        NewTabs selectedTab = downloadViewModel.repository.downloadDao.getSelectedTab();
        // The DAO call takes the timestamp before the url and title, a different order from this
        // class's constructor.
        downloadViewModel.repository.downloadDao.updateVideoPathWithName(selectedTab.getTabId(), this.timestamp, this.url, this.title);
        return Unit.INSTANCE;
    }
}
