/*
 * Shows the user's account screen: who is signed in, a VIP card with traffic and expiry, wallet
 * balance, and entries for wallet, agent, password and logout. setupWindow binds the views, fills
 * them from cached config, session and account values, starts an account refresh, then registers
 * with the AppFacade, EventBusHolder and AuthRepository event buses. releaseViews makes the
 * matching unregister calls. The event handlers re-run the same update methods, so the screen
 * follows later login, config and account changes. onResume fetches the wallet balance, and taps
 * pass through a throttle before onThrottleClick dispatches on the view id.
 */
package com.calvenia.vpn.ui;

import config.ConfigHolder;

import events.AccountChangedEvent;
import events.AccountTimeExpiredEvent;
import events.AccountTrafficOverEvent;
import events.ApiConfigChangedEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.SelfInfoChangedEvent;

import http.RequestBuilder;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import app.auth.EventBusHolder;
import app.gms.account.MultiCallback;
import app.ui.base.InitCheckActivity;

import views.ViewUtil;
import core.AppContext;
import config.ConfigManager;
import app.repository.UserSession;
import datamanager.AccountManager;
import io.reactivex.Single;
import com.uber.autodispose.AutoDisposeConverter;
import reactive.StringFormatter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import click.ThrottleClickListener;
import click.ClickFilters;
import app.dispatch.CallbackHandler;
import utils.AppHelper;
import util.CommonUtils;
import locator.ServiceLocator;
import navigation.Navigator;
import dialog.AlertDialogBuilder;
import helpers.ToastHelper;
import errors.Unreachable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import com.uber.autodispose.AutoDispose;

public class AccountActivity extends InitCheckActivity implements ThrottleClickListener {

    public TextView emailText;
    public TextView accountText;
    public ConstraintLayout vipLayout;
    public TextView dataUsedText;
    public TextView dataTotalText;
    public TextView vipTimeText;
    public ConstraintLayout walletLayout;
    public TextView walletValueText;
    public ConstraintLayout agentLayout;
    public ConstraintLayout changePasswordLayout;
    public ConstraintLayout setPasswordLayout;
    public LinearLayout logoutLayout;

