package app.compare;

import java.util.Comparator;

import app.logfile.LogFileEntry;

/**
 * Orders log files; kind 1 puts the newest first (by day, then hour, then part).
 */
public final class EntryComparator implements Comparator<LogFileEntry> {

    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LogFileEntry a, LogFileEntry b) {
        if (a.day != b.day) {
            return Integer.compare(b.day, a.day);
        }
        if (a.hour != b.hour) {
            return Integer.compare(b.hour, a.hour);
        }
        return Integer.compare(b.part, a.part);
    }
}
