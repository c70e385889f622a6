// Stand-in for the R8 helper for Firebase App Check's TokenType ordinal (not served by any registry): only the members this app calls.
package enums;

public final class OrdinalHelper {
    /** Type numbers start at 1; ordinals at 0. */
    public static int ordinal(int type) {
        return type - 1;
    }
}
