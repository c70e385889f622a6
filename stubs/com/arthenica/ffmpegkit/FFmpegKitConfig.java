// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, retired): no registry serves it; written from the
// app's call sites. There is no FFmpeg here: every session ends in failure, reported through the callback.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Global settings and the async executor. */
public final class FFmpegKitConfig {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ffmpegkit-standin");
            t.setDaemon(true);
            return t;
        }
    });

    private FFmpegKitConfig() {
    }

    public static LogRedirectionStrategy getLogRedirectionStrategy() {
        return LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;
    }

    /**
     * Runs the session on a background thread: it ends at once with return code 1 and its complete
     * callback is called on that thread.
     */
    public static void asyncFFmpegExecute(final FFmpegSession session) {
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                session.fail();
            }
        });
    }

    /** Cancels a running session; nothing ever runs in the stand-in, so it does nothing. */
    public static void nativeFFmpegCancel(long sessionId) {
    }
}
