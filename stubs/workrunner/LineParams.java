// Stand-in for a non-public internal of WorkManager (the worker wrapper whose future is watched) that merged library code here refers to: only the members it calls.
package workrunner;

import futures.ResultFuture;

public final class LineParams {
    public final ResultFuture future = new ResultFuture();
}
