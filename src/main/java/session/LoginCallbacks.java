package session;

import java.util.LinkedList;

import io.reactivex.SingleEmitter;

/**
 * The callers waiting for the login screen: it answers each pending emitter when the user logs
 * in (onSuccess(wantHome)) or leaves (an ErrorResult with code -1). inProgress is true while the
 * login screen is open.
 */
public final class LoginCallbacks {

    private static final LoginCallbacks INSTANCE = new LoginCallbacks();

    public final LinkedList<SingleEmitter<Boolean>> pending = new LinkedList<>();
    public volatile boolean inProgress;

    private LoginCallbacks() {
    }

    public static LoginCallbacks getInstance() {
        return INSTANCE;
    }
}
