package app.datacenter.core;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import datamanager.AccountManager;
import errors.ErrorResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Reloads the signed-in user's info through the account manager and emits it. Signed out, it
 * fails with ErrorResult code -1 (nothing to load).
 */
public final class UserInfoReloader implements SingleOnSubscribe<InfoBean> {

    public final AccountManager accountManager;
    public final boolean loggedIn;

    public UserInfoReloader(AccountManager accountManager, boolean loggedIn) {
        this.accountManager = accountManager;
        this.loggedIn = loggedIn;
    }

    @Override
    public void subscribe(SingleEmitter<InfoBean> emitter) {
        if (!loggedIn) {
            emitter.onError(new ErrorResult(-1));
            return;
        }
        emitter.setDisposable(accountManager.loadAccount().subscribe(emitter::onSuccess, emitter::onError));
    }
}
