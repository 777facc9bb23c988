package app.combine;

import io.reactivex.functions.Function6;

/**
 * io.reactivex.functions.Function6 under the name the shrunk code uses: buildStringArray = apply.
 */
public interface StringsCombiner extends Function6 {

    Object buildStringArray(Object a, Object b, Object c, Object d, Object e, Object f) throws Exception;

    @Override
    default Object apply(Object a, Object b, Object c, Object d, Object e, Object f) throws Exception {
        return buildStringArray(a, b, c, d, e, f);
    }
}
