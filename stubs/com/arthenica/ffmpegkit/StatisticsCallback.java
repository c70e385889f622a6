// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

/** Receives progress statistics; the stand-in produces none. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
