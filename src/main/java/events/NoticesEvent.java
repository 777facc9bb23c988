/*
 * Carries a NoticesBean to subscribers; the bean is fixed at construction.
 */
package events;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

public final class NoticesEvent {
    public final NoticesBean notices;

    public NoticesEvent(NoticesBean notices) {
        this.notices = notices;
    }
}
