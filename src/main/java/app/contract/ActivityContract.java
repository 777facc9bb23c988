/*
 * Abstract activity-result contract: subclasses build the launch Intent from an input and turn a
 * result code and Intent into an output.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ActivityContract {
    public abstract Intent createIntent(Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Returns null unless overridden.
     */
    public ActivityResultContract.SynchronousResult createFallback(Context context, Object input) {
        return null;
    }
}
