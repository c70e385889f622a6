/*
 * Groups an image's candidate variants: a list of Candidate plus additional and spritesheet
 * candidate objects.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * An unset candidates list is null rather than empty, so readers must null-check it before
 * iterating.
 */
data class ImageVersions2(
    var additional_candidates: AdditionalCandidates? = null,
    var animated_thumbnail_spritesheet_info_candidates: AnimatedThumbnailSpritesheetInfoCandidates? = null,
    var candidates: List<Candidate>? = null
)
