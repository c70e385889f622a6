// Stand-in for Firebase Crashlytics' report sending (CrashlyticsController / SessionReportingCoordinator, not served by any registry): only the members this app calls.
// Kept under the name the caller (app/analytics/ActionAdapter) imports.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Keeps the crash reports written so far and sends them. */
public class ReportManager {
    /** Runs the sending work off the crashing thread. */
    public static class Workers {
        public final Executor executor;

        public Workers(Executor executor) {
            this.executor = executor;
        }
    }

    /** Sends reports; a sent report leaves the queue. */
    public static class Uploader {
        public final List<String> queue = new ArrayList<>();
        public final List<String> sent = new ArrayList<>();

        /** Sends every queued report (only those of sessionId when it is not null); the task gives how many went. */
        public Task<Integer> send(Executor executor, String sessionId) {
            return Tasks.call(executor, () -> {
                int count = 0;
                synchronized (queue) {
                    for (int i = queue.size() - 1; i >= 0; i--) {
                        String report = queue.get(i);
                        if (sessionId == null || report.startsWith(sessionId)) {
                            sent.add(queue.remove(i));
                            count++;
                        }
                    }
                }
                return count;
            });
        }
    }

    public final Workers workers;
    public final Uploader uploader = new Uploader();
    /** Reports recorded before the crash and not yet handed to the uploader. */
    public final List<String> pendingReports = new ArrayList<>();

    public ReportManager() {
        this(Executors.newSingleThreadExecutor());
    }

    public ReportManager(Executor executor) {
        this.workers = new Workers(executor);
    }

    /** Hands the pending reports to the uploader's queue. */
    public static Task<Void> sendPendingReports(ReportManager manager) {
        synchronized (manager.uploader.queue) {
            manager.uploader.queue.addAll(manager.pendingReports);
            manager.pendingReports.clear();
        }
        return Tasks.forResult(null);
    }
}
