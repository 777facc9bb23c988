package app.auth;

import android.content.Context;

import java.util.concurrent.Callable;

import errors.ErrorResult;
import io.reactivex.Single;

/**
 * A start-up step queued on AppExecutor's queue. Kind 9 initialises the OAID (MSA) device-id SDK:
 * it loads the SDK's native library and fails when the library is not packaged.
 */
public final class ContextTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Context context;

    public ContextTask(int kind, Object owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object call() {
        return Single.fromCallable(() -> {
            try {
                System.loadLibrary("msaoaidsec");
            } catch (UnsatisfiedLinkError | SecurityException e) {
                throw new ErrorResult("OAID SDK library not available", 0, e);
            }
            return Boolean.TRUE;
        });
    }
}
