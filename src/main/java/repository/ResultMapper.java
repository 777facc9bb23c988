package repository;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import app.repository.UserSession;
import io.reactivex.functions.Function;
import result.ActionResult;

/**
 * Applies a user-info change the server has confirmed to the cached user, picked by kind.
 * Kind 0 (password set): the user now has a password, so the account screen offers "change"
 * instead of "set". The answer becomes ActionResult.DEFAULT.
 */
public final class ResultMapper implements Function<Object, Object> {

    public final Object facade;
    public final int kind;

    public ResultMapper(Object facade, int kind) {
        this.facade = facade;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        UserSession session = UserSession.getInstance();
        InfoBean info = session.userInfo;
        if (info != null) {
            info.setSet_password(true);
            session.setUserInfo(info);
        }
        return ActionResult.DEFAULT;
    }
}
