// Stand-in for a non-public internal of WorkManager (WorkGenerationalId; work-runtime is not on the class path) that merged library code here refers to: only the members it calls.
package workdata;

public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
