package app.core;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks files in the log directory; kind 0 accepts the app's log files (plain files ending in
 * ".log").
 */
public final class LogFileFilter implements FileFilter {

    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".log");
    }
}
