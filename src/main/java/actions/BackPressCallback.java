package actions;

import androidx.activity.OnBackPressedCallback;

import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.ui.web.WebActivity;

import webview.WebActivityHandler;

/**
 * System back of a screen, picked by kind. 0: the login screen, where back cancels the login
 * (the waiting callers get the cancel error). 2: the web page, where back steps back in the
 * page's history and ends the screen when there is none.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final Object host;
    public final int kind;

    public BackPressCallback(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
                ((LoginActivity) host).cancelLogin();
                return;
            case 2:
                WebActivityHandler.goBack((WebActivity) host);
                return;
            default:
                throw new IllegalStateException("BackPressCallback kind " + kind + " has no back action");
        }
    }
}
