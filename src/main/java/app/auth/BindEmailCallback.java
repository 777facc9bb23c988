package app.auth;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import app.repository.UserSession;
import io.reactivex.functions.Consumer;

/**
 * After /api/user/bindEmail (kind 0) or /api/user/bindPhone (kind 1) succeeded: the cached user
 * info gets the bound address or number and a password, and is no longer a guest
 * (SelfInfoChangedEvent follows).
 */
public final class BindEmailCallback implements Consumer<Object> {

    public final AppFacade facade;
    public final String account;
    public final int kind;

    public BindEmailCallback(AppFacade facade, String account, int kind) {
        this.facade = facade;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        UserSession session = UserSession.getInstance();
        InfoBean info = session.userInfo;
        if (info == null) {
            return;
        }
        if (kind == 0) {
            info.setEmail(account);
        } else {
            info.setPhone(account);
        }
        info.setSet_password(true);
        info.setIs_guest(false);
        session.setUserInfo(info);
    }
}
