// Stand-in for the Firebase SDKs' settings object (Crashlytics Settings / measurement config, not served by any registry): only the members this app calls.
// Kept under the name the callers (app/analytics/ActionAdapter, ServiceProvider) import.
package settings;

/** Settings fetched for the app; the callers only pass it on or check it for null. */
public class AppSettings {
}
