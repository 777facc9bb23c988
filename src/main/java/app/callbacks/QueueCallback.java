package app.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Run when the running task of a TaskQueue has ended: the queue, on the main thread, starts the
 * next one. Runs once however often it is called.
 */
public final class QueueCallback implements Runnable {
    public final TaskQueue owner;
    public final int kind;
    private final AtomicBoolean done = new AtomicBoolean();

    public QueueCallback(TaskQueue owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (done.compareAndSet(false, true)) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.realtime = false;
                owner.sendNext();
            });
        }
    }
}
