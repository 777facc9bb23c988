package app.support;

import java.io.File;

import app.core.LogPaths;

/**
 * Files that go with the logs to customer support: statusFilePath holds the system facts the
 * process started with (AppLogger writes it), zipped with the log files.
 */
public final class SupportPaths {

    public static final String statusFilePath = new File(LogPaths.INSTANCE.logDir, "status.txt").getAbsolutePath();

    private SupportPaths() {
    }
}
