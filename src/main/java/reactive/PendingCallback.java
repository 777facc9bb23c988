package reactive;

import io.reactivex.SingleEmitter;

/**
 * io.reactivex.SingleEmitter under the name the shrunk code uses for a waiting subscriber.
 */
public interface PendingCallback<T> extends SingleEmitter<T> {
}
