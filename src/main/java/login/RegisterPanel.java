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
import java.util.regex.Pattern;

import actions.ApiRequestFn;
import app.auth.AppFacade;
import app.callbacks.CallbackDispatcher;
import util.CommonUtils;
import core.AppContext;
import app.dispatch.CallbackHandler;
import utils.ConfigFactory;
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

/**
 * mode is fixed at construction. 0 runs the account/password form; any other value runs the
 * phone/code form.
 */
public final class RegisterPanel extends BaseLoginPanel implements ThrottleClickListener {

    public final int mode;


    public RegisterPanel(LoginActivity loginActivity, LoginHost config, ConfigBean launcher, int mode) {
        super(loginActivity, config, launcher);
        this.mode = mode;
    }


    /**
     * Both updaters drive the same loginButton. Each considers only its own pair of fields.
     */
    public void updateRegisterButton() {
        loginButton.setEnabled(!CommonUtils.isEmpty(accountInput) && !CommonUtils.isEmpty(passwordInput));
    }

    public void updateCodeButton() {
        loginButton.setEnabled(!CommonUtils.isEmpty(phoneInput) && !CommonUtils.isEmpty(codeInput));
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ClickFilters.throttle(this, view);
    }


    @Override
    public final void onThrottleClick(View view) {
        // Mode 0 handles the visibility toggle, register, forgot password and login; other ids are
        // ignored. Other modes handle only the code request and login.
        switch (mode) {
            case 0:
                int id = view.getId();
                if (id == R.id.iv_password_visible) {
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
                    // Spaces are stripped before the emptiness check, so an all-space account
                    // counts as empty.
                    String replace2 = accountInput.getText().toString().replace(" ", "");
                    Pattern pattern = ValidationUtil.pattern;
                    if (!TextUtils.isEmpty(replace2)) {
                        String c2 = CommonUtils.getText(passwordInput);
                        // A failing password shows the rule prompt and sends nothing.
                        if (!ValidationUtil.isValidPassword(c2)) {
                            ((ToastHelper) ServiceLocator.get(ToastHelper.class)).getClass();
                            ToastHelper.show(R.string.app_register_password_prompt);
                            return;
                        }
                        loginWithPassword(replace2, c2);
                        return;
                    }
                    ((ToastHelper) ServiceLocator.get(ToastHelper.class)).getClass();
                    ToastHelper.show(R.string.app_login_account_prompt);
                    return;
                } else {
                    return;
                }
            default:
                int id2 = view.getId();
                if (id2 == R.id.ctv_code) {
                    // The number must be 11 digits starting with 1 once spaces are removed;
                    // otherwise a toast is shown and no request is made.
                    String replace3 = phoneInput.getText().toString().replace(" ", "");
                    Pattern pattern2 = ValidationUtil.pattern;
                    if (!AppContext.matches("^[1]\\d{10}$", replace3)) {
                        ((ToastHelper) ServiceLocator.get(ToastHelper.class)).getClass();
                        ToastHelper.show(R.string.app_forget_password_wrong_phone);
                        return;
                    }
                    ((CommonEventHelper) ServiceLocator.get(CommonEventHelper.class)).getClass();
                    CommonEventHelper.showLoading();
                    AppFacade.getInstance().getClass();
                    Single<Object> sendCode = AppFacade.sendPhoneCode(replace3).observeOn(AndroidSchedulers.mainThread());
                    // Same chain as LoginPanel's code request, but with ApiRequestFn kind 7 and
                    // CallbackDispatcher kind 2 instead of 6 and 1.
                    ApiRequestFn finallyAction = new ApiRequestFn(7);
                    // Disposed at the activity's ON_DESTROY so the result never lands on a
                    // destroyed screen.
                    AutoDisposeConverter<Object> converter =
                        ConfigFactory.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY));
                    CallbackDispatcher callbackDispatcher =
                        new CallbackDispatcher(this, 2);
                    ToastHelper toastHelper = (ToastHelper) ServiceLocator.get(ToastHelper.class);
                    Objects.requireNonNull(toastHelper);
                    final CallbackHandler callbackHandler2 = new CallbackHandler(toastHelper, 22);
                    // NullPointerExceptions pass through. Fatal errors are rethrown by
                    // throwIfFatal, and any other failure becomes a NullPointerException with the
                    // original cause.
                    try {
                        try {
                            sendCode.doFinally(finallyAction).as(converter).subscribe(callbackDispatcher, callbackHandler2);
                        } catch (NullPointerException e1) {
                            throw e1;
                        } catch (Throwable e1) {
                            Exceptions.throwIfFatal(e1);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e1);
                            throw npe;
                        }
                    } catch (NullPointerException e1) {
                        throw e1;
                    } catch (Throwable e1) {
                        throw CommonUtils.wrapFailure(e1, "subscribeActual failed", e1);
                    }
                } else if (id2 == R.id.btn_login) {
                    // The phone is re-validated on login, since the code request may never have
                    // been made.
                    String replace4 = phoneInput.getText().toString().replace(" ", "");
                    Pattern pattern3 = ValidationUtil.pattern;
                    if (!AppContext.matches("^[1]\\d{10}$", replace4)) {
                        ((ToastHelper) ServiceLocator.get(ToastHelper.class)).getClass();
                        ToastHelper.show(R.string.app_forget_password_wrong_phone);
                        return;
                    }
                    // The code is only trimmed; an empty code still reaches loginWithCode.
                    loginWithCode(replace4, codeInput.getText().toString().trim());
                }
                return;
        }
    }
}
