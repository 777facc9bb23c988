package j6;

import io.reactivex.functions.BiFunction;

/**
 * io.reactivex.functions.BiFunction under the name the shrunk code uses: b = apply.
 */
public interface b_2 extends BiFunction {

    Object b(Object first, Object second) throws Exception;

    @Override
    default Object apply(Object first, Object second) throws Exception {
        return b(first, second);
    }
}
