package operators;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import reactive.ConfigSubscriber;

/**
 * Single.onErrorResumeNext under the name the shrunk code uses: on an error, fallback gives the
 * Single to continue with. The third constructor argument carries nothing.
 */
public final class ErrorFallback extends ConfigSubscriber<Object> {

    @SuppressWarnings("unchecked")
    public ErrorFallback(Single source, Function fallback, Object unused) {
        super(source.onErrorResumeNext((Function<Throwable, SingleSource<Object>>) fallback));
    }
}
