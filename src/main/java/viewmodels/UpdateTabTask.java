package viewmodels;

import app.download.tasks.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Background job (run through DatabaseExecutor) that saves a browser tab picked in the tabs sheet:
 * its NewTabs row gets the host name and url and the current time.
 */
public final class UpdateTabTask implements Function1 {
    public final DownloadViewModel viewModel;
    public final int tabId;
    public final String tabHostName;
    public final String hostUrl;

    public UpdateTabTask(DownloadViewModel viewModel, int tabId, String tabHostName, String hostUrl) {
        this.viewModel = viewModel;
        this.tabId = tabId;
        this.tabHostName = tabHostName;
        this.hostUrl = hostUrl;
    }

    @Override
    public Object invoke(Object context) {
        // Statement 22: UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timestamp = ? WHERE tabId = ?
        // (the DAO method bears an older name; its bind order is name, url, time, id).
        this.viewModel.repository.database.updateVideoPathWithName(this.tabId, System.currentTimeMillis(), this.tabHostName, this.hostUrl);
        return Unit.INSTANCE;
    }
}
