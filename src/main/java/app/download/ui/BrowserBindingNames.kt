package app.download.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.layout.MainScreenBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import norrerio.EngineSearchBinding

// The names VideoDownloadFragment reads on its binding (MainScreenBinding variant 2): the search bar,
// the LinearProgressIndicator that PopupWebChromeClient drives, and the SwipeRefreshLayout.
val MainScreenBinding.searchBinding: EngineSearchBinding? get() = engineSearch
val MainScreenBinding.progressBar: LinearProgressIndicator get() = listA as LinearProgressIndicator
val MainScreenBinding.swipeRefresh: SwipeRefreshLayout get() = listC as SwipeRefreshLayout
// The open-tab count is the layout's one text view.
val MainScreenBinding.tabCountView get() = titleText
// The loading-state views UiStateRunnable (LoadingStateAction) switches: the same ones
// HideLoadingViewsTask hides. The loading animation is browser_loading (also the layout shown
// while loading), the status icon browser_download_icon, the status view the download progress
// bar, and the status animation the floating download button's animation.
val MainScreenBinding.loadingLayout: android.view.View? get() = loadingView
val MainScreenBinding.loadingAnimation: android.view.View? get() = loadingView
val MainScreenBinding.statusIcon: android.view.View? get() = statusImage
val MainScreenBinding.statusView: android.view.View? get() = downloadProgress
val MainScreenBinding.statusAnimation: android.view.View? get() = actionButton
