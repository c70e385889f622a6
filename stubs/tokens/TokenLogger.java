// Stand-in for Firebase App Check's logger (not served by any registry): only the members this app calls.
package tokens;

public final class TokenLogger {
    public static final TokenLogger LOGGER = new TokenLogger("FirebaseAppCheck");
    public final String tag;

    public TokenLogger(String tag) {
        this.tag = tag;
    }
}
