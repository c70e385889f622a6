// Stand-in for an iZooto push SDK internal (com.izooto:android-sdk, not served by any registry; its token-generation handler) under the name this app's merged code uses: only the members this app calls.
package token;

/** Told the push token once it is generated, or why it could not be. */
public interface TokenListener {
    void complete(String token);

    void failure(String error);
}
