/*
 * Holds one item of a carousel post as a mutable data class: its identifiers, image and video
 * variants, original size, media type and user tags.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments,
 * and any value left unset stays null.
 */
data class CarouselMediaItem(
    var can_see_insights_as_brand: Boolean? = null,
    var carousel_parent_id: String? = null,
    var comment_inform_treatment: CommentInformTreatment? = null,
    var commerciality_status: String? = null,
    var id: String? = null,
    var image_versions2: ImageVersions2? = null,
    var media_type: Int? = null,
    var number_of_qualities: Int? = null,
    var original_height: Int? = null,
    var original_width: Int? = null,
    var pk: Long? = null,
    var sharing_friction_info: SharingFrictionInfo? = null,
    var usertags: Usertags? = null,
    var video_codec: String? = null,
    var video_duration: Double? = null,
    var video_versions: List<VideoVersion>? = null
)
