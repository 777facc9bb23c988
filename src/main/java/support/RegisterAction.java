package support;

import helpers.CommonEventHelper;
import io.reactivex.functions.Action;

/**
 * The doFinally step of the register screen's requests (send code, register, bind), which are
 * started with the loading indicator: ends it whether the request succeeded or failed. kind names
 * the request.
 */
public final class RegisterAction implements Action {

    public final int kind;

    public RegisterAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        CommonEventHelper.hideLoading();
    }
}
