package sources;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import operators.RequestObservable;

/**
 * Single.create under the name the shrunk code uses: source gets an emitter per subscriber.
 */
public final class CallableSource<T> extends RequestObservable<T> {
    public final int kind;

    public CallableSource(SingleOnSubscribe<T> source, int kind) {
        super(Single.create(source));
        this.kind = kind;
    }
}
