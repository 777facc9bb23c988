package functions;

import io.reactivex.functions.Function;

/**
 * io.reactivex.functions.Function under the name the shrunk code uses.
 */
public interface ValueFunction<T, R> extends Function<T, R> {
}
