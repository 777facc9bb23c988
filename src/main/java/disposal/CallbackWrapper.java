/*
 * Acts as the success or error consumer of a bridged call: it unregisters its holder, then
 * forwards the value to the Single emitter.
 */
package disposal;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/**
 * Passes a result (kind 0) or an error (kind 1) on to emitter and releases holder.
 */
public final class CallbackWrapper implements Consumer {
    public final DisposableHolder holder;
    public final SingleEmitter emitter;
    public final int kind;

    public CallbackWrapper(DisposableHolder holder, SingleEmitter emitter, int kind) {
        this.holder = holder;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The lock is taken as DisposableHolder requires, and removal comes before emitting, so
        // the holder is released whatever the downstream does.
        synchronized (DisposableHolder.list) {
            DisposableHolder.list.remove(holder);
        }
        if (kind == 0) {
            emitter.onSuccess(value);
        } else {
            // Any kind other than 0 is treated as an error, so the value must be a Throwable.
            emitter.onError((Throwable) value);
        }
    }
}
