package app.core;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for paths that may not exist yet.
 */
public final class FileChecks {

    private FileChecks() {
    }

    /** The file at path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /** Deletes file or directory with its content; true when nothing is left (also when absent). */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!delete(child)) {
                        return false;
                    }
                }
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * True when file exists as a plain file afterwards: an existing one is kept, a missing one is
     * created together with its parent directories.
     */
    public static boolean createOrExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
