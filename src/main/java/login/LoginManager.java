package login;

import android.content.Intent;

import core.AppContext;
import io.reactivex.SingleEmitter;
import navigation.Navigator;
import session.LoginCallbacks;

/**
 * Opens the login screen for callers that need a signed-in user. Each caller's emitter waits in
 * LoginCallbacks until the screen answers; a second caller while the screen is open only waits.
 */
public final class LoginManager {

    // The login screen is in a source folder that is not in the build yet, so it is named here.
    private static final String LOGIN_ACTIVITY = "com.calvenia.vpn.ui.login.LoginActivity";
    /**
     * Same key as LoginActivity.BIND_EXTRA: true opens the screen to bind an account.
     */
    private static final String BIND_EXTRA = LOGIN_ACTIVITY + ".isBind";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(SingleEmitter<Boolean> emitter, boolean isBind) {
        LoginCallbacks callbacks = LoginCallbacks.getInstance();
        synchronized (callbacks) {
            callbacks.pending.add(emitter);
            emitter.setCancellable(() -> {
                synchronized (callbacks) {
                    callbacks.pending.remove(emitter);
                }
            });
            if (callbacks.inProgress) {
                return;
            }
            callbacks.inProgress = true;
        }
        Intent intent = new Intent().setClassName(AppContext.getContext(), LOGIN_ACTIVITY);
        intent.putExtra(BIND_EXTRA, isBind);
        Navigator.getInstance().startActivity(AppContext.getTopActivity(), intent, null);
    }
}
