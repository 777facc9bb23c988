package common;

import app.auth.EventBusHolder;

/**
 * The notices manager's listener: new notices are posted on eventBus's bus.
 */
public final class NoticeHolder {
    public final EventBusHolder eventBus;

    public NoticeHolder(EventBusHolder eventBus) {
        this.eventBus = eventBus;
    }
}
