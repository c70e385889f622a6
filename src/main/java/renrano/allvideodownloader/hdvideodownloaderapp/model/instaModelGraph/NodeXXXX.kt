/*
 * Holds one media node's fields as a mutable, Java-serializable data class; every property has a
 * default, so it can be built empty and filled later, with absent values left null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * is_video defaults to false, so an unset flag reads as not a video; the Any? fields must hold
 * Serializable objects or serializing fails.
 */
data class NodeXXXX(
    var __typename: String?= null,
    var accessibility_caption: String?= null,
    var dimensions: DimensionsX?= null,
    var display_resources: List<DisplayResourceX>?= null,
    var display_url: String?= null,
    var edge_media_to_tagged_user: EdgeMediaToTaggedUserX?= null,
    var fact_check_information: Any?= null,
    var fact_check_overall_rating: Any?= null,
    var gating_info: Any?= null,
    var id: String?= null,
    var is_video: Boolean= false,
    var media_overlay_info: Any?= null,
    var media_preview: String?= null,
    var sensitivity_friction_info: Any?= null,
    var sharing_friction_info: SharingFrictionInfo?= null,
    var shortcode: String?= null,
    var tracking_token: String?= null,
    var video_url: String?= null
): Serializable
