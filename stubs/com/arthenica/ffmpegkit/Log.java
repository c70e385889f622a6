// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

/** One FFmpeg log line; the stand-in never makes one. */
public final class Log {
    private Log() {
    }
}
