// Stand-in for a non-public internal of WorkManager (ExecutionListener) that merged library code here refers to: only the members it calls.
package workrunner;

import workdata.WorkId;

public interface CompletionHandler {
    void onFinished(WorkId id, boolean needsReschedule);
}
