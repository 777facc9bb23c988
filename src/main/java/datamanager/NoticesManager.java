package datamanager;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

import app.auth.EventBusHolder;
import app.callbacks.ActionRunner;
import app.callbacks.CallbackDispatcher;
import common.NoticeHolder;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * The notices of the notice bar (/api/hall/notices); a change is posted as NoticesEvent.
 */
public final class NoticesManager {

    private static final NoticesManager INSTANCE = new NoticesManager();

    /** The last notices loaded, or null. */
    public volatile NoticesBean notices;
    /** Announces new notices. */
    public Object listener = new NoticeHolder(EventBusHolder.getInstance());
    /** The load in flight, or null. */
    public Disposable pendingTask;

    public static NoticesManager getInstance() {
        return INSTANCE;
    }

    /** Loads the notices unless a load is running; results on the main thread. */
    public void load() {
        if (pendingTask != null) {
            return;
        }
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/hall/notices";
        pendingTask = request.request(NoticesBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ActionRunner(this, 7))
                .subscribe(new CallbackDispatcher(this, 12),
                        error -> ServiceLocator.get(LoggerProvider.class).error("com.calvenia.datacenter.manager.NoticesManager", "Load notices failed.", error));
    }
}
