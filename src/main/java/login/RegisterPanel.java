/*
 * Single-form panel that reuses BaseLoginPanel's views. mode, fixed at construction, picks how
 * throttled clicks are handled. Mode 0 is the account and password form: password visibility,
 * register and forgot-password links, and password login. Any other mode is the phone and code
 * form: an SMS code request and code login. Clicks on views outside the chosen form do nothing.
 * Two update methods set the same login button from the fields of either form.
 */
package login;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.util.ValidationUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Objects;

import actions.FinallyAction;
import app.auth.AppFacade;
import app.callbacks.CallbackDispatcher;
import util.CommonUtils;
import core.AppContext;
import app.dispatch.CallbackHandler;
import com.uber.autodispose.AutoDispose;
import click.ThrottleClickListener;
import click.ClickFilters;
import locator.ServiceLocator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.AutoDisposeConverter;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import panels.LoginHost;

public final class RegisterPanel extends BaseLoginPanel implements ThrottleClickListener {

    /**
     * 0 selects account and password handling; any other value selects phone and code handling.
     */
    public final int mode;


    public RegisterPanel(LoginActivity activity, LoginHost host, ConfigBean config, int mode) {
        super(activity, host, config);
        this.mode = mode;
    }


    /**
     * Enabled only when both account and password hold text; RegisterInputWatcher calls this after
     * every edit.
     */
    public void updateRegisterButton() {
        loginButton.setEnabled(!CommonUtils.isEmpty(accountInput) && !CommonUtils.isEmpty(passwordInput));
    }

    /**
     * Counterpart for the phone and code form; it sets the same loginButton.
     */
    public void updateCodeButton() {
        loginButton.setEnabled(!CommonUtils.isEmpty(phoneInput) && !CommonUtils.isEmpty(codeInput));
    }

    @Override
    public final void onClick(View view) {
        // ClickFilters gets this panel as its ThrottleClickListener; the click handling is in
        // onThrottleClick.
        ClickFilters.throttle(this, view);
    }


    @Override
    public final void onThrottleClick(View view) {
        // Cases return on every path, so mode 0 never falls through into the code handling.
        switch (mode) {
            case 0:
                int id = view.getId();
                if (id == R.id.iv_password_visible) {
                    // A selected icon shows the password as plain text; the cursor is then moved
                    // to the end.
                    passwordVisibleIcon.setSelected(!passwordVisibleIcon.isSelected());
                    if (passwordVisibleIcon.isSelected()) {
                        passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    Editable text = passwordInput.getText();
                    if (text != null) {
                        Selection.setSelection(text, text.length());
                        return;
                    }
                    return;
                } else if (id == R.id.tv_register) {
                    openRegister();
                    return;
                } else if (id == R.id.tv_forget_password) {
                    openForgetPassword();
                    return;
                } else if (id == R.id.btn_login) {
                    // An account of only spaces becomes empty and shows the account prompt;
                    // otherwise the password must pass ValidationUtil before login.
                    String account = accountInput.getText().toString().replace(" ", "");
                    if (!TextUtils.isEmpty(account)) {
                        String password = CommonUtils.getText(passwordInput);
                        if (!ValidationUtil.isValidPassword(password)) {
                            ServiceLocator.get(ToastHelper.class).getClass();
                            ToastHelper.showToast(R.string.app_register_password_prompt);
                            return;
                        }
                        loginWithPassword(account, password);
                        return;
                    }
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showToast(R.string.app_login_account_prompt);
                    return;
                } else {
                    // Other view ids are ignored in account mode.
                    return;
                }
            // Any non-zero mode: only the code button and the login button react, and the password
            // icon and the links do nothing.
            default:
                int viewId = view.getId();
                if (viewId == R.id.ctv_code) {
                    String phone = phoneInput.getText().toString().replace(" ", "");
                    // Same 11-digit, starts-with-1 rule as the login panel; a failing number shows
                    // a toast and sends nothing.
                    if (!AppContext.matches("^[1]\\d{10}$", phone)) {
                        ServiceLocator.get(ToastHelper.class).getClass();
                        ToastHelper.showToast(R.string.app_forget_password_wrong_phone);
                        return;
                    }
                    ServiceLocator.get(CommonEventHelper.class).getClass();
                    // Loading is shown before the request; FinallyAction kind 7 runs on success,
                    // error or disposal.
                    CommonEventHelper.showLoading();
                    AppFacade.getInstance().getClass();
                    Single<Object> sendCode = AppFacade.sendPhoneCode(phone).observeOn(AndroidSchedulers.mainThread());
                    // Same chain as LoginPanel's code request, but with FinallyAction kind 7 and
                    // CallbackDispatcher kind 2 instead of 6 and 1.
                    FinallyAction finallyAction = new FinallyAction(7);
                    // Disposed at the activity's ON_DESTROY, so no callback reaches a destroyed
                    // screen.
                    AutoDisposeConverter<Object> converter =
                        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY));
                    CallbackDispatcher callbackDispatcher =
                        new CallbackDispatcher(this, 2);
                    ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                    Objects.requireNonNull(toastHelper);
                    // Request errors go to CallbackHandler kind 22 with the toast helper.
                    final CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
                    // A NullPointerException passes through unchanged; other non-fatal throwables
                    // are wrapped in a NullPointerException. Anything the inner block rethrows as
                    // fatal goes to CommonUtils.wrapFailure.
                    try {
                        try {
                            sendCode.doFinally(finallyAction).as(converter).subscribe(callbackDispatcher, errorHandler);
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
                } else if (viewId == R.id.btn_login) {
                    // The phone is checked again at login, since it may have changed after the
                    // code was requested.
                    String phone = phoneInput.getText().toString().replace(" ", "");
                    if (!AppContext.matches("^[1]\\d{10}$", phone)) {
                        ServiceLocator.get(ToastHelper.class).getClass();
                        ToastHelper.showToast(R.string.app_forget_password_wrong_phone);
                        return;
                    }
                    // The code is only trimmed; an empty code is kept from this call only while
                    // the button stays disabled.
                    loginWithCode(phone, codeInput.getText().toString().trim());
                }
                return;
        }
    }
}
