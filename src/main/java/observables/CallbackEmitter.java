package observables;

import io.reactivex.SingleEmitter;

import operators.ImageEmitter;
import reactive.PendingCallback;

/**
 * io.reactivex.SingleEmitter under the name the shrunk code uses; every call goes to the real
 * emitter (as ImageEmitter), and emit is onSuccess.
 */
public final class CallbackEmitter<T> extends ImageEmitter<T> implements PendingCallback<T> {

    public CallbackEmitter(SingleEmitter<T> emitter) {
        super(emitter);
    }

    /** Same as onSuccess. */
    public void emit(T value) {
        emitter.onSuccess(value);
    }
}
