/*
 * Routes many unrelated callbacks through one class: each instance pairs a target object with an
 * integer kind, and every interface method switches on that kind and casts the target to the type
 * its branch needs. The accept branches consume Rx results for screens and dialogs (balances,
 * messages, password changes, invite data, errors), apply maps HTTP responses and failures into
 * Singles or starts a log upload, and onItemClick applies a choice picked in an option, payment,
 * VPN-mode or server-filter dialog. The subscribe branches either gate a flow on a privacy or
 * statement dialog, or look up a device identifier once and hand the cached result to every
 * subscriber waiting on the same factory. The instance holds no state of its own beyond kind and
 * target; all shared state lives in the target and in the singletons it reaches.
 */
package app.dispatch;

import app.smartrefresh.adapter.MultiTypeWrapper;

import app.callbacks.BitmapCompressTask;
import app.callbacks.PendingItem;
import app.callbacks.TaskQueue;


import app.prefs.PrefsHolder;

import app.events.VpnModeEvent;

import app.auth.AppFacade;
import app.auth.AppStatus;
import app.auth.CallbackDispatcher;
import app.auth.VpnEventHolder;

import app.listeners.LogUploadListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.UploadInfoBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.SubmitOrderBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;
import com.calvenia.uikit.view.IconButton;
import com.calvenia.vpn.ui.AccountActivity;
import com.calvenia.vpn.ui.ChangePasswordActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.MoreActivity;
import com.calvenia.vpn.ui.SetPasswordActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.WalletActivity;
import com.calvenia.vpn.ui.invite.InviteActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.google.gson.Gson;
import com.jsvpn.fast.R;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.reactive.ItemClickListener;
import reactive.StringFormatter;

import app.base.BaseDialog;

import io.reactivex.SingleOnSubscribe;
import app.text.TextSpanBuilder;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.EventListener;

import app.payment.InvoiceCallback;
import app.payment.PaymentPresenter;

import connection.AccountManager;
import servers.ServerGroup;

import app.handler.ActionHandler;

import services.LoggerProvider;

import app.ui.support.DelayedAction;
import app.ui.support.SettingResultCallback;

import app.dialogs.BindingDialog;

import retrofit2.Response;

import io.reactivex.exceptions.Exceptions;
import util.CommonUtils;
import locator.ServiceLocator;
import platform.AppLogger;
import platform.ConfigService;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import app.identity.PendingCallback;
import app.identity.PendingGuidCallback;
import app.identity.PendingWifiCallback;
import app.factory.ServiceFactory;
import dialog.AlertDialogBuilder;
import app.accessibility.AccessibilityHolder;
import views.ViewUtil;
import result.ActionResult;
import app.results.ListResult;
import app.invite.InvitePanel;
import app.privacy.RetryState;
import app.privacy.PrivacyDialogHolder;
import app.statement.StatementHolder;
import app.qrcode.QrCodeEncoder;
import io.reactivex.SingleEmitter;
import app.reflect.PropertyRef;
import settings.SettingsStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import http.RequestBuilder;
import errors.ErrorResult;
import core.AppContext;
import config.ConfigManager;
import app.repository.VpnListener;
import app.config.VpnConfig;
import utils.AppHelper;
import app.holders.Holder;
import app.ipc.MultiHandler;
import app.dialogs.OptionDialog;
import app.dialogs.OptionItem;
import app.dialogs.PaymentDialog;
import app.dialogs.VpnModeDialog;
import app.dialogs.VpnModeItem;
import app.dialogs.ServerFilterDialog;
import app.dialogs.ServerFilterItem;
import com.github.kr328.clash.service.model.AccessControlMode;
import app.checkout.PaymentHolder;
import app.serverlist.ServerListHolder;
import app.list.RecyclerAdapter;

/* One class for many small callbacks; {@code kind} selects which one an instance acts as. */
public final class CallbackHandler implements EventListener.Factory, Consumer, Function, ItemClickListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, SingleOnSubscribe {
    /**
     * Chooses the branch in every callback method; a value that matches none of a method's cases
     * runs that method's default branch, which still casts target to that branch's type.
     */
    public final int kind;
    /**
     * The object the selected branch works on; each branch casts it to the type it expects, so
     * kind and target must be chosen together.
     */
    public final Object target;

