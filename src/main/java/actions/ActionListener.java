package actions;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calvenia.vpn.ui.login.LoginActivity;

import nav.NavListener;

/**
 * The login screen's listeners, picked by kind. 0: result of the register screens started from
 * it (RESULT_OK means the user is signed in or the account is bound, so the login ends);
 * 5: the nav bar's back, which cancels the login.
 */
public final class ActionListener implements ActivityResultCallback<ActivityResult>, NavListener {

    public final LoginActivity activity;
    public final int kind;

    public ActionListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 0 && result.getResultCode() == Activity.RESULT_OK) {
            activity.finishLogin(true);
        }
    }

    @Override
    public void onReturn() {
        if (kind == 5) {
            activity.cancelLogin();
        }
    }
}
