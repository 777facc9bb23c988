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

import stream.ConfigSubscriber;

import schedulers.MainScheduler;

import java.util.Objects;

import operators.MapObservable;
import operators.ScheduledSource;

import combiners.PairCombiner;

import observers.ConfigObserver;
import scope.ConfigFlowable;
import binding.CallbackObserver;
import callbacks.ResultCallback;
import converters.ScopedConverter;
import scoping.ConfigFactory;
import errors.CommonUtils;
import locator.ServiceLocator;
import toast.ToastHelper;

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

  public static final int DEFAULT_VALUE = 0;

  /**
   * Fires the invite-info and activity-7 requests, combines their results and ties the
   * subscription to this activity's lifecycle.
   */
  @Override
  public final void setupWindow(Bundle savedInstanceState) {
    super.setupWindow(savedInstanceState);

    AppFacade.userModule();
    RequestBuilder infoBuilder = RequestBuilder.create();
    infoBuilder.path = "/api/user/invite/info";
    ConfigSubscriber infoRequest = infoBuilder.execute(InfoBean.class);
    HallFacade.instance();
    RequestBuilder activityBuilder = RequestBuilder.create();
    activityBuilder.path = "/api/hall/activity/7";
    // Activity results move to the main scheduler before they are combined. The combined output is
    // delivered there as well.
    ScheduledSource activityRequest =
        activityBuilder.execute(InviteActivityBean.class).deliverOn(MainScheduler.main());
    FallbackFunction fallback = new FallbackFunction(18);
    // 合并邀请信息与活动信息，活动请求失败时使用兜底值
    ConfigSubscriber combined =
        ConfigSubscriber.combine(
                infoRequest,
                new MapObservable(activityRequest, fallback, 0),
                new PairCombiner(18))
            .deliverOn(MainScheduler.main());
    // AutoDispose disposes the subscription at ON_DESTROY.
    Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
    ScopedConverter converter =
        ConfigFactory.scoped(AndroidLifecycleScopeProvider.from(getLifecycle(), untilEvent));
    ResultCallback onSuccess = new ResultCallback(this, 23);
    ToastHelper toastHelper = (ToastHelper) ServiceLocator.get(ToastHelper.class);
    // Errors are routed to the ToastHelper, so a missing one fails here, before any subscription.
    Objects.requireNonNull(toastHelper);
    ResultCallback onError = new ResultCallback(toastHelper, 22);
    ConfigFlowable scope = (ConfigFlowable) converter.scope;
    // Successes go to this activity and failures go to the toast helper.
    ConfigObserver observer = new ConfigObserver(onSuccess, onError);
    // A NullPointerException is rethrown unchanged. Any other Throwable is wrapped with the
    // "subscribeActual failed" message.
    try {
      combined.subscribeActual(new CallbackObserver(scope, observer));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
    }
  }
}
