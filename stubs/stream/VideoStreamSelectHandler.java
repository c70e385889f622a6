// Stand-in for a non-public internal of play-services-tasks (the owner of a TaskCompletionSource that a timeout completes) that merged library code here refers to: only the members it calls.
package stream;

import com.google.android.gms.tasks.TaskCompletionSource;

public class VideoStreamSelectHandler {
    public final TaskCompletionSource<Object> task = new TaskCompletionSource<>();
}
