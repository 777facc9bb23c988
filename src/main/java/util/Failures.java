package util;

/**
 * The "subscribeActual failed" wrap of RxJava's subscribe under the name the shrunk code uses
 * (same as CommonUtils.wrap).
 */
public final class Failures {

    private Failures() {
    }

    public static NullPointerException wrap(Throwable cause, String message, Throwable reported) {
        return CommonUtils.wrap(cause, message, reported);
    }
}
