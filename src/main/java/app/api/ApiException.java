package app.api;

/**
 * A failure the user already saw or caused (e.g. a refused permission), so error toasts skip it.
 */
public class ApiException extends Exception {

    public final int code;

    public ApiException(int code) {
        super("ApiException " + code);
        this.code = code;
    }
}
