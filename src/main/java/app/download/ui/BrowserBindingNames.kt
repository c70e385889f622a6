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
