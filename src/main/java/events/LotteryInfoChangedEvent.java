/*
 * Carries a lottery description bean to subscribers; the bean is set once, at construction.
 */
package events;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;

public final class LotteryInfoChangedEvent {
    public final DescBean desc;

    public LotteryInfoChangedEvent(DescBean desc) {
        this.desc = desc;
    }
}
