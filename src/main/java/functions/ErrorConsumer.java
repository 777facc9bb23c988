package functions;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer under the name the shrunk code uses for error handlers.
 */
public interface ErrorConsumer<T> extends Consumer<T> {
}
