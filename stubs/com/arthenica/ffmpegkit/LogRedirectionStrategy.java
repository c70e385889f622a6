// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

/** Where FFmpeg's log lines go; the stand-in prints none. */
public enum LogRedirectionStrategy {
    PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED
}
