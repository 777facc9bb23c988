package operators;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Single.flatMap under the name the shrunk code uses: mapper turns the source's value into the
 * Single whose result is emitted.
 */
public final class TransformSource<T, R> extends RequestObservable<R> {
    public final int kind;

    public TransformSource(Single<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, int kind) {
        super(source.flatMap(mapper));
        this.kind = kind;
    }
}
