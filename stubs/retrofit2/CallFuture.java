// Stand-in for Retrofit's private CompletableFutureCallAdapterFactory.CallCancelCompletableFuture:
// not reachable from outside the factory. Cancelling the future with interruption cancels the call.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class CallFuture extends CompletableFuture<Object> {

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
