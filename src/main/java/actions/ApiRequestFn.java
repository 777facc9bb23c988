package actions;

import helpers.CommonEventHelper;
import io.reactivex.functions.Action;

/**
 * The doFinally step of a request started with CommonEventHelper.showLoading(): ends the loading
 * indicator whether the request succeeded or failed. kind names the request it closes.
 */
public final class ApiRequestFn implements Action {

    public final int kind;

    public ApiRequestFn(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        CommonEventHelper.hideLoading();
    }
}
