// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

/** One FFmpeg execution. */
public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1L);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final FFmpegSessionCompleteCallback completeCallback;
    private volatile ReturnCode returnCode;

    private FFmpegSession(FFmpegSessionCompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    /** A session that has not run yet; the log and statistics callbacks never hear anything here. */
    public static FFmpegSession create(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback, LogRedirectionStrategy logRedirectionStrategy) {
        return new FFmpegSession(completeCallback);
    }

    /** Ends the session with return code 1 (failure) and tells its complete callback. */
    void fail() {
        this.returnCode = new ReturnCode(1);
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null until the session ends. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
