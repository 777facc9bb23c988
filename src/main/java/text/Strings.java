package text;

/**
 * String building shared by several call sites.
 */
public final class Strings {

    private Strings() {
    }

    /** prefix followed by value; for 5 and "at " gives "at 5". */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
