package app.services;

/**
 * Sends handled failures to crash reporting.
 */
public interface ErrorReporter {

    void report(Throwable throwable);
}
