package connection;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an AccountManager launcher. Kind 0: the VPN consent dialog.
 */
public final class PermissionResultHandler implements ActivityResultCallback<ActivityResult> {

    public final AccountManager accountManager;
    public final int kind;

    public PermissionResultHandler(AccountManager accountManager, int kind) {
        this.accountManager = accountManager;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        accountManager.onConsentResult(result.getResultCode() == Activity.RESULT_OK);
    }
}
