// Stand-in for a Google Mobile Ads SDK internal (R8-renamed singleton) (not served by any registry): only the members this app calls.
package common;

/** A shared stateless instance. */
public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
