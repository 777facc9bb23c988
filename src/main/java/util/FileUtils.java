/*
 * Joins two path parts with the platform separator; when one part is null or empty, the other is
 * returned as it is.
 */
package util;

import java.io.File;

/**
 * Path helpers.
 */
public final class FileUtils {

    public static final char separator = File.separatorChar;

    private FileUtils() {
    }

    /** parent and child joined by one separator. */
    public static String join(String parent, String child) {
        if (parent == null || parent.isEmpty()) {
            return child;
        }
        if (child == null || child.isEmpty()) {
            return parent;
        }
        // File drops a trailing separator on parent: "a/" and "b" give "a/b".
        return new File(parent, child).getPath();
    }
}
