// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, ExoPlayerImplInternal.PlaybackInfoUpdate, which R8 merged under this name) that merged library code here refers to: only the members it calls.
package androidx.recyclerview.widget;

/** What the playback thread reports back: the new playback state and how many operations it handled. */
public final class PositionUpdate {
    /** The new playback info (a player.TimelineHolder). */
    public Object playbackState;
    public int acknowledgedOperations;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public PositionUpdate(Object playbackState) {
        this.playbackState = playbackState;
    }

    public void incrementPendingOperationAcks(int operationAcks) {
        acknowledgedOperations += operationAcks;
    }

    public void setPositionDiscontinuity(int reason) {
        positionDiscontinuity = true;
        discontinuityReason = reason;
    }
}