    /**
     * Read only once, in setupWindow, from the cached config. False when no config is cached. It
     * gates both password entries in updateSetPasswordVisibility, and no event handler re-reads
     * it.
     */
    public boolean accountLoginEnabled;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_account;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    /**
     * Every update method writes to the view fields, so all findViewById calls must finish before
     * the first update call below. Each clickable view gets this activity as its listener, which
     * routes the tap through onClick.
     */
    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);

        emailText = findViewById(R.id.tv_email);
        accountText = findViewById(R.id.tv_account);
        vipLayout = findViewById(R.id.cl_vip);
        dataUsedText = findViewById(R.id.tv_data_used);
        dataTotalText = findViewById(R.id.tv_data_total);
        vipTimeText = findViewById(R.id.tv_vip_time);
        walletLayout = findViewById(R.id.cl_wallet);
        walletValueText = findViewById(R.id.tv_wallet_value);
        agentLayout = findViewById(R.id.cl_agent);
        changePasswordLayout = findViewById(R.id.cl_change_password);
        setPasswordLayout = findViewById(R.id.cl_set_password);
        logoutLayout = findViewById(R.id.ll_logout);

        accountText.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        setPasswordLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        AppFacade.getInstance().getClass();
        ConfigBean config = (ConfigBean) ConfigManager.configHolder().value;
        // A config that is not loaded yet counts as login disabled, which keeps the set/change
        // password rows hidden.
        accountLoginEnabled = config != null && config.isIs_account_login();

        AppFacade.getInstance().getClass();
        InfoBean info = UserSession.getInstance().userInfo;
        // The first fill uses whatever is cached, and any of these values may be null. Account
        // info and traffic/expiry updates treat null as "hide" or "leave as is" rather than
        // failing.
        updateAccountInfo(info);
        updateSetPasswordVisibility(info);
        updateVipVisibility();
        EventBusHolder.getInstance().getClass();
        updateTraffic((AccountInfoBean) ConfigManager.accountHolder().value);
        EventBusHolder.getInstance().getClass();
        updateExpireTime((AccountInfoBean) ConfigManager.accountHolder().value);

        EventBusHolder.getInstance().getClass();
        // The refresh is started without waiting for it, and nothing here reads its result.
        AccountManager.getInstance().refresh();

        // Registration comes after the first fill, so later events can only overwrite the initial
        // state, never race ahead of it. Each @Subscribe method below then runs on the main
        // thread.
        AppFacade.getInstance().getEventBus().register(this);
        AppFacade.getInstance().getEventBus().register(this);
        EventBusHolder.getInstance().getEventBus().register(this);
        AuthRepository.getInstance().getEventBus().register(this);
    }

    /**
     * Undoes the four register calls from setupWindow, one for one. Without this the buses would
     * keep a reference to this activity after its views are released.
     */
    @Override
    public final void releaseViews() {
        AppFacade.getInstance().getEventBus().unregister(this);
        AppFacade.getInstance().getEventBus().unregister(this);
        EventBusHolder.getInstance().getEventBus().unregister(this);
        AuthRepository.getInstance().getEventBus().unregister(this);
    }

    /**
     * The balance is fetched again on every resume, so returning from the wallet or shop shows a
     * fresh value. The response is observed on the main thread. The subscription is disposed at
     * ON_PAUSE, so a reply that arrives after leaving the screen is dropped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppFacade.getInstance().getClass();
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/account/balance";
        Single<BalanceBean> call = builder.request(BalanceBean.class).observeOn(AndroidSchedulers.mainThread());
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_PAUSE;
        AutoDisposeConverter<BalanceBean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), untilEvent));
        CallbackHandler onSuccess = new CallbackHandler(this, 9);
        ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
        // Fails at once if no ToastHelper is registered in the service locator, before any request
        // is subscribed.
        Objects.requireNonNull(toastHelper);
        CallbackHandler onError = new CallbackHandler(toastHelper, 22);
        // A NullPointerException from subscribe is rethrown as is. Any other Throwable is wrapped
        // by CommonUtils.wrapFailure with the message "subscribeActual failed".
        try {
            call.as(converter).subscribe(onSuccess, onError);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * Taps are not acted on here. They go to ClickFilters.throttle, and the real actions live in
     * onThrottleClick.
     */
    @Override
    public void onClick(View view) {
        ClickFilters.throttle(this, view);
    }

    /**
     * Dispatches on the same ids that received listeners in setupWindow. Wallet, agent and both
     * password entries open their activity from the current top activity through Navigator.
     */
    @Override
    public void onThrottleClick(View view) {
        if (view.getId() == R.id.tv_account) {
            AppFacade.getInstance().getClass();
            InfoBean info = UserSession.getInstance().userInfo;
            // With no user info there is nothing to copy, so the tap does nothing and no toast is
            // shown.
            if (info != null) {
                AppUtil.copyToClipboard(info.getAccount());
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showToast(R.string.app_common_copied);
            }
        } else if (view.getId() == R.id.cl_vip) {
            Navigator.getInstance().openShop();
        } else if (view.getId() == R.id.cl_wallet) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), WalletActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (view.getId() == R.id.cl_agent) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), AgentActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (view.getId() == R.id.cl_change_password) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), ChangePasswordActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (view.getId() == R.id.cl_set_password) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), SetPasswordActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (view.getId() == R.id.ll_logout) {
            // Logout is not performed here. It is left to the confirm listener of a confirmation
            // dialog that uses the logout wording for its button.
            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            dialog.setContent(getString(R.string.app_confirm_logout_dialog_content));
            dialog.setConfirmText(getString(R.string.app_mine_sign_out));
            dialog.confirmListener = new MultiCallback(this, 23);
            dialog.show();
        }
    }

    /**
     * Uses the info carried by the event rather than re-reading the session, and refreshes both
     * the identity block and the password entries from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoChanged(SelfInfoChangedEvent event) {
        updateAccountInfo(event.info);
        updateSetPasswordVisibility(event.info);
    }

    /**
     * A config change can change the fallback billing type that updateVipVisibility uses when no
     * account is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        updateVipVisibility();
    }

    /**
     * Login state decides whether any VIP rows are shown, so both login and logout redo only the
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        updateVipVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        updateVipVisibility();
    }

    /**
     * The event carries no account, so the traffic text is refreshed from the cached account
     * holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTrafficOver(AccountTrafficOverEvent event) {
        updateVipVisibility();
        EventBusHolder.getInstance().getClass();
        updateTraffic((AccountInfoBean) ConfigManager.accountHolder().value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTimeExpired(AccountTimeExpiredEvent event) {
        updateVipVisibility();
        EventBusHolder.getInstance().getClass();
        updateExpireTime((AccountInfoBean) ConfigManager.accountHolder().value);
    }

    /**
     * The event's account feeds the traffic and expiry texts directly. updateVipVisibility still
     * reads the cached holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        updateVipVisibility();
        updateTraffic(event.account);
        updateExpireTime(event.account);
    }

    /**
     * Chooses which VIP rows show and how tall the card is, from the billing type and login state.
     * Logged out, every row is hidden. One visible row uses 100dp, while time-and-traffic billing
     * uses 116dp when both rows show or when the user is logged out.
     */
    public final void updateVipVisibility() {
        ConfigBean config = ConfigHolder.getInstance().data;
        EventBusHolder.getInstance().getClass();
        AccountInfoBean account = (AccountInfoBean) ConfigManager.accountHolder().value;
        boolean isLogin = AuthRepository.getInstance().loggedIn;
        // The billing type comes from the cached account first, then from the config, and
        // otherwise defaults to time billing. Example: account null and config null gives
        // BILLING_TYPE_TIME, so only the expiry row can show.
        int billingType = (account == null) ? ((config == null) ? ConfigBean.BILLING_TYPE_TIME : config.getBilling_type()) : account.getBilling_type();
        switch (billingType) {
            case ConfigBean.BILLING_TYPE_TIME:
                dataUsedText.setVisibility(View.GONE);
                dataTotalText.setVisibility(View.GONE);
                if (isLogin) {
                    vipTimeText.setVisibility(View.VISIBLE);
                } else {
                    vipTimeText.setVisibility(View.GONE);
                }
                ViewUtil.setHeightDp(vipLayout, 100.0f);
                break;
            case ConfigBean.BILLING_TYPE_TRAFFIC:
                if (isLogin) {
                    dataUsedText.setVisibility(View.VISIBLE);
                    dataTotalText.setVisibility(View.VISIBLE);
                } else {
                    dataUsedText.setVisibility(View.GONE);
                    dataTotalText.setVisibility(View.GONE);
                }
                vipTimeText.setVisibility(View.GONE);
                ViewUtil.setHeightDp(vipLayout, 100.0f);
                break;
            case ConfigBean.BILLING_TYPE_TABP:
                // Logged in with an account where one limit has run out: only the exhausted side
                // is shown. Valid expiry with used-up traffic shows the traffic rows, which
                // updateTraffic fills with the traffic-over text. An invalid expiry shows the time
                // row whatever the traffic state.
                if (isLogin) {
                    if (account != null && (!account.isExpireTimeValid() || !account.isTrafficValid())) {
                        if (account.isExpireTimeValid()) {
                            dataUsedText.setVisibility(View.VISIBLE);
                            dataTotalText.setVisibility(View.VISIBLE);
                            vipTimeText.setVisibility(View.GONE);
                            ViewUtil.setHeightDp(vipLayout, 100.0f);
                        } else {
                            dataUsedText.setVisibility(View.GONE);
                            dataTotalText.setVisibility(View.GONE);
                            vipTimeText.setVisibility(View.VISIBLE);
                            ViewUtil.setHeightDp(vipLayout, 100.0f);
                        }
                    } else {
                        dataUsedText.setVisibility(View.VISIBLE);
                        dataTotalText.setVisibility(View.VISIBLE);
                        vipTimeText.setVisibility(View.VISIBLE);
                        ViewUtil.setHeightDp(vipLayout, 116.0f);
                    }
                } else {
                    dataUsedText.setVisibility(View.GONE);
                    dataTotalText.setVisibility(View.GONE);
                    vipTimeText.setVisibility(View.GONE);
                    ViewUtil.setHeightDp(vipLayout, 116.0f);
                }
                break;
            default:
                // Any billing type outside the three handled constants is passed to
                // Unreachable.fail with the offending value.
                Unreachable.fail("Wrong billing type: " + billingType);
                break;
        }
    }

    /**
     * A null account leaves both texts as they were. When traffic is valid, the used amount and
     * "/" plus the allowance are formatted by AppUtil.formatBytes. Otherwise the used text shows
     * the traffic-over string, the total is cleared, and the text is disabled.
     */
    public final void updateTraffic(AccountInfoBean account) {
        if (account != null) {
            if (account.isTrafficValid()) {
                dataUsedText.setText(AppUtil.formatBytes(account.getTotalTraffic()));
                dataTotalText.setText("/" + AppUtil.formatBytes(account.getTransfer_enable()));
                dataUsedText.setEnabled(true);
            } else {
                dataUsedText.setText(R.string.app_home_vip_traffic_over);
                dataTotalText.setText("");
                dataUsedText.setEnabled(false);
            }
        }
    }

    /**
     * Lifelong VIPs see a fixed label. Other accounts compare the expiry with AppFacade.serverTime
     * rather than the device clock. The expiry goes to new Date, which takes epoch milliseconds,
     * so both values must share that unit.
     */
    public final void updateExpireTime(AccountInfoBean account) {
        if (account != null) {
            if (account.isLifelongVip()) {
                vipTimeText.setText(getString(R.string.app_home_vip_lifelong));
                vipTimeText.setEnabled(true);
            } else {
                long expireTime = account.getExpire_time_v2();
                AppFacade.getInstance().getClass();
                long now = AppFacade.serverTime();
                long diff = expireTime - now;
                // Only a strictly future expiry shows a date. diff equal to 0, that is expiry
                // exactly at server time, already counts as expired and disables the text.
                if (diff > 0) {
                    // Formats as year-month-day hour:minute in the app locale, then inserts the
                    // result into the localized VIP time string.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale());
                    String time = format.format(new Date(expireTime));
                    vipTimeText.setText(StringFormatter.format(getString(R.string.app_home_vip_time), time));
                    vipTimeText.setEnabled(true);
                } else {
                    vipTimeText.setText(R.string.app_home_vip_time_expire);
                    vipTimeText.setEnabled(false);
                }
            }
        }
    }

    /**
     * At most one of the two password rows is ever visible. Both stay hidden when account login is
     * disabled, when info is null, or when the user has neither phone nor email.
     */
    public final void updateSetPasswordVisibility(InfoBean info) {
        if (accountLoginEnabled) {
            // The negated "both empty" test passes when at least one of phone or email is present.
            // Example: empty email with a phone number passes.
            if (info != null && !(TextUtils.isEmpty(info.getPhone()) && TextUtils.isEmpty(info.getEmail()))) {
                // Users who already have a password get "change"; the rest get "set".
                if (info.isSet_password()) {
                    setPasswordLayout.setVisibility(View.GONE);
                    changePasswordLayout.setVisibility(View.VISIBLE);
                } else {
                    setPasswordLayout.setVisibility(View.VISIBLE);
                    changePasswordLayout.setVisibility(View.GONE);
                }
            } else {
                setPasswordLayout.setVisibility(View.GONE);
                changePasswordLayout.setVisibility(View.GONE);
            }
        } else {
            setPasswordLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null info hides the account, email and logout views. Guests show a guest label with the
     * account on the top line, and no logout entry. Other users show logout, with email or else
     * phone on the top line. With neither, the account text becomes the large header beside the
     * avatar. Each branch sets every style property, because the same views are restyled as later
     * events arrive.
     */
    public final void updateAccountInfo(InfoBean info) {
        if (info == null) {
            logoutLayout.setVisibility(View.GONE);
            accountText.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
        } else {
            accountText.setVisibility(View.VISIBLE);
            accountText.setText(StringFormatter.format(getString(R.string.app_mine_account), info.getAccount()));
            if (info.isIs_guest()) {
                logoutLayout.setVisibility(View.GONE);

                emailText.setVisibility(View.VISIBLE);
                emailText.setText(getString(R.string.app_mine_guest) + info.getAccount());

                // The account text is re-anchored below tv_email. topToTop is cleared first so
                // that its old top constraint cannot conflict with the new one.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) accountText.getLayoutParams();
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToBottom = R.id.tv_email;
                layoutParams.topMargin = AppHelper.dpToPx(8.0f);
                accountText.setLayoutParams(layoutParams);

                accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                accountText.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_third_text));
                accountText.setBackgroundResource(R.drawable.app_mine_account_bg);

                accountText.setPadding(
                        AppHelper.dpToPx(10.0f),
                        AppHelper.dpToPx(2.0f),
                        AppHelper.dpToPx(10.0f),
                        AppHelper.dpToPx(2.0f)
                );
            } else {
                logoutLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(info.getEmail())) {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(info.getEmail());

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) accountText.getLayoutParams();
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.topToBottom = R.id.tv_email;
                    layoutParams.topMargin = AppHelper.dpToPx(8.0f);
                    accountText.setLayoutParams(layoutParams);

                    accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    accountText.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_third_text));
                    accountText.setBackgroundResource(R.drawable.app_mine_account_bg);

                    accountText.setPadding(
                            AppHelper.dpToPx(10.0f),
                            AppHelper.dpToPx(2.0f),
                            AppHelper.dpToPx(10.0f),
                            AppHelper.dpToPx(2.0f)
                    );
                } else if (!TextUtils.isEmpty(info.getPhone())) {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(info.getPhone());

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) accountText.getLayoutParams();
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.topToBottom = R.id.tv_email;
                    layoutParams.topMargin = AppHelper.dpToPx(8.0f);
                    accountText.setLayoutParams(layoutParams);

                    accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    accountText.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_third_text));
                    accountText.setBackgroundResource(R.drawable.app_mine_account_bg);

                    accountText.setPadding(
                            AppHelper.dpToPx(10.0f),
                            AppHelper.dpToPx(2.0f),
                            AppHelper.dpToPx(10.0f),
                            AppHelper.dpToPx(2.0f)
                    );
                } else {
                    emailText.setVisibility(View.GONE);

                    // Reverses every property the other branches set: constraint, margin, text
                    // size, color, background and padding. A user who loses their email or phone
                    // then returns to the plain header style instead of keeping the small chip
                    // look.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) accountText.getLayoutParams();
                    layoutParams.topToTop = R.id.fl_avatar;
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.topMargin = 0;
                    accountText.setLayoutParams(layoutParams);

                    accountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
                    accountText.setTextColor(Color.BLACK);
                    accountText.setBackground(null);

                    accountText.setPadding(0, 0, 0, 0);
                }
            }
        }
    }
}
