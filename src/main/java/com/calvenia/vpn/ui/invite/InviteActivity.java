/*
 * Invite screen that, during setup, combines the /api/user/invite/info request with the
 * /api/hall/activity/7 request and hands the pair to this activity on the main thread. A failed
 * activity request is replaced by a fallback value, so the pair still forms. A failed info request
 * fails the whole pair, and that failure reaches the toast helper instead. The subscription is
 * tied to the lifecycle and ends at ON_DESTROY.
 */
package com.calvenia.vpn.ui.invite;

import http.RequestBuilder;

import mappers.FallbackFunction;

import app.auth.AppFacade;
import modules.HallFacade;

import app.ui.base.InitCheckActivity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.jsvpn.fast.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import android.util.Pair;

import combiners.PairCombiner;

import com.uber.autodispose.AutoDisposeConverter;
import app.dispatch.CallbackHandler;
import com.uber.autodispose.AutoDispose;
import util.CommonUtils;
import locator.ServiceLocator;
import helpers.ToastHelper;

public class InviteActivity extends InitCheckActivity {

  @Override
  public final int getLayoutId() {
    return R.layout.app_activity_invite;
  }

  @Override
  public final int getTopInsetViewId() {
    return R.id.vw_status;
  }

  @Override
  public final int getBottomInsetViewId() {
    return R.id.vw_navi;
  }

  @Override
  public final void setupWindow(Bundle savedInstanceState) {
    super.setupWindow(savedInstanceState);

    AppFacade.getInstance();
    RequestBuilder infoBuilder = RequestBuilder.create();
    infoBuilder.path = "/api/user/invite/info";
    Single<InfoBean> infoRequest = infoBuilder.request(InfoBean.class);
    HallFacade.instance();
    RequestBuilder activityBuilder = RequestBuilder.create();
    activityBuilder.path = "/api/hall/activity/7";
    Single<InviteActivityBean> activityRequest =
        activityBuilder.request(InviteActivityBean.class).observeOn(AndroidSchedulers.mainThread());
    FallbackFunction fallback = new FallbackFunction(18);
    // 合并邀请信息与活动信息，活动请求失败时使用兜底值
    Single<Pair> combined =
        Single.zip(
                infoRequest,
                activityRequest.onErrorReturn(fallback),
                new PairCombiner(18))
            .observeOn(AndroidSchedulers.mainThread());
    Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
    // Disposing at ON_DESTROY drops results that arrive after the activity is gone, so neither
    // handler runs against a destroyed activity.
    AutoDisposeConverter<Pair> converter =
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), untilEvent));
    CallbackHandler onSuccess = new CallbackHandler(this, 23);
    ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
    // Throws before subscribing if the locator returns no ToastHelper, so in that case no combined
    // result is delivered.
    Objects.requireNonNull(toastHelper);
    CallbackHandler onError = new CallbackHandler(toastHelper, 22);
    // Successes go to this activity and failures go to the toast helper.
    // A NullPointerException is rethrown unchanged. Any other Throwable is wrapped with the
    // "subscribeActual failed" message.
    try {
      combined.as(converter).subscribe(onSuccess, onError);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
    }
  }
}
