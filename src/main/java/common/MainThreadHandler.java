/*
 * One shared Handler on the main looper; UiThread.run posts to it.
 */
package common;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }
}
