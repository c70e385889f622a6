// Stand-in for a non-public internal of emoji2 (the loader callback that shuts its executor down when done, R8-renamed) that merged library code here refers to: only the members it calls.
package e0;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards a failed load to the wrapped callback and shuts the executor down. */
public final class j {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public j(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable t) {
        try {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
