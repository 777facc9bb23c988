/*
 * Runs callables through a list of pending items and reports how an upload ended. submit wraps a
 * callable in a Single: an EnqueueTask, built from this queue and two TaskSlot holders, is
 * subscribed on the main thread, and its value is flat-mapped through a CallbackDispatcher. The
 * result is observed on the main thread, and two doFinally actions run when the Single ends or is
 * disposed: one holds the receipt slot, the other this queue and the token. sendNext starts at
 * most one pending item at a time, guarded by realtime; a times the report from startTime.
 */
package app.callbacks;

import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.as;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import model.TaskSlot;

public final class TaskQueue implements ah {
    /**
     * Holds PendingItem objects; sendNext takes them from the head.
     */
    public final List queue;
    public long startTime;
    public boolean realtime;

    public TaskQueue() {
        queue = new LinkedList();
        startTime = 1L;
    }

    @Override
    public void a(boolean success, String message) {
        // Milliseconds since startTime; with the default startTime of 1 this is almost the current
        // epoch time rather than a duration.
        long costTime = System.currentTimeMillis() - startTime;
        // realtime, set by sendNext or by the constructor, picks the label.
        String type = realtime ? "realtime" : "cache";
        recordUpload(queue, success, costTime, type, message);
        as.a(success, queue);
    }

    public Single<Object> submit(Callable callable) {
        TaskSlot token = new TaskSlot(0);
        TaskSlot receipt = new TaskSlot(0);
        // Both slots start at 0 and are shared between the enqueue step and the two doFinally
        // actions below.
        Single fetchObservable = Single.create(new EnqueueTask(this, token, receipt, 0))
                .subscribeOn(AndroidSchedulers.mainThread());

        CallbackDispatcher fetchFunction = new CallbackDispatcher(callable, 0);
        Single handleObservable = fetchObservable.flatMap(fetchFunction)
                .observeOn(AndroidSchedulers.mainThread());

        ActionRunner receiptConsumer = new ActionRunner(receipt, 0);
        Single readObservable = handleObservable.doFinally(receiptConsumer);

        // Attached last, so it wraps the whole chain, including the receipt action.
        ExpiredItemRemover removeAction = new ExpiredItemRemover(this, token);
        return readObservable.doFinally(removeAction);
    }

    /**
     * 下一个任务出队
     */
    public void sendNext() {
        // The busy flag makes this a no-op while an item is running, and the empty check prevents
        // remove(0) from throwing.
        if (!realtime && !queue.isEmpty()) {
            // Taking index 0 runs items in insertion order; the cast needs the list to hold only
            // PendingItem objects.
            PendingItem item = (PendingItem) queue.remove(0);
            // Set before execute, so any sendNext call made during or after the request sees the
            // queue as busy and returns.
            realtime = true;
            item.request.execute(new QueueCallback(this, 0));
        }
    }

    /**
     * Builds a queue with a given start time, list and busy flag; the list is used as given.
     */
    public TaskQueue(long startTime, List queue, boolean realtime) {
        this.startTime = startTime;
        this.queue = queue;
        this.realtime = realtime;
    }

    // Bugly's upload recorder is a synthetic package-private member, which Java source cannot call
    // even from Bugly's package; it is reached by reflection.
    private static void recordUpload(List list, boolean success, long costTime, String type, String message) {
        try {
            java.lang.reflect.Method method = as.class.getDeclaredMethod("a", List.class, boolean.class, long.class, String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, list, success, costTime, type, message);
        } catch (ReflectiveOperationException ignored) {
            // Without the recorder only Bugly's upload statistics are missing.
        }
    }
}
