// Stand-in for a non-public internal of Retrofit (CompletableFutureCallAdapterFactory.CallCancelCompletableFuture) that merged library code here refers to: only the members it calls.
package rest;

import network.CallFuture;

import retrofit2.Call;

/** The future a call adapter returns: cancelling it cancels the call (network.CallFuture under this name). */
public class CancellableFuture extends CallFuture {

    public CancellableFuture(Call<?> call) {
        super(call);
    }
}
