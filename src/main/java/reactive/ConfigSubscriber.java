package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * io.reactivex.Single under the name the shrunk code uses: it hands every subscriber to the real
 * Single it wraps. success is Single.just; failure and error are Single.error.
 */
public class ConfigSubscriber<T> extends Single<T> {
    public final Single<T> delegate;

    public ConfigSubscriber(Single<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ConfigSubscriber<T> success(T value) {
        return new ConfigSubscriber<>(Single.just(value));
    }

    public static <T> ConfigSubscriber<T> failure(Throwable error) {
        return new ConfigSubscriber<>(Single.<T>error(error));
    }

    public static <T> ConfigSubscriber<T> error(Throwable error) {
        return failure(error);
    }

    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        delegate.subscribe(observer);
    }
}
