package defaults;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * RxJava's Functions.emptyConsumer() under the name the shrunk code uses.
 */
public final class ConsumerDefaults {

    /** The consumer that ignores its value (Functions.emptyConsumer()). */
    public static final Consumer<Object> emptyConsumer = Functions.emptyConsumer();

    private ConsumerDefaults() {
    }
}
