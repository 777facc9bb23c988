package app.datacenter.core;

import com.calvenia.centralhub.services.config.beans.DataBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import events.ServerConfigChangedEvent;

/**
 * Keeps the OAID SDK certificate that the server config carries (DataBean.cert).
 */
public final class OaidCertManager {

    private static volatile OaidCertManager instance;

    /** The certificate of the active server config, or null. */
    public volatile String cert;

    private OaidCertManager() {
    }

    public static OaidCertManager getInstance() {
        OaidCertManager m = instance;
        if (m == null) {
            synchronized (OaidCertManager.class) {
                m = instance;
                if (m == null) {
                    m = new OaidCertManager();
                    instance = m;
                    EventBusHolder.getInstance().getEventBus().register(m);
                }
            }
        }
        return m;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerConfigChanged(ServerConfigChangedEvent event) {
        DataBean data = event.config == null ? null : event.config.getData();
        cert = data == null ? null : data.getCert();
    }
}
