package app.core;

import java.io.File;

/**
 * Joins file-system paths.
 */
public final class PathUtils {

    public static final char SEPARATOR = File.separatorChar;

    private PathUtils() {
    }

    /** dir and name joined by one separator; an empty dir gives name alone. */
    public static String join(String dir, String name) {
        if (dir == null || dir.isEmpty()) {
            return name;
        }
        return dir.charAt(dir.length() - 1) == SEPARATOR ? dir + name : dir + SEPARATOR + name;
    }
}
