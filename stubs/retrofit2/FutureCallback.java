// Stand-in for Retrofit's private CompletableFutureCallAdapterFactory callbacks (both in one
// class, picked by kind): not reachable from outside the factory. Kind 0 is the BodyCallback (the body,
// or HttpException for a non-2xx response); any other kind is the ResponseCallback (the Response).
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class FutureCallback implements Callback<Object> {

    private final CompletableFuture<Object> future;
    private final int kind;

    public FutureCallback(CompletableFuture<Object> future, int kind) {
        this.future = future;
        this.kind = kind;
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
