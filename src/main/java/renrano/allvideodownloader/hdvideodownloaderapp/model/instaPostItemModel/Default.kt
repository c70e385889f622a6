/*
 * Holds optional size, dimension and duration values plus a list of sprite image URLs, all null
 * until set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * As a data class, equals and copy() cover all twelve properties, and copy() shares the same
 * sprite_urls list.
 */
data class Default(
    var file_size_kb: Int? = null,
    var max_thumbnails_per_sprite: Int? = null,
    var rendered_width: Int? = null,
    var sprite_height: Int? = null,
    var sprite_urls: List<String>? = null,
    var sprite_width: Int? = null,
    var thumbnail_duration: Double? = null,
    var thumbnail_height: Int? = null,
    var thumbnail_width: Int? = null,
    var thumbnails_per_row: Int? = null,
    var total_thumbnail_num_per_sprite: Int? = null,
    var video_length: Double? = null
)
