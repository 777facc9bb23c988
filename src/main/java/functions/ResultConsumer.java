package functions;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer under the name the shrunk code uses.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
