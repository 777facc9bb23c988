package model;

/**
 * A slot a queued task fills in: the queue item's id (a Long) or the callback that lets the
 * queue go on (a Runnable).
 */
public class ExpiredEvent {
    public final int kind;
    public volatile Object id;

    public ExpiredEvent(int kind) {
        this.kind = kind;
    }
}
