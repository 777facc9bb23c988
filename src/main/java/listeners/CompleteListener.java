/*
 * Turns a Play services Task into an RxJava Single: a successful non-null result becomes success,
 * and anything else becomes an error.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

/**
 * Passes the outcome of a Play services Task on to emitter.
 */
public final class CompleteListener implements OnCompleteListener {
    public final SingleEmitter emitter;

    public CompleteListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            if (result != null) {
                emitter.onSuccess(result);
            } else {
                // A Single cannot emit null, so a successful Task with no result is reported as an
                // error.
                emitter.onError(new NullPointerException("Task result is null"));
            }
        } else {
            Exception e = task.getException();
            // When the Task gives no exception, a generic one says whether it was canceled or
            // failed.
            emitter.onError(e != null ? e : new Exception(task.isCanceled() ? "Task canceled" : "Task failed"));
        }
    }
}
