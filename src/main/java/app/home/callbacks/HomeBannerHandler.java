/*
 * Handles taps on the home banner and, as an Rx Consumer, the results of home-screen requests.
 * What accept does depends on the type given at construction. Banner taps go to app routes ("shop"
 * or "invite"), to a URL, or to a page. A logged-in user tapping a banner that needs login first
 * has h5 credentials fetched, with a loading indicator shown, and the request is tied to the
 * fragment's lifecycle. accept uses the same shared fragment to show dialogs, toast errors, fill
 * the banner, or update the refresh spinner.
 */
package app.home.callbacks;

import actions.FinallyAction;

import androidx.lifecycle.Lifecycle;

import app.auth.AuthRepository;
import app.auth.EventBusHolder;

import app.dispatch.CallbackHandler;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.StartBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.http.modules.base.user.passport.h5.beans.CredentialsBean;
import com.calvenia.vpn.ui.main.HomeFragment;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.listener.OnBannerListener;

import com.uber.autodispose.AutoDispose;

import com.uber.autodispose.AutoDisposeConverter;

import app.datacenter.core.LotteryManager;
import io.reactivex.Single;
import datamanager.AccountManager;
import app.datacenter.core.ResultDispatcher;

import dialogs.ConfirmDialog;
import dialogs.DescDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import app.callbacks.CallbackDispatcher;

import helpers.CommonEventHelper;
import helpers.ToastHelper;

import http.RequestBuilder;

import java.util.Objects;

import locator.ServiceLocator;

import navigation.Navigator;

import io.reactivex.internal.observers.ConsumerSingleObserver;



import errors.ErrorResult;

import io.reactivex.exceptions.Exceptions;



import util.CommonUtils;

public final class HomeBannerHandler implements OnBannerListener, Consumer {

    /**
     * Picks the branch taken in accept. OnBannerClick never reads it.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeBannerHandler(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        HomeFragment homeFragment = fragment;
        // The banner list must hold BannerBean items; any other object throws ClassCastException
        // here.
        BannersV2Bean.BannerBean banner = (BannersV2Bean.BannerBean) data;
        // The app target is checked before the browser target. An app jump path other than "shop"
        // or "invite", or a banner with neither target, does nothing.
        if (banner.getApp() != null) {
            if (Objects.equals(banner.getApp().getJump_path(), "shop")) {
                Navigator.getInstance().openShop();
            } else if (Objects.equals(banner.getApp().getJump_path(), "invite")) {
                Navigator.getInstance().openInvite();
            }
        } else if (banner.getBrowser() != null) {
            if (banner.getBrowser().getJump_type() == 0) {
                if (banner.getBrowser().isNeed_login()) {
                    // A logged-out user on a need_login banner skips this block and falls through
                    // to openUrl. Only logged-in users go through the credentials request.
                    if (AuthRepository.getInstance().loggedIn) {
                        ServiceLocator.get(CommonEventHelper.class);
                        CommonEventHelper.showLoading();
                        EventBusHolder.getInstance();
                        RequestBuilder request = RequestBuilder.create();
                        request.path = "/api/user/passport/h5/credentials";
                        // observeOn moves the success and error callbacks to the main thread,
                        // where they can touch the UI.
                        Single<CredentialsBean> single = request.request(CredentialsBean.class).observeOn(AndroidSchedulers.mainThread());
                        // doFinally runs this action once, whether the request succeeds, fails or
                        // is disposed.
                        FinallyAction finallyAction = new FinallyAction(11);
                        // The subscription is disposed at the fragment's ON_DESTROY, so a response
                        // that arrives later reaches neither callback.
                        AutoDisposeConverter<CredentialsBean> converter = AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(homeFragment.getLifecycle(), Lifecycle.Event.ON_DESTROY));
                        // The success consumer is given the tapped banner, so the credentials
                        // result can be used together with it.
                        CallbackDispatcher onSuccess = new CallbackDispatcher(banner, 3);
                        ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                        CallbackHandler onError = new CallbackHandler(toastHelper, 22);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                        // Subscribe so the result is disposed with the lifecycle and the finally action runs afterwards.
                        try {
                            // A NullPointerException passes through unchanged. Any other throwable
                            // from subscribeActual that Exceptions.throwIfFatal does not rethrow
                            // becomes a NullPointerException with it as the cause.
                            try {
                                single.doFinally(finallyAction).as(converter).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            // Anything else escaping the inner block, such as from building the
                            // ScopedObserver, is wrapped by CommonUtils.wrapFailure.
                            throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
                        }
                        // Returning here keeps the direct openUrl below from running, so this path
                        // carries on only through the request's callbacks.
                        return;
                    }
                }
                Navigator.getInstance().openUrl(banner.getBrowser().getJump_path());
            } else {
                // Any jump_type other than 0 opens the jump path as a page with no extra argument,
                // whatever need_login says.
                Navigator.getInstance().openPage(banner.getBrowser().getJump_path(), null);
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Used as the dialog text when LotteryManager has no desc loaded.
        String empty = "";
        HomeFragment homeFragment = fragment;
        // type decides how value is read: 1 as a StartBean, 2 as a Throwable, 3 as a
        // BannersV2Bean, anything else as a Long. A mismatched value throws ClassCastException.
        switch (type) {
            case 1: {
                StartBean bean = (StartBean) value;
                EventBusHolder.getInstance();
                DescBean config = (DescBean) LotteryManager.getInstance().desc;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this result arrives.
                DescDialog dialog = new DescDialog(homeFragment.requireActivity(), bean.getDesc(), config != null ? config.getDesc() : empty);
                // Both dialog kinds here get the same ResultDispatcher(15) as their listener.
                dialog.onDescListener = new ResultDispatcher(15);
                dialog.show();
                break;
            }
            case 2: {
                Throwable e = (Throwable) value;
                // Any throwable that is not an ErrorResult, or that has a code other than 108 or
                // 109, gets a toast. For example, an ErrorResult with code 500 skips both dialogs
                // and reaches showError.
                if (e instanceof ErrorResult) {
                    int code = ((ErrorResult) e).code;
                    // Codes 108 and 109 show the confirm dialog, its type (1 or 0) telling which.
                    // Both return before the toast.
                    if (code == 108) {
                        EventBusHolder.getInstance();
                        DescBean config = (DescBean) LotteryManager.getInstance().desc;
                        ConfirmDialog dialog = new ConfirmDialog(homeFragment.requireActivity(), config != null ? config.getDesc() : empty, 1);
                        dialog.onConfirmListener = new ResultDispatcher(15);
                        dialog.show();
                        return;
                    } else if (code == 109) {
                        EventBusHolder.getInstance();
                        DescBean config = (DescBean) LotteryManager.getInstance().desc;
                        ConfirmDialog dialog = new ConfirmDialog(homeFragment.requireActivity(), config != null ? config.getDesc() : empty, 0);
                        dialog.onConfirmListener = new ResultDispatcher(15);
                        dialog.show();
                        return;
                    }
                }
                ServiceLocator.get(ToastHelper.class);
                ToastHelper.showError(e);
                break;
            }
            case 3: {
                BannersV2Bean beans = (BannersV2Bean) value;
                // The banner view gets its data before updateBanner runs.
                homeFragment.banner.setDatas(beans.getBanners());
                homeFragment.updateBanner();
                break;
            }
            // This branch covers type 0 and any type above 3, and it never reads value.
            default: {
                EventBusHolder.getInstance();
                // The spinner keeps going while the account refresh is still loading.
                homeFragment.setRefreshing(AccountManager.getInstance().loading);
                break;
            }
        }
    }
}
