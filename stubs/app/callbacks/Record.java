// Stand-in for a non-public internal of Media3 (a ListenerSet listener that records what it was told) that merged library code here refers to: only the members it calls.
package app.callbacks;

/** Keeps the last playback info, the accumulated offsets, the last source value, and the level (and whether it was enabled) it was given. */
public class Record extends FileType {
    public media.PlaybackInfo playbackInfo;
    public int offsetX;
    public int offsetY;
    public Object sourceValue;
    public int level;
    public boolean enabled;
}
