package com.calvenia.vpn.ui.main;

import app.home.callbacks.IntClickAction;
import app.home.callbacks.MainCallbacks;
import app.home.callbacks.TaskDispatcher;

import app.datacenter.core.UserInfoReloader;
import app.datacenter.core.UnreadMessageChecker;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import app.auth.EventBusHolder;

import events.AccountChangedEvent;
import events.ApiConfigChangedEvent;
import events.MessageUnreadEvent;
import events.SelfInfoChangedEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.card.beans.ExchangeInfoBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import base.BaseFragment;

import reactive.StringFormatter;
import io.reactivex.Single;

import config.ConfigHolder;

import com.uber.autodispose.AutoDisposeConverter;

import dialog.AlertDialogBuilder;

import app.dispatch.CallbackHandler;


import io.reactivex.exceptions.Exceptions;

import util.CommonUtils;

import app.callbacks.CallbackDispatcher;

import http.RequestBuilder;

import listeners.LogoutListener;

import mappers.ResultMapper;

import navigation.Navigator;

import io.reactivex.internal.observers.ConsumerSingleObserver;


import datamanager.AccountManager;

import core.AppContext;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.uber.autodispose.AutoDispose;

import locator.ServiceLocator;

import config.ConfigManager;
import app.repository.UserSession;


import click.ThrottleClickListener;
import click.ClickFilters;
import errors.Unreachable;

import helpers.ToastHelper;

