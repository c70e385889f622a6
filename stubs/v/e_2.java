// Stand-in for an R8-synthesized helper of merged library code (enum unboxing: compares two unboxed enum values): only the members it calls.
package v;

/** Helpers for enums that R8 replaced by ints (1 + ordinal; 0 stands for null). */
public final class e_2 {
    private e_2() {
    }

    /** Whether the unboxed enum value equals other; a null (0) value throws like a null enum would. */
    public static boolean a(int value, int other) {
        if (value == 0) {
            throw null;
        }
        return value == other;
    }
}
