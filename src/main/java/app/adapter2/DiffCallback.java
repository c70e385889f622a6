/*
 * Gives DiffUtil its item and content checks for four row kinds, chosen by the type passed at
 * construction: 0 is AdultModel, 1 is File, 2 is ImageStream, and any other value is VideoStream.
 * areItemsTheSame decides whether two rows are the same entry, using the site URL, the absolute
 * path, or the URL plus length. areContentsTheSame then decides whether a matched row needs
 * rebinding.
 */
package app.adapter2;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdultModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ImageStream;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public final int type;

    public DiffCallback(int i) {
        this.type = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Negative values and values above 2 also fall to VideoStream. A type that does not match
        // the list's items throws ClassCastException on the first cast.
        switch (this.type) {
            case 0:
                return ((AdultModel) obj).equals((AdultModel) obj2);
            case 1:
                return ((File) obj).equals((File) obj2);
            case 2:
                return ((ImageStream) obj).equals((ImageStream) obj2);
            // For VideoStream both checks apply the same URL and length test, so a pair that
            // matches as items is never rebound because of its content.
            default:
                VideoStream videoStream = (VideoStream) obj;
                VideoStream videoStream2 = (VideoStream) obj2;
                return Intrinsics.areEqual(videoStream.getUrl(), videoStream2.getUrl()) && videoStream.getLength() == videoStream2.getLength();
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual(((AdultModel) obj).getAdtUrl(), ((AdultModel) obj2).getAdtUrl());
            case 1:
                // Two File objects written differently match here if they resolve to one absolute
                // path, as a relative name and its full path do under the same working directory.
                return Intrinsics.areEqual(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());
            case 2:
                ImageStream imageStream = (ImageStream) obj;
                ImageStream imageStream2 = (ImageStream) obj2;
                return Intrinsics.areEqual(imageStream.getUrl(), imageStream2.getUrl()) && imageStream.getLength() == imageStream2.getLength();
            default:
                VideoStream videoStream = (VideoStream) obj;
                VideoStream videoStream2 = (VideoStream) obj2;
                return Intrinsics.areEqual(videoStream.getUrl(), videoStream2.getUrl()) && videoStream.getLength() == videoStream2.getLength();
        }
    }
}
