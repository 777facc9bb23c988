package app.datacenter.core;

import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.AuthRepository;
import app.auth.EventBusHolder;
import app.callbacks.ActionRunner;
import events.LoginEvent;
import events.LogoutEvent;
import events.MessageUnreadEvent;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * The number of unread messages of the signed-in user (/api/user/message/list unread_num), checked
 * at login and whenever the account is loaded; a change is posted as MessageUnreadEvent.
 */
public final class UnreadMessageChecker {

    private static volatile UnreadMessageChecker instance;

    public volatile int unreadCount;
    /** The check in flight, or null. */
    public Disposable pendingTask;

    private UnreadMessageChecker() {
    }

    public static UnreadMessageChecker getInstance() {
        UnreadMessageChecker c = instance;
        if (c == null) {
            synchronized (UnreadMessageChecker.class) {
                c = instance;
                if (c == null) {
                    c = new UnreadMessageChecker();
                    instance = c;
                    EventBusHolder.getInstance().getEventBus().register(c);
                }
            }
        }
        return c;
    }

    /** Asks the server for the unread count when signed in and no check is running. */
    public void check() {
        if (pendingTask != null || !AuthRepository.getInstance().loggedIn) {
            return;
        }
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/message/list";
        pendingTask = request.request(ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ActionRunner(this, 8))
                .subscribe(list -> setUnreadCount(list.getUnread_num()),
                        error -> ServiceLocator.get(LoggerProvider.class).error("com.calvenia.datacenter.manager.UnreadMessageChecker", "Check unread messages failed.", error));
    }

    public void setUnreadCount(int count) {
        if (count != unreadCount) {
            unreadCount = count;
            EventBusHolder.getInstance().getEventBus().post(new MessageUnreadEvent(count));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        check();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;
        }
        setUnreadCount(0);
    }
}
