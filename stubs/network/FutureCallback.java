// Stand-in for a non-public internal of Retrofit (CompletableFutureCallAdapterFactory's BodyCallback and ResponseCallback, merged by kind) that merged library code here refers to: only the members it calls.
package network;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes the future with the call's outcome. Kind 0 gives the body of a successful response
 * and fails with HttpException otherwise; kind 1 gives the whole response.
 */
public class FutureCallback implements Callback<Object> {
    private final int kind;
    private final CompletableFuture<Object> future;

    public FutureCallback(int kind, CompletableFuture<Object> future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (kind != 0) {
            future.complete(response);
        } else if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
