package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * io.reactivex.Single under the name the shrunk code uses. The operator aliases extend it: each
 * builds the real RxJava operator once and hands every subscriber to it.
 */
public abstract class RequestObservable<T> extends Single<T> {
    public final Single<T> delegate;

    protected RequestObservable(Single<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        delegate.subscribe(observer);
    }
}
