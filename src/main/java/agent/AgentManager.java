package agent;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.agent.beans.IntroBean;

import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The signed-in user's agent programme: its description (intro) and the user's rebate ratios
 * (info). The last loaded values are kept for the next visit of the agent screen; listener (that
 * screen while it shows) is told when either arrives.
 */
public final class AgentManager {

    private static final AgentManager INSTANCE = new AgentManager();

    public String intro;
    public InfoBean info;
    public AgentListener listener;

    private Disposable introRequest;
    private Disposable ratioRequest;

    private AgentManager() {
    }

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    /** Loads the programme's description (/api/user/agent/intro), one request at a time, and tells the listener. */
    public void requestAgentInfo() {
        if (introRequest != null) {
            return;
        }
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/agent/intro";
        introRequest = builder.request(IntroBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> introRequest = null)
                .subscribe(bean -> {
                    intro = bean.getIntro();
                    if (listener != null) {
                        listener.updateIntro(intro);
                    }
                }, ToastHelper::showError);
    }

    /** Loads the user's rebate ratios (/api/user/agent/info) and tells the listener. */
    public void requestRebateRatio() {
        if (ratioRequest != null) {
            return;
        }
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/agent/info";
        ratioRequest = builder.request(InfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ratioRequest = null)
                .subscribe(bean -> {
                    info = bean;
                    if (listener != null) {
                        listener.updateRebate(bean, false);
                    }
                }, ToastHelper::showError);
    }
}
