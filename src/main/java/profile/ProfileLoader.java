package profile;

import io.reactivex.disposables.Disposable;

/**
 * Holds its request in flight in pendingTask (cleared when the request ends).
 */
public final class ProfileLoader {
    public Disposable pendingTask;
}
