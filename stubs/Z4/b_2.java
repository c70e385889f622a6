// Stand-in for Firebase's AnalyticsConnector (com.google.firebase.analytics.connector.AnalyticsConnector, R8-renamed) (firebase-analytics; not served by any registry): only the members this app calls.
package Z4;

/** Logs events to analytics on behalf of other Firebase SDKs. */
public interface b_2 {
}
