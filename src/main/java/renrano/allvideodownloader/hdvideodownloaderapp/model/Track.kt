/*
 * Holds a track's file and kind, both nullable and null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Track(
    var file: String ?= null,
    var kind: String ?= null
)
