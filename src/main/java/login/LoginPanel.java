/*
 * Two-mode login form built on BaseLoginPanel's views and config. switchMode swaps which fields,
 * tabs and links show, and re-anchors the login button below the lowest visible element.
 * updateLoginButton enables login only when both fields of the current mode hold text. Clicks are
 * throttled and then sent by view id to tab switching, password visibility, an SMS code request,
 * register or forgot-password navigation, or login with validation. The code request is a Single
 * observed on the main thread and disposed when the activity is destroyed.
 */
package login;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

/**
 * Login form with two modes. codeMode true shows the phone and SMS-code fields; false shows
 * the account and password fields.
 */
public final class LoginPanel extends BaseLoginPanel implements ThrottleClickListener {

    /**
     * Starts false, so a new panel is treated as account mode, and switchMode(false, false)
     * changes nothing until force is true.
     */
    public boolean codeMode;



    /**
     * toCode true selects the phone/code form. The call is skipped when the mode is
     * unchanged, unless force asks for a full refresh. It always ends by recomputing the button
     * state.
     */
    public final void switchMode(boolean toCode, boolean force) {
        // force lets the first setup apply the account layout even though codeMode already
        // matches.
        if (codeMode != toCode || force) {
            codeMode = toCode;
            if (toCode) {
                // The active tab is 22dp and black, the inactive one 18dp.
                accountTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                // The inactive tab uses the uikit secondary text color.
                accountTab.setTextColor(ContextCompat.getColor(this.activity, R.color.uikit_color_sixth_text));
                accountInput.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                phoneCodeTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
                phoneCodeTab.setTextColor(Color.BLACK);
                phoneInput.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.VISIBLE);
                // In code mode the register and forgot-password links are always hidden, whatever
                // the config says.
                registerText.setVisibility(View.GONE);
                forgetPasswordText.setVisibility(View.GONE);

                // The button is anchored under the code row, because the hidden password row no
                // longer gives it a place.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loginButton.getLayoutParams();
                layoutParams.topToBottom = R.id.cl_code;
                loginButton.setLayoutParams(layoutParams);
            } else {
                accountTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
                accountTab.setTextColor(Color.BLACK);
                accountInput.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                phoneCodeTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                phoneCodeTab.setTextColor(ContextCompat.getColor(this.activity, R.color.uikit_color_sixth_text));
                phoneInput.setVisibility(View.GONE);
                codeLayout.setVisibility(View.GONE);

                // A null config hides both links, as does a config that turns the matching options
                // off.
                boolean registerVisible =
                    config != null && (config.isIs_email_register()
                        || config.isIs_phone_register());
                boolean passwordForgetVisible =
                    config != null && config.isIs_account_login();
                registerText.setVisibility(registerVisible ? View.VISIBLE :
                    View.GONE);
                forgetPasswordText.setVisibility(passwordForgetVisible ? View.VISIBLE : View.GONE);

                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) loginButton.getLayoutParams();
                // The button goes under the lowest visible element: the register link first, then
                // forgot-password, then the password row. For example, a config with only account
                // login gives tv_forget_password.
                if (registerVisible) {
                    layoutParams2.topToBottom = R.id.tv_register;
                } else if (passwordForgetVisible) {
                    layoutParams2.topToBottom = R.id.tv_forget_password;
                } else {
                    layoutParams2.topToBottom = R.id.cl_password;
                }
                loginButton.setLayoutParams(layoutParams2);
            }
            // Runs after every real mode change, because the fields that decide the button's state
            // have just changed.
            updateLoginButton();
        }
    }



    /**
     * Reads only the two fields of the current mode, so text left in hidden fields has no effect.
     * For example, in code mode with a phone and an empty code, the button is disabled.
     */
    public final void updateLoginButton() {
        if (codeMode) {
            loginButton.setEnabled(
                !CommonUtils.isEmpty(phoneInput) && !CommonUtils.isEmpty(codeInput));
        } else {
            loginButton.setEnabled(
                !CommonUtils.isEmpty(accountInput) && !CommonUtils.isEmpty(passwordInput));
        }
    }

    @Override
    public final void onClick(View view) {
        // ClickFilters gets this panel as its ThrottleClickListener; the click handling is in
        // onThrottleClick.
        ClickFilters.throttle(this, view);
    }


    @Override
    public final void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_account) {
            // Without force, tapping the tab that is already active does nothing.
            switchMode(false, false);
        } else if (id == R.id.tv_phone_code) {
            switchMode(true, false);
        } else if (id == R.id.iv_password_visible) {
            // A selected icon means the password is shown as plain text.
            passwordVisibleIcon.setSelected(!passwordVisibleIcon.isSelected());
            if (passwordVisibleIcon.isSelected()) {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the display changes.
            Editable text = passwordInput.getText();
            if (text != null) {
                Selection.setSelection(text, text.length());
            }
        } else if (id == R.id.ctv_code) {
            // Spaces are stripped, so "123 4567 8901" becomes "12345678901".
            String phone = phoneInput.getText().toString().replace(" ", "");
            // Needs exactly 11 digits starting with 1. For example, "12345678901" passes, while a
            // 10-digit number or one starting with 2 fails with a toast and no request.
            if (!AppContext.matches("^[1]\\d{10}$", phone)) {
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showToast(R.string.app_forget_password_wrong_phone);
                return;
            }
            ServiceLocator.get(CommonEventHelper.class).getClass();
            // Loading is shown before the request starts.
            CommonEventHelper.showLoading();
            AppFacade.getInstance().getClass();
            Single<Object> sendCode = AppFacade.sendPhoneCode(phone).observeOn(AndroidSchedulers.mainThread());
            // Added with doFinally, so it runs on success, error or disposal.
            FinallyAction finallyAction = new FinallyAction(6);
            // Ties the subscription to the activity, so it is disposed at ON_DESTROY and no
            // callback arrives after that.
            AutoDisposeConverter<Object> converter =
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.activity, Lifecycle.Event.ON_DESTROY));
            CallbackDispatcher callbackDispatcher =
                new CallbackDispatcher(this, 1);
            ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            Objects.requireNonNull(toastHelper);
            final CallbackHandler errorHandler = new CallbackHandler(toastHelper, 22);
            // A NullPointerException is rethrown unchanged. Other throwables go to throwIfFatal
            // first, which rethrows fatal errors; the rest are wrapped in a NullPointerException
            // whose cause is the original.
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
        } else if (id == R.id.tv_register) {
            openRegister();
        } else if (id == R.id.tv_forget_password) {
            openForgetPassword();
        } else if (id == R.id.btn_login) {
            // Code login checks only the phone format; the code is trimmed and sent as is.
            if (codeMode) {
                String phone = phoneInput.getText().toString().replace(" ", "");
                if (!AppContext.matches("^[1]\\d{10}$", phone)) {
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showToast(R.string.app_forget_password_wrong_phone);
                    return;
                }
                loginWithCode(phone, codeInput.getText().toString().trim());
                return;
            }
            // Spaces are removed first, so an account of only spaces counts as empty and shows the
            // account prompt before the password is read.
            String account = accountInput.getText().toString().replace(" ", "");
            if (!TextUtils.isEmpty(account)) {
                String password = CommonUtils.getText(passwordInput);
                // The password is checked only once the account is non-empty; a failing password
                // shows the register password prompt.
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
        }
    }

    /**
     * All views and config come from BaseLoginPanel; codeMode starts false.
     */
    public LoginPanel(LoginActivity activity, LoginHost host,
                      ConfigBean config) {
        super(activity, host, config);
    }
}
