/*
 * Holds an optional flag and an optional text for a comment, both null until set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class CommentInformTreatment(
    var should_have_inform_treatment: Boolean? = null,
    var text: String? = null
) {
    /**
     * The output has the same shape as the default data class format, and null fields print as
     * "null".
     */
    override fun toString(): String {
        return "CommentInformTreatment(should_have_inform_treatment=$should_have_inform_treatment, text=$text)"
    }
}
