package app.sort;

import java.util.Comparator;

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;

/**
 * Orders of the download lists. Kind 9 orders a post's video streams by bitrate, highest first, so
 * the best quality is offered at the top.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((VideoStream) second).getBitrate(), ((VideoStream) first).getBitrate());
    }
}
