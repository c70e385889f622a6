/*
 * Pairs two nullable strings, a status date and URL, both defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class WhatsappStatusInfo(
    var whatsappStatusDate: String? = null,
    var whatsappStatusUrl: String? = null
)
