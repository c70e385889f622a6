/*
 * Holds one page of post items plus paging flags; every field is nullable.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class NewPostModel(
    var auto_load_more_enabled: Boolean? = null,
    var items: List<Item>? = null,
    var more_available: Boolean? = null,
    var num_results: Int? = null
)
