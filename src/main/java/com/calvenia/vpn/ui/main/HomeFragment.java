/*
 * Drives the home screen: the connect switch, the route toggle, the selected-server row, the
 * VIP/traffic panel, the banner, the notice bar and the lottery entry. onCreate stores an
 * activity-result launcher in the connection AccountManager. onViewCreated then binds the views,
 * wires clicks, requests banners, paints every widget from the current singleton state and
 * registers this fragment as a listener and event-bus subscriber. onDestroyView removes each of
 * those registrations. In between, listener callbacks and main-thread event handlers call the
 * update methods, and each Rx request is disposed at ON_DESTROY through AutoDispose.
 */
package com.calvenia.vpn.ui.main;

import home.BannerIndicator;
import home.DrawerController;
import app.home.callbacks.BannerImageAdapter;
import app.home.callbacks.HomeBannerHandler;
import app.home.callbacks.HomeCallback;
import app.home.callbacks.ActionConsumer;
import app.home.callbacks.HomeMenuItem;
import app.home.callbacks.TaskDispatcher;

import events.AccountChangedEvent;
import events.AccountTimeExpiredEvent;
import events.AccountTrafficOverEvent;
import events.ApiConfigChangedEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.LotteryInfoChangedEvent;
import events.MessageUnreadEvent;
import events.RouteChangedEvent;
import events.ServerConfigChangedEvent;

import core.AppContext;

import app.datacenter.core.LotteryManager;
import manager.LoginTask;
import app.datacenter.core.UnreadMessageChecker;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import auth.ConnectTask;
import app.auth.EventBusHolder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.ListBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;
import com.calvenia.uikit.view.IosLikeToggleButton;
import com.calvenia.vpn.manager.notice.NoticePlayer;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;

import reactive.StringFormatter;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import base.BaseFragment;

import io.reactivex.exceptions.Exceptions;

import click.ThrottleClickListener;
import click.ClickFilters;
import widget.TipTextBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.VpnStatusListener;


import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.dispatch.CallbackHandler;
import app.payment.InvoiceCallback;
import app.results.ListResult;

import com.uber.autodispose.AutoDispose;

import org.greenrobot.eventbus.ThreadMode;

import launcher.LoginLauncher;

import connection.AccountManager;
import connection.LauncherObserver;
import connection.PermissionResultHandler;
import connection.ServerIconInfo;
import connection.ServerEntry;
import connection.ServerSelectionListener;
import connection.ServerSelectionManager;
import connection.ToggleListener;



import utils.AppHelper;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.Subscribe;

import util.CommonUtils;
import locator.ServiceLocator;

import navigation.Navigator;

import login.LoginManager;

import dialog.AlertDialogBuilder;

import helpers.CommonEventHelper;
import helpers.ToastHelper;

import action.ButtonAction;

import actions.ResultAction;

import views.ViewUtil;

import config.ConfigHolder;
import route.RouteChangeCallback;

import image.ImageLoader;

import http.RequestBuilder;


import login.LayoutListener;

import config.ConfigManager;

import errors.Unreachable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * The implemented interfaces feed this one fragment: onThrottleClick gets filtered clicks,
 * onVpnStatusChanged gets connection changes, onServerSelected and onSelectionCleared get server
 * picks, onToggleChanged gets route-toggle moves, and show() displays the buy-VIP activities
 * popup.
 */
public class HomeFragment extends BaseFragment implements ThrottleClickListener, VpnStatusListener, ServerSelectionListener, ToggleListener, InvoiceCallback {

    public static final int DEFAULT_ROUTE = 0;

    // group
    public ScrollView sv_content;
    /**
     * Shown or hidden by both updateRouteGroup and updateVipState, which both require more than
     * one available route.
     */
    public ConstraintLayout cl_content;
    /**
     * Holds the route labels and toggle, so hiding it removes the whole route selector in one
     * call.
     */
    public Group grp_route;

    // layout
    public ConstraintLayout cl_vip;
    public FrameLayout fl_switch;
    public LinearLayout ll_server;

    // controller
    public ImageView iv_menu;
    public View vw_menu_unread;
    public ImageView iv_shop;
    public ImageView iv_invite;
    public NoticePlayer np_notice;
    public Banner banner;
    public LottieAnimationView lav_lottery;
    /**
     * Created with null data in onViewCreated; updateBanner hides the banner whenever this
     * adapter's real count is 0.
     */
    public BannerImageAdapter bannerAdapter;

    // switch
    public ImageView iv_switch_bg;
    public ImageView iv_switch;
    public TextView tv_switch;

    // route
    public TextView tv_route_out;
    public TextView tv_route_in;
    public IosLikeToggleButton tb_route;

    // server
    public ImageView iv_server;
    public TextView tv_server;

    // vip
    public ImageView iv_vip_refresh;
    /** The buy-VIP activities' request in flight, or null. */
    public Disposable vipActivityRequest;
    /**
     * Infinite spin on the refresh icon while refreshing; null when idle, so setRefreshing can
     * cancel it before starting another.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Mirrors the last value passed to setRefreshing; a tap on the traffic, time or refresh views
     * starts no new refresh while it is true.
     */
    public boolean refreshing;

    public Button btn_shop;
    public TextView tv_data_used;
    public TextView tv_data_total;
    public TextView tv_vip_time;
    public TextView tv_vip_login;
    public TextView tv_website;

