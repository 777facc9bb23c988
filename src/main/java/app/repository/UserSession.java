package app.repository;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import app.auth.EventBusHolder;
import events.SelfInfoChangedEvent;

/**
 * The signed-in user's info (/api/user/info), null when logged out.
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public volatile InfoBean userInfo;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** Stores the info and posts SelfInfoChangedEvent. */
    public void setUserInfo(InfoBean info) {
        this.userInfo = info;
        EventBusHolder.getInstance().getEventBus().post(new SelfInfoChangedEvent(info));
    }
}
