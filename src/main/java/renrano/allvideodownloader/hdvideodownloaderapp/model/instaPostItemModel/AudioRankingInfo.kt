/*
 * Holds a single nullable cluster id string, left null unless assigned.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class AudioRankingInfo(
    var best_audio_cluster_id: String? = null
)
