package functions;

import io.reactivex.functions.Consumer;

/**
 * io.reactivex.functions.Consumer under the name the shrunk code uses.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
