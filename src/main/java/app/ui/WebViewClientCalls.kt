package app.ui

import app.dao.DatabaseInsertTask
import app.dao.StatusRepository
import app.download.ui.ActionRunnable
import app.threading.DatabaseExecutor
import renrano.allvideodownloader.hdvideodownloaderapp.model.History
import renrano.allvideodownloader.hdvideodownloaderapp.model.TabsHistory

// Calls SwitchingWebViewClient makes on classes kept elsewhere (a member of the same signature,
// once added there, takes precedence over these).

/** ActionRunnable kind 4 with a value: the download button is enabled only when [enabled]. */
operator fun ActionRunnable.invoke(enabled: Boolean) {
    host.binding?.actionButton?.isEnabled = enabled
}

/**
 * Records a visited page in History off the main thread (DatabaseInsertTask kind 1: the row of a
 * known host is updated, a new host is inserted).
 */
fun StatusRepository.insert(history: History) {
    DatabaseExecutor.execute(this, DatabaseInsertTask(this, 1, history))
}

/** Records the page in the selected tab's history off the main thread (DatabaseInsertTask kind 2). */
fun StatusRepository.insert(tabsHistory: TabsHistory) {
    DatabaseExecutor.execute(this, DatabaseInsertTask(this, 2, tabsHistory))
}
