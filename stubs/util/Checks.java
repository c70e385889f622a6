// Stand-in for an unidentified library internal that the R8-merged app/rpc/MultiHolder refers to, under the name it imports: only the members it calls.
package util;

import java.util.Arrays;

/** Argument checks and array copies used by the mesh holder kinds of MultiHolder. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static float[] copyOf(float[] values) {
        return Arrays.copyOf(values, values.length);
    }
}
