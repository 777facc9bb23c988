package datacenter;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.StartBean;

import app.datacenter.core.LotteryManager;
import io.reactivex.functions.Function;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * Passes a lottery draw's result on unchanged and reloads the lottery desc, which the draw has
 * made stale (e.g. no draws left).
 */
public final class LotteryStartMapper implements Function<StartBean, StartBean> {

    private static final String TAG = "com.calvenia.datacenter.manager.LotteryManager";

    public final LotteryManager manager;

    public LotteryStartMapper(LotteryManager manager) {
        this.manager = manager;
    }

    @Override
    public StartBean apply(StartBean start) {
        manager.load().subscribe(desc -> {
        }, error -> ServiceLocator.get(LoggerProvider.class).error(TAG, "Load lottery desc failed.", error));
        return start;
    }
}
