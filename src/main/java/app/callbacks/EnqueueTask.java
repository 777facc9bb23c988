package app.callbacks;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import model.TaskSlot;

/**
 * Puts a task in its TaskQueue (on the main thread) and succeeds when the queue starts it. token
 * gets the queue item's id, receipt the callback that lets the queue go on.
 */
public final class EnqueueTask implements SingleOnSubscribe, PendingItem.Request {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final TaskQueue owner;
    public final TaskSlot token;
    public final TaskSlot receipt;
    public final int kind;
    private SingleEmitter emitter;

    public EnqueueTask(TaskQueue owner, TaskSlot token, TaskSlot receipt, int kind) {
        this.owner = owner;
        this.token = token;
        this.receipt = receipt;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        this.emitter = emitter;
        long id = NEXT_ID.getAndIncrement();
        token.value = id;
        owner.queue.add(new PendingItem(id, this));
        owner.sendNext();
    }

    @Override
    public void execute(QueueCallback callback) {
        receipt.value = callback;
        if (emitter.isDisposed()) {
            callback.run();
            return;
        }
        emitter.onSuccess(Boolean.TRUE);
    }
}
