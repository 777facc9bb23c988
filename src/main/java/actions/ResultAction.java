package actions;

import io.reactivex.functions.Action;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * Actions that run when a task ends either way (doFinally); kind selects which. 9: the home
 * disconnect ended. 10: the home connect ended.
 */
public final class ResultAction implements Action {

    private static final String TAG = "com.calvenia.vpn.ui.main.HomeFragment";

    public final int kind;

    public ResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LoggerProvider logger = ServiceLocator.get(LoggerProvider.class);
        switch (kind) {
            case 9:
                logger.debug(TAG, "Disconnect finished.");
                return;
            case 10:
                logger.debug(TAG, "Connect finished.");
                return;
            default:
                return;
        }
    }
}
