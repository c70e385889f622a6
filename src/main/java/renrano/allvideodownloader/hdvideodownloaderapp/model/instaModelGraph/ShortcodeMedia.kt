/*
 * Holds one media item of a graph-shaped response: its flags, caption and comment edges, owner,
 * location, child items and image and video links. Every property has a default, so an instance
 * can be built with no arguments, and any field left unset stays null, false or 0. Implementing
 * java.io.Serializable lets an instance be written as a serialized object, but that write fails at
 * runtime if any non-null nested value is not serializable itself.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * Being a data class, equality, hashing and copy() use every property. The Any? fields keep
 * whatever value they receive, with no type checks. taken_at_timestamp is an Int, so it holds
 * values up to 2,147,483,647.
 */
data class ShortcodeMedia(
    val __typename: String? = null,
    val caption_is_edited: Boolean = false,
    val commenting_disabled_for_viewer: Boolean = false,
    val comments_disabled: Boolean = false,
    val dimensions: Dimensions? = null,
    val display_resources: List<DisplayResource>? = null,
    val display_url: String? = null,
    val edge_media_preview_comment: EdgeMediaPreviewComment? = null,
    val edge_media_preview_like: EdgeMediaPreviewLike? = null,
    val edge_media_to_caption: EdgeMediaToCaption? = null,
    val edge_media_to_hoisted_comment: EdgeMediaToHoistedComment? = null,
    val edge_media_to_parent_comment: EdgeMediaToParentComment? = null,
    val edge_media_to_sponsor_user: EdgeMediaToSponsorUser? = null,
    val edge_media_to_tagged_user: EdgeMediaToTaggedUser? = null,
    val edge_related_profiles: EdgeRelatedProfiles? = null,
    val edge_sidecar_to_children: EdgeSidecarToChildren? = null,
    val edge_web_media_to_related_media: EdgeWebMediaToRelatedMedia? = null,
    val fact_check_information: Any? = null,
    val fact_check_overall_rating: Any? = null,
    val gating_info: Any? = null,
    val has_ranked_comments: Boolean = false,
    val id: String? = null,
    val is_ad: Boolean = false,
    val is_video: Boolean = false,
    val location: Location? = null,
    val media_overlay_info: Any? = null,
    val media_preview: Any? = null,
    val owner: OwnerXXX? = null,
    val sensitivity_friction_info: Any? = null,
    val sharing_friction_info: SharingFrictionInfoX? = null,
    val shortcode: String? = null,
    val taken_at_timestamp: Int = 0,
    val tracking_token: String? = null,
    val video_url: String? = null,
    val viewer_can_reshare: Boolean = false,
    val viewer_has_liked: Boolean = false,
    val viewer_has_saved: Boolean = false,
    val viewer_has_saved_to_collection: Boolean = false,
    val viewer_in_photo_of_you: Boolean = false
) : Serializable
