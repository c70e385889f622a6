// Stand-in for an R8-synthesized helper (enum values turned into ints) that merged library code here refers to: only the members it calls.
package compare;

public final class StringJoiner {
    private StringJoiner() {
    }

    /** Whether an unboxed enum value is the one with this ordinal-based code. */
    public static boolean matches(int value, int code) {
        return value == code;
    }
}
