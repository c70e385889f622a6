/*
 * Mutable holder for one media source's file, type, label, dimensions, bitrate, frame rate and
 * size; every field is nullable and defaults to null, so any of them may be absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Source(
    var bitrate: Int? = null,
    var file: String? = null,
    var filesize: Int? = null,
    var framerate: Int? = null,
    var height: Int? = null,
    var label: String ?= null,
    var type: String? = null,
    var width: Int? = null
)
