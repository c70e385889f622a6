// Stand-in for a non-public internal of Retrofit (CompletableFutureCallAdapterFactory.CallCancelCompletableFuture) that merged library code here refers to: only the members it calls.
package network;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** The future a call adapter returns: cancelling it cancels the call. */
public class CallFuture extends CompletableFuture<Object> {
    private final Call<?> call;

    public CallFuture(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
