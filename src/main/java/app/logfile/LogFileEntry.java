package app.logfile;

import java.io.File;

/**
 * A log file with the three numbers of its name (log_&lt;day&gt;_&lt;hour&gt;_&lt;part&gt;_app.log).
 */
public final class LogFileEntry {

    public final File file;
    public final int day;
    public final int hour;
    public final int part;

    public LogFileEntry(File file, int day, int hour, int part) {
        this.file = file;
        this.day = day;
        this.hour = hour;
        this.part = part;
    }
}
