/*
 * Declares leveled logging by tag; only the error level takes a throwable.
 */
package services;

public interface LoggerProvider {

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message, Throwable throwable);
}