    /**
     * Nothing is checked here; a kind paired with the wrong target only fails later, when the
     * callback runs and the cast throws ClassCastException.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores both kind and the call: every call gets the same target back as its listener, so
     * target must be an OkHttp EventListener and one listener instance is shared by all calls.
     */
    @Override
    public EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * The type of value depends on kind (ListResult, Throwable, BalanceBean, ListBean, String or
     * Pair); kinds not listed fall to the default branch, which expects the pair of invite info
     * and invite-activity result.
     */
    @Override
    public void accept(Object value) {
        // Never set to true; it is only the fallback in the rule check of the default branch, so
        // the invite rule is shown whenever user settings are missing.
        boolean ruleShowed = false;
        Object owner = this.target;
        switch (this.kind) {
            case 1:
                ListResult listResult = (ListResult) value;
                InvoiceCallback invoiceCallback = (InvoiceCallback) owner;
                invoiceCallback.getClass();
                // Only a successful result with a non-empty list does anything; a failed or empty
                // result is dropped without any UI or settings change.
                if (listResult.ok) {
                    List list = listResult.list;
                    if (list != null && !list.isEmpty()) {
                        List list2 = listResult.list;
                        // The shared wrapper is created on first use and reused after that.
                        if (MultiTypeWrapper.sharedInstance == null) {
                            MultiTypeWrapper.sharedInstance = new MultiTypeWrapper(17);
                        }
                        MultiTypeWrapper wrapper = MultiTypeWrapper.sharedInstance;
                        BitmapCompressTask task = new BitmapCompressTask(12, invoiceCallback, list2);
                        TaskQueue taskQueue = (TaskQueue) wrapper.payload;
                        // Post-increment hands the current counter to this task and advances it
                        // for the next one, e.g. a counter of 5 gives this task id 5 and leaves 6
                        // for the next.
                        long taskId = taskQueue.startTime++;
                        PendingItem pendingItem = new PendingItem(taskId, task);
                        ((LinkedList) taskQueue.queue).add(pendingItem);
                        // Runs after the item is added, so the queue already holds the new task
                        // when it is told to move on.
                        taskQueue.sendNext();
                        AppFacade.getInstance().getClass();
                        ConfigManager configManager = ConfigManager.getInstance();
                        AppStatus.get().getClass();
                        long currentTime = AppFacade.serverTime();
                        // Only a logged-in user, one with a non-null userId, has settings to
                        // update.
                        if ((Long) configManager.userId != null) {
                            UserSettingInfo userSettings = (UserSettingInfo) configManager.userSettings;
                            // The show time is written and persisted only when it differs from the
                            // stored one, so an equal value causes no disk write.
                            if (userSettings != null && userSettings.getLastShowBuyVipActivityTime() != currentTime) {
                                ((UserSettingInfo) configManager.userSettings).setLastShowBuyVipActivityTime(currentTime);
                                // Saves the whole settings object as JSON in a per-user MMKV store
                                // whose id is the prefix plus the user id, e.g. user 42 uses
                                // data_center_42.
                                MMKV.mmkvWithID("data_center_" + ((Long) configManager.userId).longValue()).encode("data_center_user_setting_info", new Gson().toJson((UserSettingInfo) configManager.userSettings));
                            }
                        }
                    }
                }
                return;
            case 2:
                Throwable throwable = (Throwable) value;
                // The owner is joined into the message by its toString; the throwable is passed on
                // separately for the log.
                ServiceLocator.get(LoggerProvider.class).error("com.calvenia.vpn.manager.clash.ClashNetManager", "Delay test error: " + owner, throwable);
                return;
            case 5:
                Throwable retryError = (Throwable) value;
                RetryState retryState = (RetryState) owner;
                // The failure is recorded and counted before the retry prompt, and the prompt is
                // shown only when an activity is currently available; otherwise only the state
                // changes.
                retryState.failed = true;
                retryState.retryCount++;
                ComponentActivity retryHost = retryState.currentActivity();
                if (retryHost != null) {
                    retryState.showRetry(retryHost);
                }
                return;
            case 9:
                BalanceBean balanceBean = (BalanceBean) value;
                AccountActivity accountActivity = (AccountActivity) owner;
                accountActivity.walletValueText.setVisibility(View.VISIBLE);
                // The label stays hidden until a balance arrives; e.g. a balance of 12.5 is shown
                // as ¥12.50.
                accountActivity.walletValueText.setText(StringFormatter.format("\u00a5%.2f", Double.valueOf(balanceBean.getBalance())));
                return;
            case 10:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) owner;
                changePasswordActivity.getClass();
                ServiceLocator.get(ToastHelper.class).getClass();
                // The toast is shown first and the activity then closes itself.
                ToastHelper.showToast(R.string.app_change_password_success);
                changePasswordActivity.finish();
                return;
            case 11:
                ListBean listBean = (ListBean) value;
                MessageActivity messageActivity = (MessageActivity) owner;
                // The data is replaced on every emission, but the explicit refresh happens only on
                // the first one, since loaded stays true afterwards.
                messageActivity.adapter.setData(listBean.getMessages());
                if (!messageActivity.loaded) {
                    messageActivity.loaded = true;
                    messageActivity.adapter.refresh();
                }
                return;
            case 12:
                String uploadResult = (String) value;
                MoreActivity moreActivity = (MoreActivity) owner;
                moreActivity.getClass();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(moreActivity);
                alertDialogBuilder.setContent(moreActivity.getString(R.string.app_upload_log_success_dialog_content));
                alertDialogBuilder.setConfirmText(moreActivity.getString(R.string.app_upload_log_success_dialog_confirm));
                alertDialogBuilder.hideTitle();
                // The dialog cannot be dismissed by back or outside touch, so it closes through
                // the confirm button, whose listener receives the upload result string.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.confirmListener = new LogUploadListener(uploadResult, 1);
                alertDialogBuilder.show();
                return;
            case 13:
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) owner;
                setPasswordActivity.getClass();
                ServiceLocator.get(ToastHelper.class).getClass();
                // Same flow as the password-change branch, with its own success message.
                ToastHelper.showToast(R.string.app_set_password_success);
                setPasswordActivity.finish();
                return;
            case 14:
                BalanceBean balanceBean2 = (BalanceBean) value;
                WalletActivity walletActivity = (WalletActivity) owner;
                walletActivity.balanceLabel.setVisibility(View.VISIBLE);
                walletActivity.balanceText.setVisibility(View.VISIBLE);
                walletActivity.balanceText.setText(StringFormatter.format("%.2f", Double.valueOf(balanceBean2.getBalance())));
                return;
            case 17:
                // Kinds 17 and 18 both expect a BindingDialog and differ only in the success
                // message shown before dismissing it.
                BaseDialog bindingDialog = (BindingDialog) owner;
                bindingDialog.getClass();
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showToast(R.string.app_bind_success);
                bindingDialog.dismiss();
                return;
            case 18:
                BaseDialog exchangeDialog = (BindingDialog) owner;
                exchangeDialog.getClass();
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showToast(R.string.app_exchange_dialog_exchange_success);
                exchangeDialog.dismiss();
                return;
            case 22:
                Throwable toastError = (Throwable) value;
                ToastHelper toastHelper = (ToastHelper) owner;
                toastHelper.getClass();
                // showError is called statically; the owner instance is only cast, not used.
                ToastHelper.showError(toastError);
                return;
            default:
                Pair pair = (Pair) value;
                InviteActivity inviteActivity = (InviteActivity) owner;
                inviteActivity.getClass();
                // The pair carries the invite info first and the invite-activity result second;
                // the result's status decides which of the two layouts is built.
                InfoBean infoBean = (InfoBean) pair.first;
                InviteActivityBean inviteResult = (InviteActivityBean) pair.second;
                if (inviteResult.isStatus()) {
                    // Both branches build the panel from the same data and differ in its last
                    // argument, the layout inflated and which extra views are wired.
                    InvitePanel invitePanel = new InvitePanel(inviteActivity, infoBean, inviteResult, 0);
                    // Only one of the two layouts shows.
                    invitePanel.simpleLayout.setVisibility(View.GONE);
                    invitePanel.detailLayout.setVisibility(View.VISIBLE);
                    // Inflating with the container as root attaches the layout to it and returns
                    // the container, so the views below are looked up within the whole container.
                    View content = LayoutInflater.from(inviteActivity).inflate(R.layout.app_widget_invite_activity, invitePanel.container);
                    TextView descText = content.findViewById(R.id.tv_desc);
                    ImageView qrCodeImage = content.findViewById(R.id.iv_qrcode);
                    TextView codeText = content.findViewById(R.id.tv_code);
                    TextView numText = content.findViewById(R.id.tv_num);
                    ImageView copyImage = content.findViewById(R.id.iv_copy);
                    TextView detailText = content.findViewById(R.id.tv_body_invite_detail);
                    IconButton shareLinkButton = content.findViewById(R.id.ibtn_share_link);
                    IconButton shareQrCodeButton = content.findViewById(R.id.ibtn_share_qrcode);
                    // The description is assembled from three parts, prefix text, invite code and
                    // suffix text, then applied to descText by build.
                    TextSpanBuilder textSpanBuilder = TextSpanBuilder.of(descText);
                    textSpanBuilder.append(inviteActivity.getString(R.string.app_invite_activity_desc_prefix));
                    textSpanBuilder.append(infoBean.getInvite_code());
                    textSpanBuilder.color = ContextCompat.getColor(inviteActivity, R.color.uikit_color_important);
                    textSpanBuilder.append(inviteActivity.getString(R.string.app_invite_activity_desc_suffix));
                    textSpanBuilder.build();
                    // The QR bitmap is encoded from the invite URL only when the panel has none
                    // yet, and the cached bitmap is reused after that.
                    if (invitePanel.qrBitmap == null) {
                        invitePanel.qrBitmap = QrCodeEncoder.encode(invitePanel.getInviteUrl());
                    }
                    qrCodeImage.setImageBitmap(invitePanel.qrBitmap);
                    codeText.setText(infoBean.getInvite_code());
                    numText.setText(String.valueOf(infoBean.getInvite_num()));
                    // The panel is the click listener for every interactive view in this layout.
                    codeText.setOnClickListener(invitePanel);
                    copyImage.setOnClickListener(invitePanel);
                    detailText.setOnClickListener(invitePanel);
                    shareLinkButton.setOnClickListener(invitePanel);
                    shareQrCodeButton.setOnClickListener(invitePanel);
                    AppFacade.getInstance().getClass();
                    UserSettingInfo settingInfo = (UserSettingInfo) ConfigManager.getInstance().userSettings;
                    // The rule is shown when settings exist and it has not been shown yet, or when
                    // settings are missing, since ruleShowed is false and its negation is true.
                    if (settingInfo != null ? !settingInfo.isInviteActivityRuleShowed() : !ruleShowed) {
                        invitePanel.showRule();
                    }
                } else {
                    // The plain layout has no description, detail link or rule, so fewer views are
                    // wired.
                    InvitePanel invitePanel = new InvitePanel(inviteActivity, infoBean, inviteResult, 1);
                    invitePanel.simpleLayout.setVisibility(View.VISIBLE);
                    invitePanel.detailLayout.setVisibility(View.GONE);
                    View content = LayoutInflater.from(inviteActivity).inflate(R.layout.app_widget_invite, invitePanel.container);
                    ImageView qrCodeImage = content.findViewById(R.id.iv_qrcode);
                    TextView codeText = content.findViewById(R.id.tv_code);
                    TextView numText = content.findViewById(R.id.tv_num);
                    ImageView copyImage = content.findViewById(R.id.iv_copy);
                    IconButton shareLinkButton = content.findViewById(R.id.ibtn_share_link);
                    IconButton shareQrCodeButton = content.findViewById(R.id.ibtn_share_qrcode);
                    if (invitePanel.qrBitmap == null) {
                        invitePanel.qrBitmap = QrCodeEncoder.encode(invitePanel.getInviteUrl());
                    }
                    qrCodeImage.setImageBitmap(invitePanel.qrBitmap);
                    codeText.setText(infoBean.getInvite_code());
                    numText.setText(String.valueOf(infoBean.getInvite_num()));
                    codeText.setOnClickListener(invitePanel);
                    copyImage.setOnClickListener(invitePanel);
                    shareLinkButton.setOnClickListener(invitePanel);
                    shareQrCodeButton.setOnClickListener(invitePanel);
                }
                return;
        }
    }

    /**
     * Kind 3 parses a Retrofit response, kind 4 turns any failure into a failed Single of
     * ErrorResult, and any other kind starts the log upload for the path in value.
     */
    @Override
    public Object apply(Object value) throws ErrorResult {
        switch (this.kind) {
            case 3:
                return ((MultiHandler) this.target).parseResponse((Response) value);
            case 4:
                Throwable throwable = (Throwable) value;
                // Failures are returned as Single.error rather than thrown; an IOException gets
                // the network-error text and code -2 with the cause kept, e.g. a socket timeout
                // maps to -2.
                if (throwable instanceof IOException) {
                    return Single.error(new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_net_error), -2, throwable));
                }
                // An ErrorResult is passed on unchanged, so codes set further upstream survive.
                if (throwable instanceof ErrorResult) {
                    return Single.error(throwable);
                }
                // Any other failure keeps only its toString text, under code -100, and drops the
                // cause.
                return Single.error(new ErrorResult(throwable.toString(), -100, null));
            default:
                String logPath = (String) value;
                AppLogger appLogger = (AppLogger) this.target;
                appLogger.getClass();
                AppStatus.get().getClass();
                // The request only asks for upload info for a file with the .log.zip suffix; the
                // log path itself is given to the next step in the chain.
                HashMap hashMap = new HashMap();
                hashMap.put("suffix", ".log.zip");
                RequestBuilder requestBuilder = RequestBuilder.create();
                requestBuilder.path = "/api/base/uploadInfo";
                requestBuilder.params = hashMap;
                // The upload-info response is moved to the main thread before the step holding the
                // logger and path runs, and its result is then mapped by the action handler.
                return requestBuilder.request(UploadInfoBean.class).observeOn(AndroidSchedulers.mainThread()).flatMap(new BitmapCompressTask(20, appLogger, logPath)).map(new ActionHandler(6));
        }
    }

    /**
     * position indexes the items of the dialog's adapter in every branch.
     */
    @Override
    public void onItemClick(int position) {
        Object owner = this.target;
        switch (this.kind) {
            case 16:
                OptionDialog optionDialog = (OptionDialog) owner;
                // Without a callback nothing happens, not even dismissing the dialog.
                SettingResultCallback settingResultCallback = optionDialog.callback;
                if (settingResultCallback != null) {
                    AccessControlMode accessControlMode = ((OptionItem) optionDialog.adapter.items.get(position)).mode;
                    SettingActivity settingActivity = settingResultCallback.activity;
                    settingActivity.getClass();
                    // The dialog closes and loading shows before the new mode is applied and
                    // saved.
                    optionDialog.dismiss();
                    ServiceLocator.get(CommonEventHelper.class).getClass();
                    CommonEventHelper.showLoading();
                    settingActivity.showAccessControlMode(accessControlMode);
                    // The settings handler is created on first use and shared after that.
                    if (MultiHandler.settingsHandler == null) {
                        MultiHandler.settingsHandler = new MultiHandler(25);
                    }
                    SettingsStore settingsStore = (SettingsStore) MultiHandler.settingsHandler.target;
                    Single modeResult;
                    // Picking the mode that is already set completes at once with TRUE and writes
                    // nothing.
                    if (settingsStore.getAccessControlMode() == accessControlMode) {
                        modeResult = Single.just(Boolean.TRUE);
                    } else {
                        PropertyRef modeProperty = SettingsStore.PROPERTIES[1];
                        PrefsHolder prefsHolder = settingsStore.modeField;
                        prefsHolder.getClass();
                        Holder prefsStore = (Holder) prefsHolder.store;
                        String modeName = accessControlMode.name();
                        // apply stores the preference asynchronously, so the call does not wait
                        // for the disk write.
                        SharedPreferences.Editor editor = ((SharedPreferences) prefsStore.value).edit();
                        editor.putString((String) prefsHolder.key, modeName);
                        editor.apply();
                        // The mode is always saved locally first; the VPN is restarted only while it
                        // is connected, so that the new mode takes effect.
                        if (!AccountManager.getInstance().connected) {
                            modeResult = Single.just(Boolean.TRUE);
                        } else {
                            // Disconnect is observed on the main thread and its result is then
                            // mapped by dispatcher 26.
                            Single syncRequest = AccountManager.getInstance().disconnect().observeOn(AndroidSchedulers.mainThread());
                            CallbackDispatcher syncMapper = new CallbackDispatcher(26);
                            modeResult = syncRequest.flatMap(syncMapper);
                        }
                    }
                    // Success is ignored, errors reach a kind-22 handler that shows an error
                    // toast, and the delayed action runs in doFinally on success, error or
                    // disposal.
                    Single<Object> observed = modeResult.observeOn(AndroidSchedulers.mainThread());
                    DelayedAction onSaved = new DelayedAction(10);
                    Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
                    // The subscription is disposed when the setting activity reaches ON_DESTROY.
                    Holder scopeHolder = new Holder(AndroidLifecycleScopeProvider.from(settingActivity.getLifecycle(), destroyEvent));
                    Consumer emptyAction = Functions.emptyConsumer();
                    ToastHelper errorToast = ServiceLocator.get(ToastHelper.class);
                    // Fails here with a NullPointerException if the locator returns no toast
                    // helper.
                    Objects.requireNonNull(errorToast);
                    CallbackHandler onError = new CallbackHandler(errorToast, 22);
                    ScopeProvider scope = (ScopeProvider) scopeHolder.value;
                    ConsumerSingleObserver configObserver = new ConsumerSingleObserver(emptyAction, onError);
                    // A NullPointerException from subscribing is rethrown unchanged; fatal errors
                    // are rethrown by throwIfFatal, and any other throwable is wrapped with the
                    // message subscribeActual failed.
                    try {
                        AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(scope);
                        try {
                            observed.doFinally(onSaved).as(converter).subscribe(configObserver);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            Throwable failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
                    }
                }
                return;
            case 19:
                PaymentDialog paymentDialog = (PaymentDialog) owner;
                PaymentHolder paymentHolder = paymentDialog.holder;
                // Without a holder the dialog stays open and nothing is paid.
                if (paymentHolder != null) {
                    PaymentPresenter paymentPresenter = (PaymentPresenter) paymentHolder.presenter;
                    paymentPresenter.getClass();
                    paymentDialog.dismiss();
                    // The chosen method is the pay type at the clicked position, and the invoice
                    // comes from the order already submitted.
                    PayTypesV2Bean.PayMethodBean payMethodBean = (PayTypesV2Bean.PayMethodBean) ((PayTypesV2Bean) paymentHolder.payTypes).getPay_methods().get(position);
                    long invoice_id = ((SubmitOrderBean) paymentHolder.order).getInvoice_id();
                    paymentPresenter.pay((Activity) paymentHolder.activity, payMethodBean, invoice_id);
                }
                return;
            case 20:
                VpnModeDialog vpnModeDialog = (VpnModeDialog) owner;
                if (vpnModeDialog.callback != null) {
                    // The mode string comes from the clicked item; the dialog is dismissed even
                    // when the mode does not change.
                    String vpnMode = ((VpnModeItem) vpnModeDialog.adapter.items.get(position)).mode;
                    vpnModeDialog.dismiss();
                    AppFacade.getInstance().getClass();
                    VpnConfig vpnConfig = VpnConfig.getInstance();
                    // Only a different mode is saved and announced; picking the current one does
                    // nothing more.
                    if (!vpnConfig.settings.getVpnMode().equals(vpnMode)) {
                        vpnConfig.settings.setVpnMode(vpnMode);
                        vpnConfig.save();
                        VpnListener vpnListener = vpnConfig.listener;
                        // Without a listener the mode is still saved, but no event is posted.
                        if (vpnListener != null) {
                            VpnEventHolder vpnEventHolder = (VpnEventHolder) vpnListener;
                            LoggerProvider loggerProvider = ServiceLocator.get(LoggerProvider.class);
                            String message = "onVPNModeChanged: " + vpnMode;
                            loggerProvider.debug("com.calvenia.datacenter.repository.VPNRepository", message);
                            // The change reaches other parts of the app as a VpnModeEvent posted
                            // on the owner's event bus.
                            vpnEventHolder.owner.getEventBus().post(new VpnModeEvent(vpnMode, 1));
                        }
                    }
                }
                return;
            default:
                // Unlike the other dialogs, this one is dismissed before checking for a holder, so
                // it closes even when nothing can be applied.
                ServerFilterDialog serverFilterDialog = (ServerFilterDialog) owner;
                serverFilterDialog.dismiss();
                ServerListHolder serverListHolder = serverFilterDialog.holder;
                if (serverListHolder != null) {
                    ServerGroup serverItem = ((ServerFilterItem) serverFilterDialog.adapter.items.get(position)).server;
                    ServerListViewModel serverListViewModel = (ServerListViewModel) serverListHolder.activity.viewModel;
                    MutableLiveData selectedServer = serverListViewModel.selectedServer;
                    // Picking the group that is already selected, matched by name, changes nothing;
                    // the list refreshes only when the selection changes.
                    if (selectedServer.getValue() == null || !((ServerGroup) selectedServer.getValue()).name.equals(serverItem.name)) {
                        selectedServer.setValue(serverItem);
                        serverListViewModel.refreshServerList(false);
                    }
                }
                return;
        }
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        // Child clicks act exactly like item clicks; the adapter and view are ignored.
        onItemClick(position);
    }

    /**
     * Kinds 6 and 7 gate a flow on a dialog, while 25, 26 and any other kind resolve a device
     * identifier once per factory and share it with every waiting subscriber.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        Object owner = this.target;
        switch (this.kind) {
            case 6:
                PrivacyDialogHolder privacyDialogHolder = (PrivacyDialogHolder) owner;
                privacyDialogHolder.getClass();
                // The Single completes at once, after acceptance is recorded, when no privacy
                // check is needed or privacy is already accepted.
                if (ServiceLocator.get(ConfigService.class).getLocalConfig().isNeedCheckPrivacy()) {
                    AppStatus.get().getClass();
                    if (!AppStatus.isPrivacyAccepted()) {
                        // The emitter is kept for the dialog to complete later; with no activity,
                        // nothing is shown and the Single stays pending.
                        privacyDialogHolder.emitter = emitter;
                        ComponentActivity privacyHost = privacyDialogHolder.activity;
                        if (privacyHost == null) {
                            return;
                        }
                        privacyDialogHolder.showPrivacyDialog(privacyHost);
                        return;
                    }
                }
                AppStatus.get().acceptPrivacy();
                emitter.onSuccess(ActionResult.DEFAULT);
                return;
            case 7:
                StatementHolder statementDialogHolder = (StatementHolder) owner;
                statementDialogHolder.getClass();
                // The status singleton is created here if it does not exist yet.
                if (AppStatus.instance == null) {
                    AppStatus.instance = new AppStatus();
                }
                AppStatus.instance.getClass();
                AppStatus.get().getClass();
                // The statement is shown at most once per day: if the last show time falls on the
                // same day as the server time, the Single succeeds at once.
                if (AppHelper.isSameDay(AppFacade.serverTime(), VpnConfig.getInstance().settings.getLastShowStatementTime())) {
                    emitter.onSuccess(ActionResult.DEFAULT);
                    return;
                }
                // As with privacy, the emitter waits for the dialog; without an activity the
                // Single stays pending.
                statementDialogHolder.emitter = emitter;
                ComponentActivity statementHost = statementDialogHolder.activity;
                if (statementHost != null) {
                    statementDialogHolder.showStatementDialog(statementHost);
                }
                return;
            case 25:
                ServiceFactory androidIdFactory = (ServiceFactory) owner;
                // Once a lookup has finished, later subscribers get the cached value at once, or
                // an error when the cached value is empty.
                if (androidIdFactory.done) {
                    if (TextUtils.isEmpty((String) androidIdFactory.value)) {
                        emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                        return;
                    } else {
                        emitter.onSuccess((String) androidIdFactory.value);
                        return;
                    }
                }
                PendingCallback pendingCallback = new PendingCallback(androidIdFactory, emitter);
                ArrayList<PendingCallback> androidIdPending = (ArrayList<PendingCallback>) androidIdFactory.pending;
                androidIdPending.add(pendingCallback);
                // Every subscriber joins the pending list, but only the first one, with started
                // still false, performs the lookup.
                if (androidIdFactory.started) {
                    return;
                }
                androidIdFactory.started = true;
                String string = Settings.Secure.getString(AppContext.getContext().getContentResolver(), "android_id");
                // One fixed value is treated as if no id were present, and null becomes an empty
                // string.
                boolean equals = "9774d56d682e549c".equals(string);
                String androidId = "";
                if (!equals) {
                    androidId = string == null ? "" : string;
                }
                if (TextUtils.isEmpty(androidId)) {
                    androidIdFactory.done = true;
                    // The loop runs over a copy because each callback removes itself from its
                    // holder's pending list; removing from the list being iterated would throw
                    // ConcurrentModificationException.
                    for (PendingCallback pendingCallback2 : new ArrayList<>(androidIdPending)) {
                        pendingCallback2.holder.pending.remove(pendingCallback2);
                        pendingCallback2.emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                    }
                    return;
                }
                androidIdFactory.done = true;
                // The value is cached before waiters are notified, so a subscriber arriving from a
                // callback already sees done and the value.
                androidIdFactory.value = androidId;
                for (PendingCallback pendingCallback3 : new ArrayList<>(androidIdPending)) {
                    pendingCallback3.holder.pending.remove(pendingCallback3);
                    pendingCallback3.emitter.onSuccess(androidId);
                }
                return;
            case 26:
                ServiceFactory guidFactory = (ServiceFactory) owner;
                if (guidFactory.done) {
                    if (TextUtils.isEmpty((String) guidFactory.value)) {
                        emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                        return;
                    } else {
                        emitter.onSuccess((String) guidFactory.value);
                        return;
                    }
                }
                PendingGuidCallback pendingGuidCallback = new PendingGuidCallback(guidFactory, emitter);
                ArrayList<PendingGuidCallback> guidPending = (ArrayList<PendingGuidCallback>) guidFactory.pending;
                guidPending.add(pendingGuidCallback);
                if (guidFactory.started) {
                    return;
                }
                guidFactory.started = true;
                // The GUID is read from the common MMKV store; when absent it is generated once,
                // logged and stored, so later runs reuse the same value.
                String guid = MMKV.mmkvWithID("common").decodeString("common_guid");
                if (TextUtils.isEmpty(guid)) {
                    guid = UUID.randomUUID().toString();
                    LoggerProvider loggerProvider = ServiceLocator.get(LoggerProvider.class);
                    String message = "Generate uuid by random: " + guid;
                    loggerProvider.debug("com.calvenia.common.utils.GUIDHelper", message);
                    MMKV.mmkvWithID("common").encode("common_guid", guid);
                }
                if (TextUtils.isEmpty(guid)) {
                    guidFactory.done = true;
                    for (PendingGuidCallback pendingGuidCallback2 : new ArrayList<>(guidPending)) {
                        pendingGuidCallback2.holder.pending.remove(pendingGuidCallback2);
                        pendingGuidCallback2.emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                    }
                    return;
                }
                guidFactory.done = true;
                // As with the Android id, the value is cached first and then every waiting
                // subscriber is given it and removed.
                guidFactory.value = guid;
                for (PendingGuidCallback pendingGuidCallback3 : new ArrayList<>(guidPending)) {
                    pendingGuidCallback3.holder.pending.remove(pendingGuidCallback3);
                    pendingGuidCallback3.emitter.onSuccess(guid);
                }
                return;
            default:
                // Any other kind resolves the device id with the same done, pending and started
                // protocol as the two branches above.
                ServiceFactory wifiFactory = (ServiceFactory) owner;
                if (wifiFactory.done) {
                    if (TextUtils.isEmpty((String) wifiFactory.value)) {
                        emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                        return;
                    } else {
                        emitter.onSuccess((String) wifiFactory.value);
                        return;
                    }
                }
                PendingWifiCallback pendingWifiCallback = new PendingWifiCallback(wifiFactory, emitter);
                ArrayList<PendingWifiCallback> wifiPending = (ArrayList<PendingWifiCallback>) wifiFactory.pending;
                wifiPending.add(pendingWifiCallback);
                if (wifiFactory.started) {
                    return;
                }
                wifiFactory.started = true;
                String deviceId = AppContext.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    WifiManager wifiManager = (WifiManager) AppContext.getContext().getSystemService("wifi");
                    // True when there is no Wi-Fi manager or Wi-Fi is off; only then is the toggle
                    // tried before reading the id again.
                    if (wifiManager == null ? true : !wifiManager.isWifiEnabled()) {
                        // Switch Wi-Fi on and back off so the device id can be read.
                        WifiManager wifiManager2 = (WifiManager) AppContext.getContext().getSystemService("wifi");
                        if (wifiManager2 != null && !wifiManager2.isWifiEnabled()) {
                            wifiManager2.setWifiEnabled(true);
                        }
                        WifiManager wifiManager3 = (WifiManager) AppContext.getContext().getSystemService("wifi");
                        if (wifiManager3 != null && wifiManager3.isWifiEnabled()) {
                            wifiManager3.setWifiEnabled(false);
                        }
                        deviceId = AppContext.getDeviceId();
                    }
                }
                // If the id is still empty after the toggle, every waiting subscriber fails and
                // the empty result stays final, since done is set.
                if (TextUtils.isEmpty(deviceId)) {
                    wifiFactory.done = true;
                    for (PendingWifiCallback pendingWifiCallback2 : new ArrayList<>(wifiPending)) {
                        pendingWifiCallback2.holder.pending.remove(pendingWifiCallback2);
                        pendingWifiCallback2.emitter.onError(new Throwable(AppContext.getContext().getString(R.string.common_failed)));
                    }
                    return;
                }
                wifiFactory.done = true;
                wifiFactory.value = deviceId;
                for (PendingWifiCallback pendingWifiCallback3 : new ArrayList<>(wifiPending)) {
                    pendingWifiCallback3.holder.pending.remove(pendingWifiCallback3);
                    pendingWifiCallback3.emitter.onSuccess(deviceId);
                }
                return;
        }
    }

    /**
     * Called when touch exploration is switched on or off; it changes the target view's
     * accessibility importance only when an input view exists and is not editable.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityHolder accessibilityHolder = (AccessibilityHolder) this.target;
        AutoCompleteTextView autoCompleteTextView = accessibilityHolder.inputView;
        if (autoCompleteTextView == null || ViewUtil.isEditable(autoCompleteTextView)) {
            return;
        }
        // While touch exploration is on, the target view is hidden from accessibility services (2,
        // NO); when it is off, it is exposed again (1, YES). Nothing changes while the input view
        // is missing or editable.
        ViewCompat.setImportantForAccessibility(accessibilityHolder.targetView, enabled ? 2 : 1);
    }
}
