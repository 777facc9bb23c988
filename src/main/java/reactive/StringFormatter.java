package reactive;

import java.util.Locale;

public abstract class StringFormatter {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static String g(String format, Object... args) {
        return format(format, args);
    }
}
