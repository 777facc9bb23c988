package datamanager;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

import java.util.HashMap;

import app.auth.EventBusHolder;
import app.callbacks.ActionRunner;
import app.callbacks.CallbackDispatcher;
import events.LoadingEvent;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The server list of the selected route (/api/hall/servers {route}) and its load state.
 */
public final class ServerManager {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    private static final ServerManager INSTANCE = new ServerManager();

    /** STATE_IDLE, STATE_LOADING, STATE_LOADED or STATE_FAILED. */
    public volatile int state = STATE_IDLE;
    /** The last list loaded, or null. */
    public volatile ServersBean servers;
    /** The load in flight, or null. */
    public Disposable pendingTask;

    public static ServerManager getInstance() {
        return INSTANCE;
    }

    /** Sets the load state and posts LoadingEvent. */
    public void setState(int state) {
        this.state = state;
        EventBusHolder.getInstance().getEventBus().post(new LoadingEvent(state));
    }

    /**
     * Loads the servers of the selected route unless a load is running. Without force a list
     * already loaded is kept; force reloads it (after a route change, or to retry a failed
     * Clash config).
     */
    public void loadServers(boolean force) {
        if (!force && state == STATE_LOADED) {
            return;
        }
        load();
    }

    /** Loads the servers of the selected route unless a load is running; results on the main thread. */
    public void load() {
        if (pendingTask != null) {
            return;
        }
        setState(STATE_LOADING);
        HashMap params = new HashMap();
        params.put("route", EventBusHolder.getRoute());
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/hall/servers";
        request.params = params;
        pendingTask = request.request(ServersBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ActionRunner(this, 10))
                .subscribe(bean -> {
                    servers = bean;
                    setState(STATE_LOADED);
                }, new CallbackDispatcher(this, 13));
    }
}
