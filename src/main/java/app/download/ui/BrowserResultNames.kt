package app.download.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.dialogs.DialogUtils
import app.download.tasks.DownloadViewModel

/*
 * The browser screen (VideoDownloadFragment and its jobs) hands the videos it found to the view
 * model under these names. The holders are the ones the sheets observe: VideoOptionsSheet reads
 * videoInfoList (one page's renditions), VideoSelectionSheet reads videosLiveData (several
 * videos picked at once).
 */

/** Posts list to target (DownloadViewModel.postResults). */
fun DownloadViewModel.submitResults(list: List<*>, target: MutableLiveData<*>) = postResults(list, target)

/** The results of the page in the browser, for VideoOptionsSheet. */
val DownloadViewModel.pageLink: MutableLiveData<*> get() = videoInfoList

/** The refreshed results of the page (RefreshListJob), for VideoOptionsSheet as well. */
val DownloadViewModel.sortMode: MutableLiveData<*> get() = videoInfoList

/** The videos picked for a multiple download, for VideoSelectionSheet. */
val DownloadViewModel.multiSelectResults: MutableLiveData<*> get() = videosLiveData

/** NetworkCheckCoroutine and RefreshListCoroutine: the page's results, for VideoOptionsSheet. */
fun DownloadViewModel.updateResults(list: List<*>) = postResults(list, videoInfoList)

fun DownloadViewModel.setResults(list: List<*>) = postResults(list, videoInfoList)

/** The browser's view model by the getter name its Kotlin helpers use. */
fun VideoDownloadFragment.getViewModel(): DownloadViewModel = viewModel

/**
 * The info dialog with the listener that runs when it closes (VideoDownloadFragment
 * showDownloadDialog passes DialogDismissListener kind 1, which forgets the shared dialog).
 */
fun DialogUtils.Companion.showInfoDialog(activity: Activity, onDismiss: DialogInterface.OnDismissListener) {
    DialogUtils.showInfoDialog(activity)
    DialogUtils.dialog?.setOnDismissListener(onDismiss)
}

/**
 * MainFragmentTask kind 11: the videos the hidden web view collected (MainFragment
 * pendingRequest) go to the holder FbVideoSheet observes, as StopPendingRefreshTask does.
 */
fun DownloadViewModel.update(list: java.util.ArrayList<*>) = setVideoList(list)

// VideoDownloadFragment's names for two helpers: the listener its info dialog runs on closing
// (kind 1 forgets the shared dialog), and its background job on IO (the found results are
// checked against the network and handed on).
typealias InfoDialogAction = app.ui.DialogDismissListener
typealias BackgroundTask = NetworkCheckCoroutine

// ActionRunnable kind 8 (results found online, after PermalinkDownloadTask / AddVideoInfoJob):
// the same job as kind 7's RefreshListCoroutine, results to the view model, loading views off.
typealias ConnectedLoadCoroutine = RefreshListCoroutine

// BatchVideoDeleter (a batch file of the downloads list, VideoActionListener kind 1): its host
// is the downloads list fragment, and the row goes through the repository's batch writes.
typealias MainFragmentHost = VideoListFragment

fun VideoListFragment.getViewModel(): DownloadViewModel = viewModel

val DownloadViewModel.downloadTasks: app.dao.StatusRepository get() = repository

val app.dao.StatusRepository.popupWindow: app.dao.StatusRepository.BatchDao get() = batchDao
