package app.datacenter.core;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;

import app.auth.EventBusHolder;
import events.LotteryInfoChangedEvent;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The lottery's state and text (/api/hall/activity/lottery/desc); a load posts
 * LotteryInfoChangedEvent.
 */
public final class LotteryManager {

    private static final LotteryManager INSTANCE = new LotteryManager();

    /** The last desc loaded, or null. */
    public volatile DescBean desc;

    public static LotteryManager getInstance() {
        return INSTANCE;
    }

    /** Loads the desc; it is stored and announced on the main thread. */
    public Single<DescBean> load() {
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/hall/activity/lottery/desc";
        return request.request(DescBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(bean -> {
                    desc = bean;
                    EventBusHolder.getInstance().getEventBus().post(new LotteryInfoChangedEvent(bean));
                });
    }
}
