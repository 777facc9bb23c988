/*
 * Sends each message at one of four levels to the Android log, then appends it to a file for the
 * current hour and process. File writes wait until AppContext has a context and are serialized on
 * FILE_LOCK, so lines from different threads don't interleave. A process's first successful file
 * write also deletes .log files older than a week and writes getSystemInfo to the status file,
 * which the log export sends with the logs.
 */
package platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.LogPaths;
import app.support.SupportPaths;
import core.AppContext;
import services.LoggerProvider;

/**
 * The app's logger: writes to the Android log and, once the app context is set, appends the same
 * lines to the hour's file in LogPaths.logDir (log_&lt;yyyyMMdd&gt;_&lt;HH&gt;_&lt;pid&gt;_app.log), which the
 * log export zips.
 */
public class AppLogger implements LoggerProvider {

    /** Numbers the log exports of this process. */
    public static final AtomicInteger sequence = new AtomicInteger();

    /**
     * Guards the file append and the one-time cleanup; statusWritten is only read and set while
     * holding it.
     */
    private static final Object FILE_LOCK = new Object();
    /**
     * Set by the first write that finds or makes the log directory and never reset, so cleanup and
     * the status file happen once per process.
     */
    private static boolean statusWritten;

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
        writeToFile("D", tag, message, null);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
        writeToFile("I", tag, message, null);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
        writeToFile("W", tag, message, null);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        writeToFile("E", tag, message, throwable);
    }

    /** An error without a throwable. */
    public void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * The device and app facts that go with exported logs, one "name: value" per line.
     */
    public static String getSystemInfo() {
        StringBuilder info = new StringBuilder();
        Context context = AppContext.getContext();
        // Without a context only the device lines are listed, since the package lines need the
        // package manager.
        if (context != null) {
            info.append("package: ").append(context.getPackageName()).append('\n');
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.append("versionName: ").append(packageInfo.versionName).append('\n');
                info.append("versionCode: ").append(PackageInfoCompat.getLongVersionCode(packageInfo)).append('\n');
            } catch (PackageManager.NameNotFoundException ignored) {
                // Without package info only the device facts are given.
            }
        }
        info.append("android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        info.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        info.append("abis: ").append(Arrays.toString(Build.SUPPORTED_ABIS)).append('\n');
        info.append("locale: ").append(AppContext.getLocale()).append('\n');
        info.append("timezone: ").append(TimeZone.getDefault().getID()).append('\n');
        // Default zone with its offset (Z), for example +0800, since the log lines themselves
        // carry no zone.
        info.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US).format(new Date())).append('\n');
        return info.toString();
    }

    private static void writeToFile(String level, String tag, String message, Throwable throwable) {
        // Before the app context exists a message reaches only the Android log.
        if (AppContext.getContext() == null) {
            return;
        }
        Date now = new Date();
        // Uses the default time zone; hour 14 and pid 1234 give log_<yyyyMMdd>_14_1234_app.log, so
        // each hour and each process gets a new file.
        String name = "log_" + new SimpleDateFormat("yyyyMMdd_HH", Locale.US).format(now) + "_" + Process.myPid() + "_app.log";
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        synchronized (FILE_LOCK) {
            File dir = new File(LogPaths.INSTANCE.logDir);
            // If the directory can't be made the line is dropped and statusWritten stays false, so
            // the next write tries again.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            if (!statusWritten) {
                // The first write of a process records the system facts it started with; the log
                // export sends them along with the logs. Logs older than a week are dropped then.
                statusWritten = true;
                File[] old = dir.listFiles(file -> file.getName().endsWith(".log")
                        && file.lastModified() < now.getTime() - 7L * 24 * 60 * 60 * 1000);
                if (old != null) {
                    for (File file : old) {
                        file.delete();
                    }
                }
                // Opened with append false, so the file holds only the facts of the process that
                // last wrote it.
                try (Writer writer = new FileWriter(SupportPaths.statusFilePath, false)) {
                    writer.write(getSystemInfo());
                } catch (IOException e) {
                    Log.w("AppLogger", "Cannot write status file", e);
                }
            }
            // Opened in append mode for each line, so no file stays open between writes.
            try (Writer writer = new FileWriter(new File(dir, name), true)) {
                writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
                if (throwable != null) {
                    throwable.printStackTrace(new PrintWriter(writer));
                }
            } catch (IOException e) {
                Log.w("AppLogger", "Cannot write log file", e);
            }
        }
    }
}
