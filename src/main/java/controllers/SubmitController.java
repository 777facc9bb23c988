package controllers;

import io.reactivex.disposables.Disposable;

/**
 * Runs one request for a button: pendingTask is the request in flight, view the button, which is
 * reset and enabled again when the request ends.
 */
public final class SubmitController {
    public Disposable pendingTask;
    public ResettableView view;
}
