package manager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import login.LoginManager;

/**
 * The source of a login Single: opens the login screen (to bind an account when isBind) and
 * emits once the user has logged in; leaving the screen fails with ErrorResult code -1.
 */
public final class LoginTask implements SingleOnSubscribe<Boolean> {

    public final LoginManager loginManager;
    public final boolean isBind;

    public LoginTask(LoginManager loginManager, boolean isBind) {
        this.loginManager = loginManager;
        this.isBind = isBind;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        loginManager.login(emitter, isBind);
    }
}
