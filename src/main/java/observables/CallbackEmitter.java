package observables;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import reactive.PendingCallback;

/**
 * io.reactivex.SingleEmitter under the name the shrunk code uses; every call goes to the real
 * emitter, and emit is onSuccess.
 */
public final class CallbackEmitter<T> implements PendingCallback<T> {

    public final SingleEmitter<T> emitter;

    public CallbackEmitter(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** Same as onSuccess. */
    public void emit(T value) {
        emitter.onSuccess(value);
    }

    @Override
    public void onSuccess(T value) {
        emitter.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        emitter.onError(error);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        emitter.setDisposable(disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        emitter.setCancellable(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return emitter.isDisposed();
    }

    @Override
    public boolean tryOnError(Throwable error) {
        return emitter.tryOnError(error);
    }
}
