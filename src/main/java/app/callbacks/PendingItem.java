package app.callbacks;

/**
 * A task waiting in a TaskQueue; request starts it once it is its turn.
 */
public final class PendingItem {
    public final long id;
    public final Request request;

    public PendingItem(long id, Request request) {
        this.id = id;
        this.request = request;
    }

    public interface Request {
        /** Starts the task; callback must run once the task has ended. */
        void execute(QueueCallback callback);
    }
}
