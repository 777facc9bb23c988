package events;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

/**
 * The signed-in user's info was loaded; info is null after a logout.
 */
public final class SelfInfoChangedEvent {
    public final InfoBean info;

    public SelfInfoChangedEvent(InfoBean info) {
        this.info = info;
    }
}
