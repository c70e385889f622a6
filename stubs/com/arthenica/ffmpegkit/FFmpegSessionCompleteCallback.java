// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

/** Called once when a session ends. */
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
