// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.Settings) that merged library code here refers to: only the members it calls.
package ob;

/** HTTP/2 settings: a value per setting id, with a bit set for each id that has one. */
public final class C_2 {
    private static final int INITIAL_WINDOW_SIZE = 7;
    private static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    private int set;
    private final int[] values = new int[10];

    /** The initial flow-control window size. */
    public int a() {
        return (set & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }

    /** Copies in every setting that other has, overriding the ones already here. */
    public void b(C_2 other) {
        for (int id = 0; id < values.length; id++) {
            if ((other.set & (1 << id)) != 0) {
                set |= 1 << id;
                values[id] = other.values[id];
            }
        }
    }
}
