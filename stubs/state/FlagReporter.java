// Stand-in for Firebase Crashlytics' data-collection flag setter (not served by any registry): only the members this app calls.
package state;

public interface FlagReporter {
    void update(Boolean enabled, String source);
}
