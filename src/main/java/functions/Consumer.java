package functions;

/**
 * io.reactivex.functions.Consumer under the name the shrunk code uses.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