    /**
     * Supplies the drawer layout that the menu button opens.
     */
    public DrawerController drawerController;

    // fragment lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountManager accountManager = AccountManager.getInstance();
        // The launcher is registered in onCreate, before the fragment is created, as the Activity
        // Result API requires. It is stored in AccountManager.launchers keyed by this fragment,
        // and its results go to PermissionResultHandler kind 0.
        accountManager.launchers.put(this, registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(accountManager, 0)));
        // The LauncherObserver holds the manager and this fragment and receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(new LauncherObserver(accountManager, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // light status bar appearance

        lightStatusBars = Boolean.TRUE;
        // The appearance is pushed to insetsController here only when the fragment is already
        // RESUMED; a null flag or a null controller leaves the status bar unchanged.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Boolean light = lightStatusBars;
            if (light != null) {
                WindowInsetsControllerCompat controller = insetsController;
                if (controller != null) {
                    controller.setAppearanceLightStatusBars(light);
                }
            }
        }

        // findViewById

        sv_content = (ScrollView) findView(R.id.sv_content);
        cl_content = (ConstraintLayout) findView(R.id.cl_content);
        iv_menu = (ImageView) findView(R.id.iv_menu);
        vw_menu_unread = findView(R.id.vw_menu_unread);
        iv_invite = (ImageView) findView(R.id.iv_invite);
        iv_shop = (ImageView) findView(R.id.iv_shop);
        np_notice = (NoticePlayer) findView(R.id.np_notice);
        banner = (Banner) findView(R.id.banner);

        fl_switch = (FrameLayout) findView(R.id.fl_switch);
        iv_switch_bg = (ImageView) findView(R.id.iv_switch_bg);
        iv_switch = (ImageView) findView(R.id.iv_switch);
        tv_switch = (TextView) findView(R.id.tv_switch);

        tv_route_out = (TextView) findView(R.id.tv_route_out);
        tv_route_in = (TextView) findView(R.id.tv_route_in);
        tb_route = (IosLikeToggleButton) findView(R.id.tb_route);

        ll_server = (LinearLayout) findView(R.id.ll_server);
        iv_server = (ImageView) findView(R.id.iv_server);
        tv_server = (TextView) findView(R.id.tv_server);

        cl_vip = (ConstraintLayout) findView(R.id.cl_vip);
        tv_data_used = (TextView) findView(R.id.tv_data_used);
        tv_data_total = (TextView) findView(R.id.tv_data_total);
        tv_vip_time = (TextView) findView(R.id.tv_vip_time);
        tv_vip_login = (TextView) findView(R.id.tv_vip_login);
        iv_vip_refresh = (ImageView) findView(R.id.iv_vip_refresh);

        btn_shop = (Button) findView(R.id.btn_shop);
        tv_website = (TextView) findView(R.id.tv_website);

        grp_route = (Group) findView(R.id.grp_route);
        lav_lottery = (LottieAnimationView) findView(R.id.lav_lottery);

        // The server icon's rounded corners
        int dpRadius = 6;
        // Rounds the server flag icon's corners by 6 dp.
        ViewUtil.applyCornerRadius(iv_server, dpRadius);

        // listen for layout changes
        ViewTreeObserver vto = sv_content.getViewTreeObserver();
        // LayoutListener kind 1 is called on every global layout pass of the scroll view's tree.
        vto.addOnGlobalLayoutListener(new LayoutListener(this, 1));

        // init banner
        bannerAdapter = new BannerImageAdapter(null);
        // Indicator dots are 7 dp wide, or 14 dp for the current page, with 5 dp between them. The
        // normal colour has alpha 0x80, so it is white at about half opacity (128 of 255), and the
        // selected colour is opaque light grey. addBannerLifecycleObserver lets the banner follow
        // this fragment's lifecycle.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setBannerRound2(AppHelper.dpToPx(29))
                .setIndicator(new BannerIndicator(requireContext(), null, 0))
                .setIndicatorNormalWidth(AppHelper.dpToPx(7))
                .setIndicatorSelectedWidth(AppHelper.dpToPx(14))
                .setIndicatorSpace(AppHelper.dpToPx(5))
                .setIndicatorNormalColor(0x80ffffff)
                .setIndicatorSelectedColor(0xffe1e1e1);
        // Taps on a banner item go to HomeBannerHandler kind 0, not to onThrottleClick.
        banner.setOnBannerListener(new HomeBannerHandler(this, 0));

        // set click listener

        iv_menu.setOnClickListener(this);
        iv_invite.setOnClickListener(this);
        iv_shop.setOnClickListener(this);

        fl_switch.setOnClickListener(this);
        tv_route_out.setOnClickListener(this);
        tv_route_in.setOnClickListener(this);
        // Toggle moves arrive in onToggleChanged, not in the click path.
        tb_route.setToggleChangedListener(this);

        ll_server.setOnClickListener(this);

        // The VIP panel background gets its own HomeMenuItem listener, so it skips the throttle
        // filter and onThrottleClick.
        cl_vip.setOnClickListener(new HomeMenuItem(0));
        btn_shop.setOnClickListener(this);
        tv_vip_login.setOnClickListener(this);
        tv_data_used.setOnClickListener(this);
        tv_data_total.setOnClickListener(this);
        tv_vip_time.setOnClickListener(this);
        iv_vip_refresh.setOnClickListener(this);

        tv_website.setOnClickListener(this);

        lav_lottery.setOnClickListener(this);

        // Callbacks from the notice player go to HomeCallback, which holds this fragment.
        np_notice.setListener(new HomeCallback(this));

        // update

        updateBanner();

        // http :: get banner

        RequestBuilder requestBuilder = RequestBuilder.create();
        // Requests banners from /api/hall/bannersV2 and delivers the result on the main thread, so
        // the handler can touch views.
        requestBuilder.path = "/api/hall/bannersV2";
        Single<BannersV2Bean> request = requestBuilder.request(BannersV2Bean.class).observeOn(AndroidSchedulers.mainThread());
        // Disposes the request at ON_DESTROY, so a late response never reaches a destroyed
        // fragment.
        AutoDisposeConverter<BannersV2Bean> delegate = AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        // A successful response goes to HomeBannerHandler kind 3, with this fragment.
        HomeBannerHandler bannerHandler = new HomeBannerHandler(this, 3);
        ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
        // Throws NullPointerException before subscribing if ServiceLocator has no ToastHelper
        // registered.
        Objects.requireNonNull(toastHelper);
        // Request errors go to CallbackHandler kind 22, built on the ToastHelper.
        CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(bannerHandler, errorHandler);
        // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
        // wrapped by CommonUtils.wrapFailure with the message "subscribeActual failed". The same
        // pattern guards every subscription in this class.
        try {
            request.as(delegate).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
        }

        // update

        if (UnreadMessageChecker.getInstance().unreadCount > 0) {
            vw_menu_unread.setVisibility(View.VISIBLE);
        } else {
            vw_menu_unread.setVisibility(View.GONE);
        }
        // The listeners and events only report later changes, so every widget is first painted
        // from the state already held by the singletons.
        updateRouteGroup(ConfigHolder.getInstance().data);
        updateRouteSelection(EventBusHolder.getRoute());
        updateServer();
        updateConnectState(AccountManager.getInstance().connected);
        updateVipState();
        // The account may be null before it loads; updateTraffic and updateVipTime then return and
        // keep the layout's text.
        updateTraffic((AccountInfoBean) ConfigManager.accountHolder().value);
        updateVipTime((AccountInfoBean) ConfigManager.accountHolder().value);
        updateWebsite();
        DescBean desc = LotteryManager.getInstance().desc;
        lav_lottery.setVisibility(desc != null && desc.isStatus() ? View.VISIBLE : View.GONE);
        // This is datamanager.AccountManager, the account-refresh manager, not the connection
        // AccountManager imported above; its loading flag starts the spinner if a refresh is
        // already running.
        setRefreshing(datamanager.AccountManager.getInstance().loading);
        // Does nothing unless its login, config, settings and interval checks all pass;
        // onAccountChanged tries again later.
        requestVipActivities();

        // register

        AccountManager.getInstance().statusListeners.add(this);
        ServerSelectionManager.getInstance().listeners.add(this);
        AppFacade.getInstance().getEventBus().register(this);
        AppFacade.getInstance().getEventBus().register(this);
        EventBusHolder.getInstance().getEventBus().register(this);
        AuthRepository.getInstance().getEventBus().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-selects the current page without animation, then re-syncs the indicator to it.
        int currentItem = banner.getCurrentItem();
        banner.setCurrentItem(currentItem, false);
        // The indicator index is the banner position minus one, wrapping to the last real page:
        // with 3 real pages, position 2 maps to index 1 and position 0 maps to index 2.
        int index = currentItem - 1;
        if (index < 0) index = banner.getRealCount() - 1;
        banner.getIndicator().onPageSelected(index);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Unregistration happens here, not in onDestroy, because the views the callbacks update
        // are gone after this point while the fragment object may still live.
        AccountManager.getInstance().statusListeners.remove(this);
        ServerSelectionManager.getInstance().listeners.remove(this);
        AppFacade.getInstance().getEventBus().unregister(this);
        AppFacade.getInstance().getEventBus().unregister(this);
        EventBusHolder.getInstance().getEventBus().unregister(this);
        AuthRepository.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final int getLayoutId() {
        // BaseFragment inflates this layout for the fragment.
        return R.layout.app_fragment_home;
    }

    @Override
    public final int getTopInsetViewId() {
        // The views named by these two overrides are where BaseFragment applies the top and bottom
        // insets.
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    // event

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        updateVipState();
        updateTraffic(event.account);
        updateVipTime(event.account);
        requestVipActivities();
    }

    /**
     * Asks for the buy-VIP activities once the logged-in user's settings are loaded and the
     * config's pop_vip_activity_day days have passed since they last showed; CallbackHandler kind
     * 1 queues their popup (show) and records the time.
     */
    public void requestVipActivities() {
        ConfigBean config = ConfigHolder.getInstance().data;
        UserSettingInfo settings = ConfigManager.getInstance().userSettings;
        // Returns if a request is already in flight, no one is logged in, or the config or
        // settings are missing. It also returns while the interval has not passed: with
        // pop_vip_activity_day 3 the gap must reach 3 × 86,400,000 = 259,200,000 ms of server
        // time, so 172,800,000 ms since the last show returns early.
        if (vipActivityRequest != null || !AuthRepository.getInstance().loggedIn || config == null || settings == null
                || AppFacade.serverTime() - settings.getLastShowBuyVipActivityTime() < TimeUnit.DAYS.toMillis(config.getPop_vip_activity_day())) {
            return;
        }
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/hall/activity/list";
        // Success becomes ListResult(true, activities) and any failure becomes ListResult(false,
        // null), so the subscriber never gets an error. doFinally clears the field on success,
        // failure or disposal, which lets a later call ask again.
        vipActivityRequest = request.request(ListBean.class)
                .map(list -> new ListResult(true, list.getActivities()))
                .onErrorReturnItem(new ListResult(false, null))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> vipActivityRequest = null)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CallbackHandler(this, 1));
    }

    /** The buy-VIP activities' popup: each activity's text; closing it lets the next queued popup show. */
    @Override
    public void show(List items, Runnable onClosed) {
        // Joins the descriptions with a blank line between them: descriptions "A" and "B" give
        // "A\n\nB". Each item is cast to ListBean.ActivityBean, so any other element type throws
        // ClassCastException.
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            text.append(text.length() > 0 ? "\n\n" : "").append(((ListBean.ActivityBean) item).getDesc());
        }
        AlertDialogBuilder dialog = new AlertDialogBuilder(requireActivity());
        dialog.setContent(text);
        dialog.setSingleButton();
        // Any dismissal, including by the single button, runs onClosed, so the next queued popup
        // is not blocked.
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Login and logout only switch the login prompt and panel layout; traffic and time text
        // wait for an account event.
        updateVipState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        updateVipState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTimeExpired(AccountTimeExpiredEvent event) {
        // The event carries no account, so the current one is re-read from ConfigManager;
        // updateVipTime returns if it is null.
        updateVipState();
        updateVipTime((AccountInfoBean) ConfigManager.accountHolder().value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTrafficOver(AccountTrafficOverEvent event) {
        updateVipState();
        // As with expiry, the account is re-read from ConfigManager, and a null account leaves the
        // traffic text as it was.
        updateTraffic((AccountInfoBean) ConfigManager.accountHolder().value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        updateVipState();
        // The route group uses the event's config, while updateVipState reads ConfigHolder
        // directly; both show the group only when more than one route is available.
        updateRouteGroup(event.config);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteChanged(RouteChangedEvent event) {
        // Only restyles the labels and moves the toggle; no dialog is shown for changes that come
        // from elsewhere.
        updateRouteSelection(event.route);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryInfoChanged(LotteryInfoChangedEvent event) {
        DescBean desc = event.desc;
        // Same rule as in onViewCreated: visible only when the description exists and its status
        // is true.
        lav_lottery.setVisibility(desc != null && desc.isStatus() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUnreadNumChanged(MessageUnreadEvent event) {
        int messageUnreadNum = event.count;
        // Zero or a negative count hides the dot; any positive count shows it.
        if (messageUnreadNum > 0) {
            vw_menu_unread.setVisibility(View.VISIBLE);
        } else {
            vw_menu_unread.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerConfigChanged(ServerConfigChangedEvent event) {
        // Only the website line depends on the server config.
        updateWebsite();
    }

    // click

    @Override public final void onClick(View v) { ClickFilters.throttle(this, v); }

    @Override
    public final void onThrottleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_menu) {
            // The drawer opens only once MainActivity has set drawerController; before that
            // the tap is ignored.
            if (drawerController != null) {
                drawerController.host.drawerLayout.openDrawer(GravityCompat.START);
            }
        } else if (viewId == R.id.iv_invite) {
            Navigator.getInstance().openInvite();
        } else if (viewId == R.id.iv_shop || viewId == R.id.btn_shop) {
            Navigator.getInstance().openShop();
        } else if (viewId == R.id.fl_switch) {
            // A logged-out user is sent to login with no callback and the method returns, so no
            // connection starts after login finishes.
            if (!AuthRepository.getInstance().loggedIn) {
                LoginLauncher.requireLogin(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY), null);
                return;
            }
            // The same switch disconnects when connected and connects otherwise.
            if (AccountManager.getInstance().connected) {
                CommonEventHelper.logConnectClick();

                // The disconnect result arrives on the main thread. Success is dropped by the
                // empty consumer, and ResultAction 9 runs in doFinally on success, error or
                // disposal.
                Single<Boolean> disconnect = AccountManager.getInstance().disconnect().observeOn(AndroidSchedulers.mainThread());
                ResultAction finallyAction = new ResultAction(9);
                AutoDisposeConverter<Boolean> delegate = AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
                ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                Objects.requireNonNull(toastHelper);
                CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(Functions.emptyConsumer(), errorHandler);
                // In the inner catch, non-fatal failures become a NullPointerException
                // "subscribeActual failed" with the failure as its cause. A fatal error rethrown
                // by throwIfFatal is not a NullPointerException, so it reaches the outer catch and
                // is wrapped by CommonUtils.wrapFailure.
                try {
                    try {
                        disconnect.doFinally(finallyAction).as(delegate).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Fatal errors escape through throwIfFatal before anything is wrapped.
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
                }
            } else {
                AccountInfoBean account = (AccountInfoBean) ConfigManager.accountHolder().value;
                if (account == null) {
                    // With no account loaded the connection is refused with a toast and no dialog.
                    ToastHelper.showToast(R.string.app_home_connect_error_account_info_null);
                    return;
                }
                // Billing types 0 and 2 need a valid expire time; types 1 and 2 need valid
                // traffic. The time check runs first, so an account failing both sees the expiry
                // message. A type-2 account with valid time but no traffic passes this check and
                // stops at the traffic one.
                if ((account.getBilling_type() == 0 || account.getBilling_type() == 2)
                        && !account.isExpireTimeValid()) {
                    showShopDialog(R.string.app_home_connect_error_vip_expire);
                    return;
                }
                if ((account.getBilling_type() == 1 || account.getBilling_type() == 2)
                        && !account.isTrafficValid()) {
                    showShopDialog(R.string.app_home_connect_error_traffic_over);
                    return;
                }

                // Connect clicks are logged only once login and every account check have passed.
                CommonEventHelper.logConnectClick();

                AccountManager accountManager = AccountManager.getInstance();
                ConnectTask connectTask = new ConnectTask(5, accountManager, this);
                // The VPN preparation result feeds ConnectTask, and the outcome is delivered on
                // the main thread. Errors go to TaskDispatcher kind 0, and the subscription is
                // disposed at ON_DESTROY.
                Single<Boolean> connect = accountManager.prepareVpn.flatMap(connectTask).observeOn(AndroidSchedulers.mainThread());
                // ResultAction 10 runs when the connect chain ends, whatever the outcome.
                ResultAction finallyAction = new ResultAction(10);
                AutoDisposeConverter<Boolean> delegate = AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
                TaskDispatcher resultHandler = new TaskDispatcher(0);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(Functions.emptyConsumer(), resultHandler);
                try {
                    try {
                        connect.doFinally(finallyAction).as(delegate).subscribe(observer);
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
                    throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
                }
            }
        } else if (viewId == R.id.tv_route_out) {
            // A tap on the route-out label acts only while the toggle is on the right. If the
            // route is already OUT the toggle just moves back left; otherwise the change needs the
            // dialog's confirmation.
            if (!tb_route.right) return;
            if (EventBusHolder.getRoute() == ConfigBean.ROUTE_OUT) {
                tb_route.moveToLeft(false);
            } else showRouteDialog(ConfigBean.ROUTE_OUT);
        } else if (viewId == R.id.tv_route_in) {
            // Mirror of the route-out tap: it acts only while the toggle is on the left and snaps
            // right when the route is already IN.
            if (tb_route.right) return;
            if (EventBusHolder.getRoute() == ConfigBean.ROUTE_IN) {
                tb_route.moveToRight(false);
            } else showRouteDialog(ConfigBean.ROUTE_IN);
        } else if (viewId == R.id.ll_server) {
            Navigator navigationManager = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), ServerListActivity.class);
            // Starts the server list from the current top activity, not from this fragment's own
            // activity.
            navigationManager.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (viewId == R.id.tv_vip_login) {
            LoginManager loginManager = LoginManager.getInstance();
            LoginTask loginTask = new LoginTask(loginManager, false);
            // The LoginTask runs when subscribed, and subscribeOn makes that happen on the main
            // thread. The result is ignored, and errors go to TaskDispatcher kind 1.
            Single<Boolean> login = Single.create(loginTask)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
            AutoDisposeConverter<Boolean> delegate = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
            TaskDispatcher resultHandler = new TaskDispatcher(1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(Functions.emptyConsumer(), resultHandler);
            try {
                login.as(delegate).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        } else if (viewId == R.id.tv_data_used
                || viewId == R.id.tv_data_total
                || viewId == R.id.tv_vip_time
                || viewId == R.id.iv_vip_refresh) {
            // Reads the loading flag right after refresh(), so the spinner starts only if that
            // call has already set it.
            if (!refreshing) {
                datamanager.AccountManager.getInstance().refresh();
                setRefreshing(datamanager.AccountManager.getInstance().loading);
            }
        } else if (viewId == R.id.tv_website) {
            Navigator navigationManager = Navigator.getInstance();
            // Opens the official website with its scheme intact; updateWebsite strips the scheme
            // only for display.
            navigationManager.openUrl(((ServerConfigBean) ConfigManager.getServer().value).getData().getOfficialWebsite());
        } else if (viewId == R.id.lav_lottery) {
            // Unlike the connect switch, this login request passes ActionConsumer kind 0 as the
            // callback to run once login is satisfied.
            ActionConsumer lotteryCallback = new ActionConsumer(this, 0);
            LoginLauncher.requireLogin(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY), lotteryCallback);
        }
    }

    @Override
    public final void onToggleChanged(IosLikeToggleButton view, boolean isRight) {
        if (view.getId() == R.id.tb_route) {
            if (EventBusHolder.getRoute() != (isRight ? ConfigBean.ROUTE_IN : ConfigBean.ROUTE_OUT)) {
                IosLikeToggleButton toggle = tb_route;
                if (toggle.right) {
                    toggle.moveToLeft(false);
                } else {
                    toggle.moveToRight(false);
                }
                showRouteDialog(isRight ? ConfigBean.ROUTE_IN : ConfigBean.ROUTE_OUT);
            }
        }
    }

    // vpn listener

    @Override
    public final void onVpnStatusChanged(boolean isConnected) {
        // Called by the connection AccountManager, which holds this fragment in statusListeners
        // between onViewCreated and onDestroyView.
        updateConnectState(isConnected);
    }

    // server listener

    @Override
    public final void onServerSelected() {
        // Selecting and clearing both repaint from ServerSelectionManager's current selection, so
        // neither callback needs arguments.
        updateServer();
    }

    @Override
    public final void onSelectionCleared() {
        updateServer();
    }

    // ---------- function ----------

    public final void setRefreshing(boolean isRefreshing) {
        refreshing = isRefreshing;

        // 动画
        if (isRefreshing) {
            // Cancelling the old animator first keeps two spins from running at once, and rotation
            // resets to 0 so the new spin starts upright.
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
                iv_vip_refresh.setRotation(0f);
            }
            // Turns 0 to 360 degrees every 1000 ms, repeating forever at a linear rate, so the
            // icon spins at a steady one turn per second until cancelled.
            ObjectAnimator animator = ObjectAnimator.ofFloat(iv_vip_refresh, "rotation", 0f, 360f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            rotateAnimator = animator;
        } else {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
                iv_vip_refresh.setRotation(0f);
            }
        }

        // 至少刷新1秒
        if (isRefreshing) {
            // After 1000 ms the timer's value goes to HomeBannerHandler kind 4 on the main thread;
            // disposal at ON_DESTROY stops it from reaching a destroyed fragment.
            Single<Long> timer = Single.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
            AutoDisposeConverter<Long> delegate = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
            HomeBannerHandler timerHandler = new HomeBannerHandler(this, 4);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            Objects.requireNonNull(toastHelper);
            CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(timerHandler, errorHandler);
            try {
                timer.as(delegate).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        }
    }

    public final void updateConnectState(boolean connected) {
        // The background, icon and label share one selected state, and the label switches between
        // the connect and disconnect strings.
        iv_switch_bg.setSelected(connected);
        iv_switch.setSelected(connected);
        tv_switch.setSelected(connected);
        tv_switch.setText(connected ? R.string.app_home_disconnect : R.string.app_home_connect);
    }

    public final void showShopDialog(int message) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(requireActivity());
        dialog.setContent(getString(message));
        dialog.setConfirmText(getString(R.string.app_home_shop));
        // Confirming the dialog runs ButtonAction 1.
        dialog.confirmListener = new ButtonAction(1);
        dialog.show();
    }

    public final void updateVipState() {
        ConfigBean api = ConfigHolder.getInstance().data;
        // Only the account may be null while logged in; every branch below checks it before use.
        AccountInfoBean account = (AccountInfoBean) ConfigManager.accountHolder().value;
        boolean loggedIn = AuthRepository.getInstance().loggedIn;

        // Show route group when more than one route is available
        boolean shouldShowRouteGroup = (api != null && api.getAvailable_routes().size() > 1);
        grp_route.setVisibility(shouldShowRouteGroup ? View.VISIBLE : View.GONE);

        int realBillingType;
        // The billing type comes from the account when one is loaded, otherwise from the config,
        // and falls back to BILLING_TYPE_TIME when both are missing.
        if (account == null) {
            // logout account
            if (api == null) {
                realBillingType = ConfigBean.BILLING_TYPE_TIME;
            } else {
                realBillingType = api.getBilling_type();
            }
        } else {
            realBillingType = account.getBilling_type();
        }

        switch (realBillingType) {
            case ConfigBean.BILLING_TYPE_TIME: {
                // 1. Vip tip visibility GONE
                tv_data_used.setVisibility(View.GONE);
                tv_data_total.setVisibility(View.GONE);

                // 2. Vip time visibility VISIBLE / GONE
                if (loggedIn) {
                    tv_vip_login.setVisibility(View.GONE);
                    tv_vip_time.setVisibility(View.VISIBLE);
                    iv_vip_refresh.setVisibility(View.VISIBLE);
                } else {
                    tv_vip_login.setVisibility(View.VISIBLE);
                    tv_vip_time.setVisibility(View.GONE);
                    iv_vip_refresh.setVisibility(View.GONE);
                }

                // 3. Set layout
                tv_vip_login.setText(R.string.app_home_vip_login);
                // With the traffic lines hidden the time line sits at margin 0.
                ViewUtil.setMarginTop(tv_vip_time, 0);
                ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                // The refresh icon is anchored beside whichever line is visible, here the time
                // line.
                refreshParams.startToEnd = R.id.tv_vip_time;
                refreshParams.topToTop = R.id.tv_vip_time;
                refreshParams.bottomToBottom = R.id.tv_vip_time;
                iv_vip_refresh.setLayoutParams(refreshParams);

                break;
            }
            case ConfigBean.BILLING_TYPE_TRAFFIC: {
                // 1. Vip time visibility GONE
                tv_vip_time.setVisibility(View.GONE);

                // 2. Vip tip visibility VISIBLE / GONE
                if (loggedIn) {
                    tv_vip_login.setVisibility(View.GONE);
                    tv_data_used.setVisibility(View.VISIBLE);
                    tv_data_total.setVisibility(View.VISIBLE);
                    iv_vip_refresh.setVisibility(View.VISIBLE);
                } else {
                    tv_vip_login.setVisibility(View.VISIBLE);
                    tv_data_used.setVisibility(View.GONE);
                    tv_data_total.setVisibility(View.GONE);
                    iv_vip_refresh.setVisibility(View.GONE);
                }

                // 3. Set layout
                tv_vip_login.setText(R.string.app_home_data_login);
                ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                // In traffic billing the refresh icon follows the total-traffic line.
                refreshParams.startToEnd = R.id.tv_data_total;
                refreshParams.topToTop = R.id.tv_data_total;
                refreshParams.bottomToBottom = R.id.tv_data_total;
                iv_vip_refresh.setLayoutParams(refreshParams);

                break;
            }
            case ConfigBean.BILLING_TYPE_TABP: {
                // 1. Vip tip and vip time visibility by account validity

                if (loggedIn) {
                    tv_vip_login.setVisibility(View.GONE);
                    // In the combined type an expired account shows only the time line, and an
                    // account with valid time but no traffic shows only the traffic lines. When
                    // both are valid, or the account is null while logged in, the else branch
                    // shows all lines.
                    if (account != null && (!account.isExpireTimeValid() || !account.isTrafficValid())) {
                        if (!account.isExpireTimeValid()) {
                            tv_data_used.setVisibility(View.GONE);
                            tv_data_total.setVisibility(View.GONE);
                            tv_vip_time.setVisibility(View.VISIBLE);
                            iv_vip_refresh.setVisibility(View.VISIBLE);

                            ViewUtil.setMarginTop(tv_vip_time, 0);

                            ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                            refreshParams.startToEnd = R.id.tv_vip_time;
                            refreshParams.topToTop = R.id.tv_vip_time;
                            refreshParams.bottomToBottom = R.id.tv_vip_time;
                            iv_vip_refresh.setLayoutParams(refreshParams);
                        } else {
                            tv_data_used.setVisibility(View.VISIBLE);
                            tv_data_total.setVisibility(View.VISIBLE);
                            tv_vip_time.setVisibility(View.GONE);
                            iv_vip_refresh.setVisibility(View.VISIBLE);

                            ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                            refreshParams.startToEnd = R.id.tv_data_total;
                            refreshParams.topToTop = R.id.tv_data_total;
                            refreshParams.bottomToBottom = R.id.tv_data_total;
                            iv_vip_refresh.setLayoutParams(refreshParams);
                        }
                    } else {
                        tv_data_used.setVisibility(View.VISIBLE);
                        tv_data_total.setVisibility(View.VISIBLE);
                        tv_vip_time.setVisibility(View.VISIBLE);
                        iv_vip_refresh.setVisibility(View.VISIBLE);

                        // With both the traffic and time lines visible, the time line gets margin
                        // 4 to sit below the traffic lines.
                        ViewUtil.setMarginTop(tv_vip_time, 4);

                        ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                        refreshParams.startToEnd = R.id.tv_vip_time;
                        refreshParams.topToTop = R.id.tv_vip_time;
                        refreshParams.bottomToBottom = R.id.tv_vip_time;
                        iv_vip_refresh.setLayoutParams(refreshParams);
                    }
                } else {
                    tv_vip_login.setVisibility(View.VISIBLE);
                    tv_data_used.setVisibility(View.GONE);
                    tv_data_total.setVisibility(View.GONE);
                    tv_vip_time.setVisibility(View.GONE);
                    iv_vip_refresh.setVisibility(View.GONE);

                    // Logged out, the layout is reset to the both-lines arrangement even though
                    // every line is hidden.
                    ViewUtil.setMarginTop(tv_vip_time, 4);

                    ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) iv_vip_refresh.getLayoutParams();
                    refreshParams.startToEnd = R.id.tv_vip_time;
                    refreshParams.topToTop = R.id.tv_vip_time;
                    refreshParams.bottomToBottom = R.id.tv_vip_time;
                    iv_vip_refresh.setLayoutParams(refreshParams);
                }

                tv_vip_login.setText(R.string.app_home_vip_login);
                break;
            }
            default: {
                // Any billing type other than the three constants goes to Unreachable.fail, and no
                // visibility is changed.
                Unreachable.fail("Wrong billing type: " + realBillingType);
                break;
            }
        }
    }

    /**
     * Shows an account MainActivity has just loaded, as an AccountChangedEvent would.
     */
    public final void updateAccount(AccountInfoBean account) {
        updateVipState();
        updateTraffic(account);
        updateVipTime(account);
    }

    public final void updateTraffic(AccountInfoBean account) {
        // A null account leaves the previous text and enabled state as they were.
        if (account == null) return;

        if (account.isTrafficValid()) {
            // Used traffic comes from getTotalTraffic and the limit from getTransfer_enable; both
            // go through AppUtil.formatBytes, and the limit gets a leading "/".
            tv_data_used.setText(AppUtil.formatBytes(account.getTotalTraffic()));
            tv_data_total.setText("/".concat(AppUtil.formatBytes(account.getTransfer_enable())));
            tv_data_used.setEnabled(true);
        } else {
            // When traffic is not valid the used line shows the traffic-over text and is disabled,
            // and the total line is emptied.
            tv_data_used.setText(R.string.app_home_vip_traffic_over);
            tv_data_total.setText("");
            tv_data_used.setEnabled(false);
        }
    }

    public final void updateVipTime(AccountInfoBean account) {
        if (account == null) return;

        // The lifelong check comes first, so its expire time is never read.
        if (account.isLifelongVip()) {
            tv_vip_time.setText(getString(R.string.app_home_vip_lifelong));
            tv_vip_time.setEnabled(true);
        } else {
            long expireTime = account.getExpire_time_v2();
            long currentTime = AppFacade.serverTime();
            // Compares against AppFacade.serverTime(), not the device clock. Any positive
            // remainder prints the expiry in yyyy-MM-dd HH:mm using the app locale, while zero or
            // a negative value shows the expired text with the line disabled.
            if (expireTime - currentTime > 0) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale());
                String time = format.format(new Date(expireTime));
                tv_vip_time.setText(StringFormatter.format(getString(R.string.app_home_vip_time), time));
                tv_vip_time.setEnabled(true);
            } else {
                tv_vip_time.setText(R.string.app_home_vip_time_expire);
                tv_vip_time.setEnabled(false);
            }
        }
    }

    public final void updateRouteGroup(ConfigBean api) {
        // A null config counts as zero routes, so the group is hidden.
        int availableRoutesCount = api == null ? 0 : api.getAvailable_routes().size();
        if (availableRoutesCount > 1) {
            grp_route.setVisibility(View.VISIBLE);
            // The server row's top margin is 44 with the route group shown and 76 without it.
            ViewUtil.setMarginTop(ll_server, 44);
        } else {
            grp_route.setVisibility(View.GONE);
            ViewUtil.setMarginTop(ll_server, 76);
        }
    }

    public final void updateRouteSelection(int route) {
        // Only ROUTE_OUT selects the left side; any other value, DEFAULT_ROUTE included, is styled
        // as the in route.
        if (route == ConfigBean.ROUTE_OUT) {
            tv_route_out.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_primary));
            tv_route_out.setTypeface(null, Typeface.BOLD);
            tv_route_in.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text));
            tv_route_in.setTypeface(null, Typeface.NORMAL);
            tb_route.moveToLeft(false);
        } else {
            tv_route_out.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text));
            tv_route_out.setTypeface(null, Typeface.NORMAL);
            tv_route_in.setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_color_primary));
            tv_route_in.setTypeface(null, Typeface.BOLD);
            tb_route.moveToRight(false);
        }
    }

    public final void showRouteDialog(int route) {
        // The message has six appended segments: prefix, route name, route intro, suffix, a blank
        // line and a second tip. Each segment's color, size and weight are set right after its
        // append. The second tip is 12 dp where the rest is 14 dp, and newLine is set after the
        // route name.
        AlertDialogBuilder dialog = new AlertDialogBuilder(requireActivity());
        TipTextBuilder builder = new TipTextBuilder();
        builder.append(getString(R.string.app_home_confirm_change_route_tip_prefix));
        builder.color = ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text);
        builder.textSize = AppHelper.dpToPx(14);
        builder.bold = false;

        builder.append(getString(route == ConfigBean.ROUTE_OUT ? R.string.app_home_route_out : R.string.app_home_route_in));
        builder.color = ContextCompat.getColor(requireContext(), R.color.uikit_color_important);
        builder.textSize = AppHelper.dpToPx(14);
        builder.bold = false;
        builder.newLine = true;

        builder.append(getString(route == ConfigBean.ROUTE_OUT ? (R.string.app_route_dialog_out_intro) : R.string.app_route_dialog_in_intro));
        builder.color = ContextCompat.getColor(requireContext(), R.color.uikit_color_important);
        builder.textSize = AppHelper.dpToPx(14);
        builder.bold = false;

        builder.append(getString(R.string.app_home_confirm_change_route_tip_suffix));
        builder.color = ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text);
        builder.textSize = AppHelper.dpToPx(14);
        builder.bold = false;

        builder.append("\n\n");

        builder.append(getString(R.string.app_home_confirm_change_route_tip_second));
        builder.color = ContextCompat.getColor(requireContext(), R.color.uikit_color_third_text);
        builder.textSize = AppHelper.dpToPx(12);
        builder.bold = false;

        dialog.setContent(builder.build());
        // The dialog cannot be cancelled, so the user must choose. Confirming runs
        // RouteChangeCallback with the requested route.
        dialog.setCancelable(false);
        dialog.confirmListener = new RouteChangeCallback(route);
        dialog.show();
    }

    public final void updateServer() {
        // A null pair means no server is selected; the icon is hidden and the label falls back to
        // the default server string.
        Pair<ServerIconInfo, ServerEntry> group = ServerSelectionManager.getInstance().getSelected();
        if (group == null) {
            iv_server.setVisibility(View.GONE);
            tv_server.setText(R.string.app_home_server);
        } else {
            // The view's current drawable and its ImageLoader state are cleared first, so the
            // previous server's icon never shows beside the new name.
            iv_server.setImageDrawable(null);
            ImageLoader.clear(requireContext(), iv_server);
            // A bundled icon resource wins over a URL, and with neither the icon is hidden. The
            // label always shows the entry's name.
            if (group.first.iconRes != null) {
                iv_server.setVisibility(View.VISIBLE);
                iv_server.setImageResource(group.first.iconRes);
            } else if (!TextUtils.isEmpty(group.first.url)) {
                iv_server.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(requireContext(), group.first.url, iv_server, 0);
            } else {
                iv_server.setVisibility(View.GONE);
            }
            tv_server.setText(group.second.name);
        }
    }

    public final void updateWebsite() {
        String url = ((ServerConfigBean) ConfigManager.getServer().value).getData().getOfficialWebsite();
        if (url.startsWith("https://")) {
            url = url.substring("https://".length());
        } else if (url.startsWith("http://")) {
            url = url.substring("http://".length());
        }
        tv_website.setText(StringFormatter.format(getString(R.string.app_home_website), url));
    }

    public final void updateBanner() {
        // The banner's top margin is 0 when the notice bar is gone and 10 when it shows.
        if (np_notice.getVisibility() == View.GONE) {
            ViewUtil.setMarginTop(banner, 0);
        } else {
            ViewUtil.setMarginTop(banner, 10);
        }
        // The banner is hidden whenever the adapter has no real items.
        banner.setVisibility(bannerAdapter.getRealCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
