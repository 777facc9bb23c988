/*
 * Implements an RxJava Action whose run() switches on an integer kind to perform one completion
 * step on a target object, cast to the type that kind expects. Callers pair target and kind at
 * construction. A mismatched pair only fails, with ClassCastException, when run() is called. Steps
 * clear a pending-work field, reset and re-enable a view, set a flag, dispose a Disposable, or end
 * refresh indicators and reload an adapter.
 */
package app.callbacks;

import controllers.SubmitController;

import datamanager.AccountManager;
import datamanager.DownloadTask;
import datamanager.NoticesManager;
import datamanager.ServerManager;
import app.datacenter.core.UnreadMessageChecker;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;

import helpers.CommonEventHelper;


import lists.ListController;

import locator.ServiceLocator;

import model.TaskSlot;


import com.calvenia.vpn.manager.notice.NoticePlayer;
import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.calvenia.vpn.ui.InviteDetailActivity;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.ui.WithdrawActivity;
import com.calvenia.vpn.ui.WithdrawOrderActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind selects which completion step runs on target. Most steps drop the reference a controller
 * holds to its finished task, and kinds not listed fall to the ListController branch.
 */
public final class ActionRunner implements Action {
    /**
     * Fixed at construction. Values 0 to 20 each have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Cast inside run() to whatever the chosen kind needs, with no check beforehand, so a wrong
     * pairing surfaces as ClassCastException at run time.
     */
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                // Runs the Runnable stored in the slot's value when one is present. A null value
                // makes this a no-op rather than an error.
                TaskSlot expiredEvent = (TaskSlot) captured;
                Runnable runnable = (Runnable) expiredEvent.value;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                // Cases 1 and 2 do identical work: clear the controller's pending task, reset its
                // view and enable the view again.
                SubmitController submitController = (SubmitController) captured;
                submitController.pendingTask = null;
                submitController.view.reset();
                submitController.view.setEnabled(true);
                return;
            case 2:
                SubmitController verifyController = (SubmitController) captured;
                verifyController.pendingTask = null;
                verifyController.view.reset();
                verifyController.view.setEnabled(true);
                return;
            case 3:
                ((ServerListViewModel) captured).pendingDisposable = null;
                return;
            case 4:
                ((ListController) captured).pendingTask = null;
                return;
            case 5:
                AccountManager accountManager = (AccountManager) captured;
                accountManager.pendingRequest = null;
                // Clears the request and then turns loading off, so the manager does not stay in a
                // loading state after the work ends.
                accountManager.setLoading(false);
                return;
            case 6:
                ((DownloadTask) captured).pendingDownload = null;
                return;
            case 7:
                ((NoticesManager) captured).pendingTask = null;
                return;
            case 8:
                ((UnreadMessageChecker) captured).pendingTask = null;
                return;
            case 9:
                ((NoticesManager) captured).pendingTask = null;
                return;
            case 10:
                ((ServerManager) captured).pendingTask = null;
                return;
            case 11:
                ((AtomicBoolean) captured).set(true);
                return;
            case 12:
                ((ListController) captured).pendingTask = null;
                return;
            case 13:
                ((Disposable) captured).dispose();
                return;
            case 14:
                ((NoticePlayer) captured).pendingTask = null;
                return;
            case 15:
                BalanceDetailActivity balanceDetailActivity = (BalanceDetailActivity) captured;
                // Ends both the pull-to-refresh and the load-more indicators, whichever one is
                // active, before reloading the adapter.
                balanceDetailActivity.refreshLayout.finishRefresh();
                balanceDetailActivity.refreshLayout.finishLoadMore();
                balanceDetailActivity.adapter.reload();
                return;
            case 16:
                InviteDetailActivity inviteDetailActivity = (InviteDetailActivity) captured;
                // Cases 16, 17, 18 and 20 share one pattern: reset the page state, hide it, then
                // reload the adapter.
                inviteDetailActivity.pageState.reset();
                inviteDetailActivity.pageState.hide();
                inviteDetailActivity.adapter.reload();
                return;
            case 17:
                RebateDetailActivity rebateDetailActivity = (RebateDetailActivity) captured;
                rebateDetailActivity.pageState.reset();
                rebateDetailActivity.pageState.hide();
                rebateDetailActivity.adapter.reload();
                return;
            case 18:
                TrafficActivity trafficActivity = (TrafficActivity) captured;
                trafficActivity.pageState.reset();
                trafficActivity.pageState.hide();
                trafficActivity.adapter.reload();
                return;
            case 19:
                WithdrawActivity withdrawActivity = (WithdrawActivity) captured;
                // The located helper is used only through getClass(), which throws
                // NullPointerException if the lookup yields null. The clear itself is a static
                // call, after which the dialog reference is dropped.
                ServiceLocator.get(CommonEventHelper.class).getClass();
                CommonEventHelper.clear();
                withdrawActivity.dialog = null;
                return;
            case 20:
                WithdrawOrderActivity withdrawOrderActivity = (WithdrawOrderActivity) captured;
                withdrawOrderActivity.pageState.reset();
                withdrawOrderActivity.pageState.hide();
                withdrawOrderActivity.adapter.reload();
                return;
            default:
                ((ListController) captured).pendingTask = null;
                return;
        }
    }
}
