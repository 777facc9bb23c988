package reactive;

import io.reactivex.Single;

import operators.RequestObservable;

/**
 * io.reactivex.Single under the name the shrunk code uses (a RequestObservable over the real
 * Single it wraps). success is Single.just; failure and error are Single.error.
 */
public class ConfigSubscriber<T> extends RequestObservable<T> {

    public ConfigSubscriber(Single<T> delegate) {
        super(delegate);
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
}
