/*
 * Describes a video stream by bitrate, content type, length, resolution and URL, and makes it
 * Parcelable so it can be written to a Parcel and rebuilt from one.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph

import android.os.Parcel
import android.os.Parcelable

data class VideoStream(
    var bitrate: Long = 0,
    var contentType: String? = null,
    var length: Long = 0,
    var resolution: String? = null,
    var url: String? = null,

) : Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes: long, string, long, string, string; if
     * one order changes, the other has to change with it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bitrate)
        parcel.writeString(contentType)
        parcel.writeLong(length)
        parcel.writeString(resolution)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStream> {
        override fun createFromParcel(parcel: Parcel): VideoStream {
            return VideoStream(parcel)
        }

        override fun newArray(size: Int): Array<VideoStream?> {
            return arrayOfNulls(size)
        }
    }
}
