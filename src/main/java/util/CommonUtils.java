package util;

/**
 * What RxJava's subscribe throws when an observer fails while subscribing: a NullPointerException
 * with the cause attached.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static NullPointerException wrapFailure(Throwable cause, String message, Throwable reported) {
        // As in Single.subscribe, a fatal error (VirtualMachineError, ThreadDeath, LinkageError)
        // is rethrown as it is.
        io.reactivex.exceptions.Exceptions.throwIfFatal(cause);
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }

    /** The field's text without leading and trailing spaces ("" when empty). */
    public static String getText(android.widget.EditText editText) {
        android.text.Editable text = editText.getText();
        return text == null ? "" : text.toString().trim();
    }

    /** Whether the field holds nothing but spaces. */
    public static boolean isEmpty(android.widget.EditText editText) {
        return getText(editText).isEmpty();
    }
}
