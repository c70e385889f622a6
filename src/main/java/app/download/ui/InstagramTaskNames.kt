package app.download.ui

/*
 * The names the Instagram download tasks (SingleFileDownloadTask, MultiFileDownloadTask) use for
 * members InstagramFragment declares under other names.
 */

val InstagramFragment.mBinding get() = binding

fun InstagramFragment.getClipboardManager() = clipboardManager

fun InstagramFragment.showDownloadSheet(link: String) = InstagramFragment.showDownloadSheet(this, link)

// The download tasks' names for views of the Instagram screen (PlayerControlsBinding variant 1):
// the link field, the loading animation shown and played while a file downloads, and the text
// line under it that shows the progress (its own, not the screen's instruction line).
val app.layout.PlayerControlsBinding.searchInput: androidx.appcompat.widget.AppCompatEditText? get() = urlEditText

val app.layout.PlayerControlsBinding.progressView: com.airbnb.lottie.LottieAnimationView? get() = loadingView

val app.layout.PlayerControlsBinding.progressAnimation: com.airbnb.lottie.LottieAnimationView? get() = loadingView

val app.layout.PlayerControlsBinding.progressText: androidx.appcompat.widget.AppCompatTextView? get() = progressLabel
