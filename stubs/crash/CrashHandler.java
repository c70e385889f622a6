// Stand-in for Firebase Crashlytics' CrashlyticsController (not served by any registry): only the members this app calls.
// Kept under the name the caller (app/analytics/ActionAdapter) imports.
package crash;

/** Handles a crash: holds the manager that sends the stored crash reports. */
public class CrashHandler {
    public final ReportManager reportManager;

    public CrashHandler(ReportManager reportManager) {
        this.reportManager = reportManager;
    }
}
