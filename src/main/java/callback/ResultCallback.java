package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The result of an activity started for a result (ActivityResultContracts.StartActivityForResult),
 * handed to onResult.
 */
public interface ResultCallback extends ActivityResultCallback<ActivityResult> {

    void onResult(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        onResult(result);
    }
}
