package g6;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * AndroidSchedulers under the name the shrunk code uses: a = mainThread.
 */
public final class b_2 {

    private b_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
