package app.download.ui

/*
 * The names VideoDownloadFragment posts its Runnable tasks under; the tasks themselves are
 * declared beside it under other names.
 */

// Facebook video links: fetch the page data for a new link (kind 0 / 1, or the four-argument form).
typealias FbVideoAction = UrlUpdateRunnable

// Facebook video fetch from a watch link.
typealias FbVideoFetchAction = SearchQueryRunnable

// Loading overlay (mode 0) and download controls (mode 1) of the browser screen.
typealias LoadingStateAction = UiStateRunnable
