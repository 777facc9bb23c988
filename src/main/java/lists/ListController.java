package lists;

import io.reactivex.disposables.Disposable;

/**
 * A holder of one request in flight, pendingTask (cleared when the request ends).
 */
public final class ListController {
    public Disposable pendingTask;
}
