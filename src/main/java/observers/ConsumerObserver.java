package observers;

import io.reactivex.functions.Consumer;

/**
 * RxJava's ConsumerSingleObserver under a second name the shrunk code uses (see ConfigObserver).
 */
public class ConsumerObserver<T> extends ConfigObserver<T> {

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
