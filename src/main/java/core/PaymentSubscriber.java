package core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import datamanager.AccountManager;
import events.LoginEvent;
import events.LogoutEvent;
import events.PaySuccessEvent;

/**
 * The signed-in user's payment state: channel is the pay channel of the user's last order (set by
 * the shop), dropped when the user changes; a paid order reloads the account so its new VIP time
 * or traffic shows.
 */
public final class PaymentSubscriber {

    private static volatile PaymentSubscriber instance;

    /** The pay channel of the signed-in user's last order, or null. */
    public volatile String channel;

    private PaymentSubscriber() {
    }

    public static PaymentSubscriber get() {
        PaymentSubscriber s = instance;
        if (s == null) {
            synchronized (PaymentSubscriber.class) {
                s = instance;
                if (s == null) {
                    s = new PaymentSubscriber();
                    instance = s;
                    EventBusHolder.getInstance().getEventBus().register(s);
                }
            }
        }
        return s;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        channel = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        channel = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        AccountManager.getInstance().refresh();
    }
}
