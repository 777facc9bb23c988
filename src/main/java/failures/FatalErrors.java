package failures;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava's Exceptions.throwIfFatal under the name the shrunk code uses.
 */
public final class FatalErrors {

    private FatalErrors() {
    }

    /** Exceptions.throwIfFatal: rethrows VirtualMachineError, ThreadDeath and LinkageError. */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
