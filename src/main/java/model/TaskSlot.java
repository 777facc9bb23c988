package model;

/**
 * A slot a queued task fills in: the queue item's id (a Long) or the callback that lets the
 * queue go on (a Runnable).
 */
public class TaskSlot {
    public final int kind;
    public volatile Object value;

    public TaskSlot(int kind) {
        this.kind = kind;
    }
}
