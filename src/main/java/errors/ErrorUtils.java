package errors;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava's Exceptions helpers as the shrunk code calls them.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    /** Exceptions.throwIfFatal. */
    public static void rethrowIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    /** Exceptions.throwIfFatal. */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    /** The "subscribeActual failed" NullPointerException of RxJava's subscribe (util.CommonUtils.wrap). */
    public static NullPointerException wrap(Throwable cause, String message, Throwable reported) {
        return util.CommonUtils.wrap(cause, message, reported);
    }
}
