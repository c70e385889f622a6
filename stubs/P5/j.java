// Stand-in for Cloud Firestore's CustomClassMapper error path (R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

/** Where in a value a conversion is; d is the top. */
public final class j {
    public static final j d = new j("");

    public final String path;

    private j(String path) {
        this.path = path;
    }
}
