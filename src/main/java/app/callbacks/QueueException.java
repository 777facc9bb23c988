/*
 * Checked exception built from either a message text or a wrapped cause.
 */
package app.callbacks;

public final class QueueException extends Exception {

    public QueueException(String message) {
        super(message);
    }

    public QueueException(Throwable cause) {
        super(cause);
    }
}
