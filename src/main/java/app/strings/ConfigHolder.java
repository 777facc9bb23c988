package app.strings;

/**
 * String helpers under the name the shrunk code uses.
 */
public final class ConfigHolder {

    private ConfigHolder() {
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
