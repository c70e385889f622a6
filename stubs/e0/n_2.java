// Stand-in for a non-public internal of emoji2 (FontRequestEmojiCompatConfig.FontRequestMetadataLoader, R8-renamed) that merged library code here refers to: only the members it calls.
package e0;

import java.util.concurrent.Executor;

/** The font metadata loader: I is its lock, K the executor it loads on. The font fetch itself is the
 * library's own (not reachable here), so a load reports that the font could not be fetched. */
public final class n_2 implements g_2 {
    public final Object I = new Object();
    public Executor K;

    @Override
    public void a(final j callback) {
        Executor executor;
        synchronized (I) {
            executor = K;
        }
        Runnable load = () -> callback.onFailed(new RuntimeException("fetchFonts failed (font provider not reachable)"));
        if (executor != null) {
            executor.execute(load);
        } else {
            load.run();
        }
    }
}
