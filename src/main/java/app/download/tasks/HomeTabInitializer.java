/*
 * Runs one of three tab actions on the view model's data, chosen by kind. Kind 0 resets the
 * selection and inserts a new Home tab. Kind 1 inserts that Home tab only when no tab exists. Any
 * other kind posts the given tab to newTabsLiveData. Kinds 0 and 1 only null-check their executors
 * argument and do all work through the DAO on the calling thread.
 */
package app.download.tasks;

import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

public final class HomeTabInitializer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DownloadViewModel viewModel;

    public HomeTabInitializer(DownloadViewModel downloadViewModel, int i) {
        this.kind = i;
        this.viewModel = downloadViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((app.threading.AppExecutors) obj, "p1");
                DownloadViewModel downloadViewModel = this.viewModel;
                // The reset runs before the insert, so it cannot affect the tab added next, which
                // is built with true as its last argument.
                downloadViewModel.repository.dao.resetSelection();
                downloadViewModel.repository.dao.insertTab(new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true));
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((app.threading.AppExecutors) obj, "p1");
                DownloadViewModel downloadViewModel2 = this.viewModel;
                // A null latest tab is taken to mean the table is empty, so once any tab exists a
                // repeat call adds nothing.
                if (downloadViewModel2.repository.dao.getLatestTab() == null) {
                    downloadViewModel2.repository.dao.insertTab(new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true));
                }
                return kotlin.Unit.INSTANCE;
            default:
                NewTabs tabs = (NewTabs) obj;
                this.viewModel.newTabsLiveData.postValue(tabs);
                return kotlin.Unit.INSTANCE;
        }
    }
}
