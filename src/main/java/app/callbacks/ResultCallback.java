package app.callbacks;

/**
 * Gets the outcome of a ResultSource load.
 */
public interface ResultCallback {

    void onResult(Object result);

    void onError(Throwable error);
}
