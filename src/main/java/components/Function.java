package components;

/**
 * io.reactivex.functions.Function under the name the shrunk code uses.
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
