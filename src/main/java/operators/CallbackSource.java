package operators;

import io.reactivex.Single;
import io.reactivex.functions.Action;

/**
 * Single.doFinally under the name the shrunk code uses: action runs once after success, error or
 * dispose. Kinds 0 and 1 both stand for doFinally.
 */
public final class CallbackSource<T> extends RequestObservable<T> {
    public final int kind;

    public CallbackSource(int kind, Single<T> source, Action action) {
        super(source.doFinally(action));
        this.kind = kind;
    }
}
