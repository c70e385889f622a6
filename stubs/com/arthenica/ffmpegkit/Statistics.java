// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

/** Progress statistics of a session; the stand-in never makes any. */
public final class Statistics {
    private long size;

    private Statistics() {
    }

    /** Bytes of output written so far. */
    public long getSize() {
        return size;
    }
}
