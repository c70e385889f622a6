// Stand-in for an internal of Google UMP (com.google.android.ump:user-messaging-platform, not served by any registry): only the members this app calls.
package app.consent;

/** The web page host of the consent form: its session and whether the page has loaded. */
public final class ConsentWebHost {
    public final ConsentSession session;
    public boolean loaded;

    public ConsentWebHost(ConsentSession session) {
        this.session = session;
    }
}
