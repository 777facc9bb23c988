package u6;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers under the name the shrunk code uses: c = io().
 */
public final class f_2 {

    public static final Scheduler c = Schedulers.io();

    private f_2() {
    }
}
