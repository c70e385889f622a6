package app.util

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo

/**
 * Orders parsed renditions from the highest resolution down (kind 8, the Dailymotion list). A
 * resolution that is not a number counts as 0, so such entries end up last.
 */
class ItemComparator(private val kind: Int) : Comparator<GeneralVideoInfo> {
    override fun compare(a: GeneralVideoInfo, b: GeneralVideoInfo): Int {
        val first = a.videoResolution?.toIntOrNull() ?: 0
        val second = b.videoResolution?.toIntOrNull() ?: 0
        return second.compareTo(first)
    }
}
