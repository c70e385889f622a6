// Stand-in for Firebase Remote Config's personalization logger (Personalization, R8-renamed) (firebase-config; not served by any registry): only the members this app calls.
package n6;

import java.util.HashMap;

/** Logs which personalization choice each arm got; a holds the analytics provider and the last choices. */
public final class h_2 {
    /** H: the analytics connector provider (S5.b_2); y: the last logged choice id by arm key. */
    public static final class State {
        public final Object H;
        public final Object y = new HashMap<String, String>();

        public State(Object analyticsProvider) {
            this.H = analyticsProvider;
        }
    }

    public final State a;

    public h_2(Object analyticsProvider) {
        this.a = new State(analyticsProvider);
    }
}
