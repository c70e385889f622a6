// Stand-in for a non-public internal of media3-ui (PlayerControlView.TrackInformation) that merged library code here refers to: only the members it calls.
package app.player.controls;

import androidx.media3.common.Tracks;

/** One track of a track group, with the name shown for it in the track menu. */
public final class ArcParams {
    public final Tracks.Group track;
    public final int index;
    public final String trackName;

    public ArcParams(Tracks tracks, int groupIndex, int index, String trackName) {
        this.track = tracks.getGroups().get(groupIndex);
        this.index = index;
        this.trackName = trackName;
    }
}
