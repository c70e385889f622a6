package app.download.ui

/**
 * Posted by FacebookLinkHandler when the page gave a video: the HD/SD choice sheet of
 * DownloadOptionsLambda (kind 0), the HD row first and chosen until the other row is tapped; its
 * download button starts the chosen link. Runs only while the fragment is added and its activity
 * is alive, as DelayedViewAction does.
 */
class HdSdOptionsAction(
    private val fragment: FacebookFragment,
    private val hdLink: String,
    private val sdLink: String,
    private val hdSize: String,
    private val sdSize: String,
) : Runnable {

    override fun run() {
        val activity = fragment.activity ?: return
        if (!fragment.isAdded || fragment.isDetached || activity.isFinishing || activity.isDestroyed) return
        try {
            DownloadOptionsLambda(hdLink, fragment, sdLink, hdSize, sdSize).invoke(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
