package errors;

/**
 * Fails a branch that must not be reached.
 */
public final class Unreachable {

    private Unreachable() {
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
