// Stand-in for iZooto's static entry point (com.izooto.iZooto, R8-renamed) (iZooto; not served by any registry): only the members this app calls.
package k7;

import android.content.Context;

/** a is the application context iZooto was started with; p hands a clicked notification's payload on. */
public final class r_2 {
    public static Context a;
    /** The payload of the last notification opened through p. */
    public static String lastOpenedPayload;

    private r_2() {
    }

    /** Records the clicked notification's payload (notificationClickHandler). */
    public static void p(String payload) {
        lastOpenedPayload = payload;
    }
}
