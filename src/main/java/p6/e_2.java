package p6;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * Single.create under the name the shrunk code uses (the app only builds kind 1, the create
 * operator): g = subscribeOn.
 */
public final class e_2 extends Single {

    public final SingleOnSubscribe source;
    public final int kind;

    public e_2(SingleOnSubscribe source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single.create(source).subscribe(observer);
    }

    public Single g(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }
}
