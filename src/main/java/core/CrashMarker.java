package core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The crash marker file in the app's files folder.
 */
public final class CrashMarker {

    private CrashMarker() {
    }

    /**
     * The file a crash touches, so that the restarted process can tell it follows a crash.
     */
    public static String getCrashMarkerPath() {
        return new File(AppContext.getContext().getFilesDir(), "crash_marker").getPath();
    }

    /**
     * Touches the crash marker before a crash ends the process, then lets the crash go on.
     */
    public static void markCrashes(Context context) {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        File marker = new File(context.getFilesDir(), "crash_marker");
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                if (!marker.createNewFile()) {
                    marker.setLastModified(System.currentTimeMillis());
                }
            } catch (IOException ignored) {
                // The crash goes on unmarked.
            }
            if (next != null) {
                next.uncaughtException(thread, error);
            }
        });
    }
}
