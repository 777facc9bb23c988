package app.core;

import java.io.File;

import core.AppContext;

/**
 * Where the app's log files are written: &lt;files&gt;/log, one file per hour named
 * log_&lt;yyyyMMdd&gt;_&lt;HH&gt;_&lt;pid&gt;_app.log.
 */
public final class LogPaths {

    public static final LogPaths INSTANCE = new LogPaths();

    public final String logDir;

    private LogPaths() {
        logDir = new File(AppContext.getContext().getFilesDir(), "log").getAbsolutePath();
    }
}
