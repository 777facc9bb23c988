package core;

import java.io.File;

public final class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    /**
     * The file a crash touches, so that the restarted process can tell it follows a crash.
     */
    public static String getCrashMarkerPath() {
        return new File(AppContext.getContext().getFilesDir(), "crash_marker").getPath();
    }
}
