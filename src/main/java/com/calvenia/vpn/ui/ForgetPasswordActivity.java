/*
 * Both tabs share one code input, one password input and one confirm button, and emailMode decides
 * which of phoneInput or emailInput is shown, validated by checkedTarget and sent. setEmailMode
 * restyles the tabs, swaps which input shows and re-checks the confirm button; every edit in the
 * four inputs also re-checks it through afterTextChanged. Sending a code and resetting follow the
 * same path: validate the target, show loading, run the request, hide loading in doFinally, and
 * drop the result once the page is destroyed. A successful send starts sendCodeButton's countdown;
 * a successful reset shows a toast and closes the page.
 */
package com.calvenia.vpn.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.calvenia.vpn.util.ValidationUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import app.auth.AppFacade;
import app.ui.base.InitCheckActivity;
import click.ThrottleClickListener;
import core.AppContext;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import login.LayoutListener;
import util.CommonUtils;

/**
 * Password reset with two tabs: by phone (phoneTab) or by email (emailTab). A verification code
 * is sent to the number or address, then /api/user/passport/resetPassword {phone | email,
 * verify_code, password} sets the new password of the account it belongs to. The second tab is
 * sized from the first once laid out (LayoutListener kind 7).
 */
public class ForgetPasswordActivity extends InitCheckActivity implements ThrottleClickListener, TextWatcher {
    public TextView phoneTab;
    public TextView emailTab;
    public CommonNavView navView;
    public EditText phoneInput;
    public EditText emailInput;
    public EditText codeInput;
    public CountdownTextView sendCodeButton;
    public EditText passwordInput;
    public Button confirmButton;
    /** true: the email tab is active. */
    public boolean emailMode;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_forget_password;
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
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        phoneTab = findViewById(R.id.tv_first_tab);
        emailTab = findViewById(R.id.tv_second_tab);
        phoneInput = findViewById(R.id.et_phone);
        emailInput = findViewById(R.id.et_email);
        codeInput = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.ctv_code);
        passwordInput = findViewById(R.id.et_password);
        confirmButton = findViewById(R.id.btn_confirm);

        navView.setListener(this::finish);
        phoneTab.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 7));
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // All four inputs share this watcher, so typing in either target field re-checks the
        // button, even in the one that is hidden.
        phoneInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        // force is needed because emailMode already starts false: without it setEmailMode would
        // return early, and the tab styles, input visibility and button state would keep their
        // layout defaults.
        setEmailMode(false, true);
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        // Tapping the tab that is already active returns early in setEmailMode, because force is
        // false.
        if (id == R.id.tv_first_tab) {
            setEmailMode(false, false);
        } else if (id == R.id.tv_second_tab) {
            setEmailMode(true, false);
        } else if (id == R.id.ctv_code) {
            // A code is requested only for the active tab's target; an invalid target returns
            // after checkedTarget has shown its toast, before loading is shown.
            String target = checkedTarget();
            if (target == null) {
                return;
            }
            CommonEventHelper.showLoading();
            // emailMode is read at tap time, so switching tabs while a send is running does not
            // change which call was made.
            Single<Object> send = emailMode ? AppFacade.sendEmailCode(target) : AppFacade.sendPhoneCode(target);
            // The countdown starts only on success; on error the button stays usable and the error
            // is shown in a toast.
            send.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CommonEventHelper::hideLoading)
                    .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(result -> sendCodeButton.startCountdown(), ToastHelper::showError);
        } else if (id == R.id.btn_confirm) {
            String target = checkedTarget();
            if (target == null) {
                return;
            }
            String password = CommonUtils.getText(passwordInput);
            // Only the password format is checked here; the verify code is sent as typed, and it
            // cannot be empty because refreshConfirmState keeps the button disabled until it is
            // filled.
            if (!ValidationUtil.isValidPassword(password)) {
                ToastHelper.showToast(R.string.app_register_password_prompt);
                return;
            }
            HashMap params = new HashMap();
            // The key follows the active tab, so the request carries email or phone, never both.
            params.put(emailMode ? "email" : "phone", target);
            params.put("verify_code", CommonUtils.getText(codeInput));
            params.put("password", password);
            RequestBuilder request = RequestBuilder.create();
            request.path = "/api/user/passport/resetPassword";
            request.params = params;
            CommonEventHelper.showLoading();
            // Object.class is used because only success or failure matters; the body of the reply
            // is not read.
            request.request(Object.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CommonEventHelper::hideLoading)
                    .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(result -> {
                        ToastHelper.showToast(R.string.app_forget_password_success);
                        finish();
                    }, ToastHelper::showError);
        }
    }

    /**
     * The phone number (spaces removed, 11 digits starting with 1) or email address of the active
     * tab; null after a toast when it is not valid.
     */
    private String checkedTarget() {
        if (emailMode) {
            String email = CommonUtils.getText(emailInput);
            if (!AppContext.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
                ToastHelper.showToast(R.string.app_forget_password_wrong_email);
                return null;
            }
            return email;
        }
        // Spaces are removed first, so "138 0000 0000" counts as 11 digits; other separators such
        // as dashes make the check fail.
        String phone = phoneInput.getText().toString().replace(" ", "");
        // Requires exactly 11 digits with a leading 1, so 12 digits or a leading 0 is rejected.
        if (!AppContext.matches("^[1]\\d{10}$", phone)) {
            ToastHelper.showToast(R.string.app_forget_password_wrong_phone);
            return null;
        }
        return phone;
    }

    /** Active tab 22dp black, inactive 18dp; the active tab's input shows. */
    public final void setEmailMode(boolean emailMode, boolean force) {
        // Without force, selecting the tab that is already active does nothing.
        if (this.emailMode == emailMode && !force) {
            return;
        }
        this.emailMode = emailMode;
        TextView active = emailMode ? emailTab : phoneTab;
        TextView inactive = emailMode ? phoneTab : emailTab;
        active.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        active.setTextColor(Color.BLACK);
        inactive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        inactive.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_sixth_text));
        emailInput.setVisibility(emailMode ? View.VISIBLE : View.GONE);
        phoneInput.setVisibility(emailMode ? View.GONE : View.VISIBLE);
        // The button state depends on which input is active, so it is worked out again after every
        // switch.
        refreshConfirmState();
    }

    /** The button is enabled when the active target, the code and the password are filled in. */
    public final void refreshConfirmState() {
        // Only emptiness is checked here; the format checks wait for the tap, in checkedTarget and
        // the password rule.
        confirmButton.setEnabled(!CommonUtils.isEmpty(emailMode ? emailInput : phoneInput)
                && !CommonUtils.isEmpty(codeInput) && !CommonUtils.isEmpty(passwordInput));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after any edit in any of the four inputs.
        refreshConfirmState();
    }
}
