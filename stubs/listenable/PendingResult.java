// Stand-in for a non-public internal of WorkManager (the delegate worker's ListenableFuture) that merged library code here refers to: only the members it calls.
package listenable;

import futures.BaseFuture;

public final class PendingResult extends BaseFuture {
}
