/*
 * Mutable language entry; every field has a default, so an empty instance is valid.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class LanguageModel(
    var name: String? = null,
    var code: String? = null,
    var flag: Int? = null,
    var isSelected: Boolean = false
)
