/*
 * Groups two optional frame candidates, first_frame and igtv_first_frame, both null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class AdditionalCandidates(
    var first_frame: FirstFrame? = null,
    var igtv_first_frame: IgtvFirstFrame? = null
)
