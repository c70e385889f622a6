// Stand-in for a non-public internal of OkHttp (okhttp3.internal.platform.Platform) that merged library code here refers to: only the members it calls.
package rb;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The platform's logger; a_3 is the companion the merged code touches first. */
public class n_2 {
    public static final n_2 a_3 = new n_2();
    private static final Logger LOGGER = Logger.getLogger("okhttp3.OkHttpClient");

    /** Logs message at level (4 info, 5 warning) with an optional cause. */
    public static void i(int level, String message, Throwable t) {
        LOGGER.log(level == 5 ? Level.WARNING : Level.INFO, message, t);
    }
}
