// Stand-in for Firebase Storage's ActivityLifecycleListener (not served by any registry): only the members this app calls.
package cookies;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCookieRegistry {
    public static final ActivityCookieRegistry INSTANCE = new ActivityCookieRegistry();
    private final List<Object> cookies = new ArrayList<>();

    public synchronized void add(Object cookie) {
        cookies.add(cookie);
    }

    public synchronized void remove(Object cookie) {
        cookies.remove(cookie);
    }
}
