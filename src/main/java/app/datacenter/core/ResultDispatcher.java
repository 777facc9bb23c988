package app.datacenter.core;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByEmailBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneBean;

import datamanager.AccountManager;
import io.reactivex.functions.Function;

/**
 * Small actions picked by kind. 15: the lottery prize / notice dialog was confirmed, so the
 * account (VIP time, traffic) is reloaded to show what the draw changed.
 * As a Function: 24 / 25 take the token out of a register answer (RegisterByEmailBean /
 * RegisterByPhoneBean).
 */
public final class ResultDispatcher implements Runnable, Function<Object, Object> {

    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                AccountManager.getInstance().refresh();
                return;
            default:
                throw new IllegalStateException("ResultDispatcher kind " + kind + " has no run action");
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
                return ((RegisterByEmailBean) value).getToken();
            case 25:
                return ((RegisterByPhoneBean) value).getToken();
            default:
                throw new IllegalStateException("ResultDispatcher kind " + kind + " has no function");
        }
    }
}
