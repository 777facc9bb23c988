/*
 * Runs as an RxJava Action that removes from the owner's queue the first pending item whose id
 * equals the Long in the slot's value. A null value or no match leaves the queue unchanged.
 */
package app.callbacks;

import io.reactivex.functions.Action;

import model.TaskSlot;

import java.util.LinkedList;

public final class ExpiredItemRemover implements Action {
    public final TaskQueue owner;
    public final TaskSlot event;

    public ExpiredItemRemover(TaskQueue owner, TaskSlot event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = this.owner;

        Long eventIdObj = (Long) event.value;
        if (eventIdObj == null) return;

        long eventId = eventIdObj;
        LinkedList<PendingItem> pending = (LinkedList<PendingItem>) taskQueue.queue;

        for (PendingItem item : pending) {
            if (item.id == eventId) {
                // Returning right after the removal stops the for-each loop from advancing over
                // the changed list.
                pending.remove(item);
                return;
            }
        }
    }
}
