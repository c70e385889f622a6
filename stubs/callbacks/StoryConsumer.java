// Stand-in for a non-public internal of Retrofit (CompletableFutureCallAdapterFactory's ResponseCallback, merged by kind) that merged library code here refers to: only the members it calls.
package callbacks;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Completes the future with the whole response, or with the failure. */
public class StoryConsumer implements Callback<Object> {
    public final int kind;
    private final CompletableFuture<Object> future;

    public StoryConsumer(int kind, CompletableFuture<Object> future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        future.complete(response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
