/*
 * Performs one of five small actions, picked by kind, each time accept is called with a value.
 * Kind 0 ignores the value and starts the lottery-start request for a HomeFragment. Kind 1 records
 * a version-check URL in an InitCoordinator, and kind 2 starts an Intent from the given Activity.
 * Kind 3 shows a service error dialog for an Activity, and every other kind forwards the Activity
 * to an Emitter. Target and value are both cast to the types the kind expects, so a mismatched
 * pairing fails with ClassCastException only when accept runs.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.StartBean;
import com.calvenia.vpn.manager.init.InitCoordinator;
import com.calvenia.vpn.ui.main.HomeFragment;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.WeakHashMap;

import actions.FinallyAction;
import core.AppContext;
import app.datacenter.core.LotteryManager;
import datacenter.LotteryStartMapper;
import app.auth2.TypedDelegate;
import dialog.AlertDialogBuilder;
import io.reactivex.Emitter;
import helpers.CommonEventHelper;
import helpers.DialogClickHandler;
import listeners.ServiceDialogDismissListener;
import app.auth.EventBusHolder;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;

public final class ActionConsumer implements Consumer {
    // Selects which action this instance performs.
    public final int kind;
    /**
     * Context for the chosen action: a HomeFragment for kind 0, an InitCoordinator for 1, an
     * Intent for 2, a TypedDelegate for 3, and an Emitter for any other kind.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Calling getClass() here throws NullPointerException only when the reference is
                // null and otherwise has no effect; the same holds for the similar calls below.
                homeFragment.getClass();
                ServiceLocator.get(CommonEventHelper.class).getClass();
                CommonEventHelper.showLoading();
                EventBusHolder.getInstance().getClass();
                LotteryManager executor = LotteryManager.getInstance();
                executor.getClass();
                RequestBuilder requestBuilder = RequestBuilder.create();
                requestBuilder.path = "/api/hall/activity/lottery/start";
                // Requests the lottery start path as a Single of StartBean and moves delivery to
                // the main thread before the mapper runs.
                Single<StartBean> request = requestBuilder.request(StartBean.class).observeOn(AndroidSchedulers.mainThread());
                LotteryStartMapper mapper = new LotteryStartMapper(executor);
                // The mapper is given the LotteryManager instance, and the mapped result moves to
                // the main thread again so the handlers below run there.
                Single<StartBean> mapped = request.map(mapper).observeOn(AndroidSchedulers.mainThread());
                FinallyAction finallyAction = new FinallyAction(8);
                // doFinally runs FinallyAction(8) once, after success, error or disposal.
                Single<StartBean> operator = mapped.doFinally(finallyAction);
                Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                // Disposal is tied to the fragment lifecycle's ON_DESTROY event, so a reply that
                // arrives after destroy is dropped and never reaches the handlers.
                AutoDisposeConverter<StartBean> scope = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(homeFragment.getLifecycle(), event));
                // HomeBannerHandler kind 1 receives the StartBean and kind 2 receives the error.
                operator.as(scope).subscribe(new HomeBannerHandler(homeFragment, 1), new HomeBannerHandler(homeFragment, 2));
                return;
            case 1:
                String url = (String) value;
                InitCoordinator coordinator = (InitCoordinator) this.target;
                // The URL is stored before the count drops, so the results map already holds it
                // when updateRemaining sees the new count; for example, remaining 3 is passed on
                // as 2.
                coordinator.results.put("check_version_url", url);
                coordinator.updateRemaining(coordinator.remaining - 1);
                return;
            case 2:
                ((Activity) value).startActivity((Intent) this.target);
                return;
            case 3:
                Activity activity = (Activity) value;
                TypedDelegate typedDelegate = (TypedDelegate) this.target;
                // The delegate's target is a WeakHashMap from each Activity to its dialog; its
                // weak keys let an entry go once the Activity is no longer strongly reachable.
                WeakHashMap map = (WeakHashMap) typedDelegate.target;
                AlertDialogBuilder existingDialog = (AlertDialogBuilder) map.get(activity);
                // Shows the service error dialog at most once per activity.
                if (existingDialog == null) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                    dialog.setContent(AppContext.getContext().getString(R.string.app_service_exception_dialog_content));
                    dialog.setConfirmText(AppContext.getContext().getString(R.string.app_service_exception_dialog_confirm));
                    dialog.setSingleButton();
                    dialog.setCancelable(false);
                    dialog.setOnDismissListener(new ServiceDialogDismissListener(typedDelegate, activity));
                    dialog.confirmListener = new DialogClickHandler();
                    dialog.show();
                    // The dialog is recorded after show(), so a later call for the same Activity
                    // finds it and returns without building another.
                    map.put(activity, dialog);
                    return;
                }
                return;
            default:
                ((Emitter) this.target).onNext((Activity) value);
                return;
        }
    }

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