import utils.AppHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements ThrottleClickListener {
    public ImageView accountArrow;
    public TextView accountText;
    public ConstraintLayout infoLayout;
    public Group loginGroup;
    public LinearLayout loginLayout;
    public LinearLayout logoutLayout;
    public TextView emailText;
    public MainCallbacks host;
    public ConstraintLayout exchangeLayout;
    public ConstraintLayout helpLayout;
    public ConstraintLayout msgLayout;
    public View msgUnreadView;
    public ConstraintLayout serviceLayout;
    public ConstraintLayout settingLayout;
    public ConstraintLayout subscribeLayout;
    public ConstraintLayout trafficLayout;
    public LinearLayout bindLayout;
    public LinearLayout orderLayout;
    public LinearLayout inviteLayout;
    public ScrollView scrollContent;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainCallbacks) {
            this.host = (MainCallbacks) context;
            return;
        }
        throw new RuntimeException("Context[" + context.getClass().getName() + "] should implement " + MainCallbacks.class.getName());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lightStatusBars = Boolean.TRUE;
        // Apply the status bar style at once when the fragment is already resumed
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Boolean light = this.lightStatusBars;
            if (light != null) {
                WindowInsetsControllerCompat controller = this.insetsController;
                if (controller != null) {
                    controller.setAppearanceLightStatusBars(light);
                }
            }
        }
        this.scrollContent = (ScrollView) findView(R.id.sv_content);
        this.infoLayout = (ConstraintLayout) findView(R.id.cl_info);
        this.emailText = (TextView) findView(R.id.tv_email);
        this.accountText = (TextView) findView(R.id.tv_account);
        this.accountArrow = (ImageView) findView(R.id.iv_account_arrow);
        this.loginGroup = (Group) findView(R.id.grp_login);
        this.bindLayout = (LinearLayout) findView(R.id.ll_bind);
        this.orderLayout = (LinearLayout) findView(R.id.ll_order);
        this.inviteLayout = (LinearLayout) findView(R.id.ll_invite);
        this.msgLayout = (ConstraintLayout) findView(R.id.cl_msg);
        this.msgUnreadView = findView(R.id.vw_msg_unread);
        this.exchangeLayout = (ConstraintLayout) findView(R.id.cl_exchange);
        this.trafficLayout = (ConstraintLayout) findView(R.id.cl_traffic);
        this.subscribeLayout = (ConstraintLayout) findView(R.id.cl_subscribe);
        this.serviceLayout = (ConstraintLayout) findView(R.id.cl_service);
        this.helpLayout = (ConstraintLayout) findView(R.id.cl_help);
        this.settingLayout = (ConstraintLayout) findView(R.id.cl_setting);
        this.loginLayout = (LinearLayout) findView(R.id.ll_login);
        this.logoutLayout = (LinearLayout) findView(R.id.ll_logout);
        this.infoLayout.setOnClickListener(this);
        this.accountText.setOnClickListener(this);
        this.bindLayout.setOnClickListener(this);
        this.orderLayout.setOnClickListener(this);
        this.inviteLayout.setOnClickListener(this);
        this.msgLayout.setOnClickListener(this);
        this.exchangeLayout.setOnClickListener(this);
        this.trafficLayout.setOnClickListener(this);
        this.subscribeLayout.setOnClickListener(this);
        this.serviceLayout.setOnClickListener(this);
        this.helpLayout.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        this.loginLayout.setOnClickListener(this);
        this.logoutLayout.setOnClickListener(this);
        // Load the card exchange info
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.path = "/api/trans/shop/card/exchangeInfo";
        Single<ExchangeInfoBean> task = requestBuilder.request(ExchangeInfoBean.class).observeOn(AndroidSchedulers.mainThread());
        ResultMapper mapper = new ResultMapper(12);
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        IntClickAction action = new IntClickAction(this, 1);
        ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
        CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
        try {
            try {
                converter.apply(task.map(mapper)).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(ex);
                throw wrapped;
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
        }
        if (UnreadMessageChecker.getInstance().unreadCount > 0) {
            this.msgUnreadView.setVisibility(View.VISIBLE);
        } else {
            this.msgUnreadView.setVisibility(View.GONE);
        }
        updateAccountInfo(UserSession.getInstance().userInfo);
        updateBillingView();
        AppFacade.getInstance().getEventBus().register(this);
        AppFacade.getInstance().getEventBus().register(this);
        EventBusHolder.getInstance().getEventBus().register(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppFacade.getInstance().getEventBus().unregister(this);
        AppFacade.getInstance().getEventBus().unregister(this);
        EventBusHolder.getInstance().getEventBus().unregister(this);
    }

    // Clicks go through the throttling dispatcher to onThrottleClick
    @Override
    public final void onClick(View view) {
        ClickFilters.throttle(this, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        updateBillingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        updateBillingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUnreadNumChanged(MessageUnreadEvent event) {
        if (event.count > 0) {
            this.msgUnreadView.setVisibility(View.VISIBLE);
        } else {
            this.msgUnreadView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoChanged(SelfInfoChangedEvent event) {
        updateAccountInfo(event.info);
    }

    @Override
    public final void onThrottleClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_info) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            IntClickAction action = new IntClickAction(this, 2);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.tv_account) {
            InfoBean selfInfo = UserSession.getInstance().userInfo;
            if (selfInfo != null) {
                AppUtil.copyToClipboard(selfInfo.getAccount());
                ToastHelper.showToast(R.string.app_common_copied);
            }
            return;
        }
        if (id == R.id.ll_bind) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            IntClickAction action = new IntClickAction(this, 6);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.ll_order) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            TaskDispatcher action = new TaskDispatcher(2);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.ll_invite) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            TaskDispatcher action = new TaskDispatcher(3);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.cl_msg) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            TaskDispatcher action = new TaskDispatcher(4);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.cl_exchange) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            IntClickAction action = new IntClickAction(this, 3);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.cl_traffic) {
            Navigator launcher = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), TrafficActivity.class);
            launcher.startActivity(AppContext.getTopActivity(), intent, null);
            return;
        }
        if (id == R.id.cl_subscribe) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            IntClickAction action = new IntClickAction(this, 4);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.cl_service) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            TaskDispatcher action = new TaskDispatcher(7);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.cl_help) {
            ConfigBean configBean = ConfigHolder.getInstance().data;
            if (configBean != null && !TextUtils.isEmpty(configBean.getCommon_problem_url())) {
                Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
                Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
                CallbackDispatcher action = new CallbackDispatcher(configBean, 4);
                ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
                try {
                    converter.apply(task).subscribe(observer);
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
                }
            }
            return;
        }
        if (id == R.id.cl_setting) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            TaskDispatcher action = new TaskDispatcher(8);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
            return;
        }
        if (id == R.id.ll_login) {
            Single<Boolean> task = ((MainActivity) this.host).createLoader().subscribeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            IntClickAction action = new IntClickAction(this, 5);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorHandler);
            try {
                converter.apply(task).subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
            }
        } else if (id == R.id.ll_logout) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
            alertDialogBuilder.setContent(getString(R.string.app_confirm_logout_dialog_content));
            alertDialogBuilder.setConfirmText(getString(R.string.app_mine_sign_out));
            alertDialogBuilder.confirmListener = new LogoutListener(this, 3);
            alertDialogBuilder.show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_mine;
    }

    @Override
    public final int getNaviViewId() {
        return R.id.vw_navi;
    }

    @Override
    public final int getStatusViewId() {
        return R.id.vw_status;
    }

    public final void refreshUserInfo() {
        AccountManager accountManager = AccountManager.getInstance();
        boolean enabled = AuthRepository.getInstance().loggedIn;
        UserInfoReloader reloader = new UserInfoReloader(accountManager, enabled);
        Single<InfoBean> task = Single.create(reloader).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter<InfoBean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        IntClickAction action = new IntClickAction(this, 0);
        TaskDispatcher errorAction = new TaskDispatcher(5);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(action, errorAction);
        try {
            converter.apply(task).subscribe(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw CommonUtils.wrapFailure(ex, "subscribeActual failed", ex);
        }
    }

    public final void updateAccountInfo(InfoBean selfInfo) {
        if (selfInfo == null) {
            this.loginGroup.setVisibility(View.VISIBLE);
            this.emailText.setVisibility(View.GONE);
            this.accountText.setVisibility(View.GONE);
            this.accountArrow.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.GONE);
            return;
        }
        this.loginGroup.setVisibility(View.GONE);
        this.accountText.setVisibility(View.VISIBLE);
        this.accountArrow.setVisibility(View.VISIBLE);
        this.accountText.setText(StringFormatter.format(getString(R.string.app_mine_account), selfInfo.getAccount()));
        if (selfInfo.isIs_guest()) {
            this.loginLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.GONE);
            this.emailText.setVisibility(View.VISIBLE);
            this.emailText.setText(getString(R.string.app_mine_guest) + selfInfo.getAccount());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.accountText.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = R.id.tv_email;
            layoutParams.topMargin = AppHelper.dpToPx(8.0f);
            this.accountText.setLayoutParams(layoutParams);
            this.accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            this.accountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text));
            this.accountText.setBackgroundResource(R.drawable.app_mine_account_bg);
            this.accountText.setPadding(AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f), AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f));
            return;
        }
        this.loginLayout.setVisibility(View.GONE);
        this.logoutLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(selfInfo.getEmail())) {
            this.emailText.setVisibility(View.VISIBLE);
            this.emailText.setText(selfInfo.getEmail());
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.accountText.getLayoutParams();
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topToBottom = R.id.tv_email;
            layoutParams2.topMargin = AppHelper.dpToPx(8.0f);
            this.accountText.setLayoutParams(layoutParams2);
            this.accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            this.accountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text));
            this.accountText.setBackgroundResource(R.drawable.app_mine_account_bg);
            this.accountText.setPadding(AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f), AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f));
            return;
        }
        if (!TextUtils.isEmpty(selfInfo.getPhone())) {
            this.emailText.setVisibility(View.VISIBLE);
            this.emailText.setText(selfInfo.getPhone());
            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) this.accountText.getLayoutParams();
            layoutParams3.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.topToBottom = R.id.tv_email;
            layoutParams3.topMargin = AppHelper.dpToPx(8.0f);
            this.accountText.setLayoutParams(layoutParams3);
            this.accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            this.accountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text));
            this.accountText.setBackgroundResource(R.drawable.app_mine_account_bg);
            this.accountText.setPadding(AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f), AppHelper.dpToPx(10.0f), AppHelper.dpToPx(2.0f));
            return;
        }
        this.emailText.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) this.accountText.getLayoutParams();
        layoutParams4.topToTop = R.id.fl_avatar;
        layoutParams4.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams4.topMargin = 0;
        this.accountText.setLayoutParams(layoutParams4);
        this.accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
        this.accountText.setTextColor(Color.BLACK);
        this.accountText.setBackground(null);
        this.accountText.setPadding(0, 0, 0, 0);
    }

    public final void updateBillingView() {
        int billingType;
        ConfigBean configBean = ConfigHolder.getInstance().data;
        AccountInfoBean accountInfoBean = ConfigManager.getInstance().accountInfo;
        if (accountInfoBean == null) {
            if (configBean == null) {
                billingType = ConfigBean.BILLING_TYPE_TIME;
            } else {
                billingType = configBean.getBilling_type();
            }
        } else {
            billingType = accountInfoBean.getBilling_type();
        }
        if (billingType != ConfigBean.BILLING_TYPE_TIME) {
            if (billingType != ConfigBean.BILLING_TYPE_TRAFFIC && billingType != ConfigBean.BILLING_TYPE_TABP) {
                Unreachable.fail("Wrong billing type: " + billingType);
                return;
            } else {
                this.trafficLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.trafficLayout.setVisibility(View.GONE);
    }
}
