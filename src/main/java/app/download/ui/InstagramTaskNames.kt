package app.download.ui

/*
 * The names the Instagram download tasks (SingleFileDownloadTask, MultiFileDownloadTask) use for
 * members InstagramFragment declares under other names.
 */

val InstagramFragment.mBinding get() = binding

fun InstagramFragment.getClipboardManager() = clipboardManager

fun InstagramFragment.showDownloadSheet(link: String) = InstagramFragment.showDownloadSheet(this, link)
