/*
 * Adapts a ResultCallback to an RxJava Consumer, so one callback can serve as both the success
 * handler and the error handler.
 */
package loader;

import app.callbacks.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Kind 0 passes a result to the callback, kind 1 an error.
 */
public final class ResultHandler implements Consumer {
    public final ResultCallback callback;
    public final int kind;

    public ResultHandler(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            callback.onResult(value);
        } else {
            // Any kind other than 0 takes this error path.
            callback.onError((Throwable) value);
        }
    }
}
