package app.strings;

import androidx.recyclerview.widget.e_2;

/**
 * String helpers under the name the shrunk code uses.
 */
public final class ConfigHolder {

    private ConfigHolder() {
    }

    /** first followed by second (e_2.s). */
    public static String concat(String first, String second) {
        return e_2.s(first, second);
    }
}
