package com.calvenia.vpn.ui;

import actions.FinallyAction;
import app.auth.AppFacade;
import app.auth.AuthRepository;
import app.auth.BindEmailCallback;
import app.auth.RegisterCallable;
import app.ui.base.InitCheckActivity;
import support.RegisterAction;
import app.ui.support.RegisterLayoutListener;
import app.ui.support.RegisterResultCallback;
import app.ui.support.RegisterTextWatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.beans.BindEmailBean;
import com.calvenia.datacenter.http.modules.base.user.beans.BindPhoneBean;
import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.util.AppUtil;
import com.calvenia.vpn.util.ValidationUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import click.ThrottleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import util.CommonUtils;
import config.ConfigHolder;
import core.AppContext;
import utils.AppHelper;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import locator.ServiceLocator;
import http.RequestBuilder;
import views.ViewUtil;
import reactive.StringFormatter;

public class RegisterActivity extends InitCheckActivity implements ThrottleClickListener {

    /**
     * The key is built from LoginActivity's class name, not this class's, so callers must use this
     * constant rather than build their own key.
     */
    public static final String EXTRA_IS_BIND = LoginActivity.class.getName() + ".isBind";
    
    public TextView tvEmail;
    public TextView tvPhone;
    public EditText etEmail;
    public EditText etPhone;
    public ConstraintLayout clCode;
    public EditText etCode;
    public CountdownTextView ctvCode;
    public EditText etPassword;
    public EditText etInviteCode;
    public TextView tvLogin;
    public Button btnRegister;
    // 首次获得焦点时是否已尝试填充邀请码
    public boolean clipboardChecked = false;

    public boolean emailMode;
    public boolean isBind;
    public boolean emailVerifyRequired;
    public boolean phoneVerifyRequired;
    public boolean inviteRequired;

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public final boolean checkPrerequisites(Bundle savedInstanceState) {
        if (!super.checkPrerequisites(savedInstanceState)) {
            return false;
        }

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return false;
        }

        // A missing key reads as false, so extras without this flag open plain registration.
        isBind = extras.getBoolean(EXTRA_IS_BIND);
        return true;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        tvEmail = findViewById(R.id.tv_email);
        tvPhone = findViewById(R.id.tv_phone);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone);
        clCode = findViewById(R.id.cl_code);
        etCode = findViewById(R.id.et_code);
        ctvCode = findViewById(R.id.ctv_code);
        etPassword = findViewById(R.id.et_password);
        etInviteCode = findViewById(R.id.et_invite_code);
        tvLogin = findViewById(R.id.tv_login);
        btnRegister = findViewById(R.id.btn_register);
        
        // With no config loaded, every required flag below stays false: no verification code,
        // optional invite code, and both sign-up tabs shown.
        ConfigBean configBean = ConfigHolder.getInstance().data;
        emailVerifyRequired = configBean != null && configBean.isIs_email_verify();
        phoneVerifyRequired = configBean != null && configBean.isIs_phone_verify();
        inviteRequired = configBean != null && configBean.isIs_invite_force();
        etInviteCode.setHint(inviteRequired
                ? R.string.app_register_invite_code_prompt
                : R.string.app_register_invite_code_prompt_optional);
        // Binding attaches an account to an existing user, so the invite field is hidden;
        // onNewIntent repeats this rule.
        etInviteCode.setVisibility(isBind ? View.GONE : View.VISIBLE);
        
        // 监听输入框文字修改
        etEmail.addTextChangedListener(new RegisterTextWatcher(this, 0));
        etPhone.addTextChangedListener(new RegisterTextWatcher(this, 1));
        etCode.addTextChangedListener(new RegisterTextWatcher(this, 2));
        etPassword.addTextChangedListener(new RegisterTextWatcher(this, 3));
        etInviteCode.addTextChangedListener(new RegisterTextWatcher(this, 4));
        
        // 设置点击事件监听器
        tvEmail.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        ctvCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        
        // 根据配置调整注册方式
        if (configBean != null) {
            if (configBean.isIs_phone_register()) {
                tvPhone.setVisibility(View.VISIBLE);
                if (configBean.isIs_email_register()) {
                    tvEmail.setVisibility(View.VISIBLE);
                    // Only the layout with both tabs visible registers a global layout listener on
                    // the phone tab.
                    tvPhone.getViewTreeObserver().addOnGlobalLayoutListener(
                        new RegisterLayoutListener(this, 0)
                    );
                    // 手机号标签与邮箱标签基线对齐
                    LayoutParams lp = (LayoutParams) tvPhone.getLayoutParams();
                    lp.bottomToTop = LayoutParams.UNSET;
                    lp.baselineToBaseline = R.id.tv_email;
                    lp.bottomMargin = 0;
                    tvPhone.setLayoutParams(lp);
                } else {
                    tvEmail.setVisibility(View.GONE);
                    // 手机号标签置于锚点线之上
                    LayoutParams lp = (LayoutParams) tvPhone.getLayoutParams();
                    // With the email tab gone there is no baseline to share, so the phone tab is
                    // anchored above the guideline instead.
                    lp.bottomToTop = R.id.gl_anchor;
                    lp.baselineToBaseline = LayoutParams.UNSET;
                    lp.bottomMargin = AppHelper.dpToPx(106.0F);
                    tvPhone.setLayoutParams(lp);
                }
                // force is needed because emailMode starts false; a non-forced call would return
                // early and never style the tabs or set the code row.
                setEmailMode(false, true);
            } else {
                tvPhone.setVisibility(View.GONE);
                tvEmail.setVisibility(View.VISIBLE);
                // With phone sign-up off, the lone email tab is shown at 28 here, but the
                // setEmailMode call below sets it back to 22 dp.
                ViewUtil.setTextSize(tvEmail, 28.0F);
                setEmailMode(true, true);
            }
        } else {
            // 配置不可用，显示所有注册方式
            tvPhone.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.VISIBLE);
            tvPhone.getViewTreeObserver().addOnGlobalLayoutListener(
                new RegisterLayoutListener(this, 1)
            );
            // 手机号标签与邮箱标签基线对齐
            LayoutParams lp = (LayoutParams) tvPhone.getLayoutParams();
            lp.bottomToTop = LayoutParams.UNSET;
            lp.baselineToBaseline = R.id.tv_email;
            lp.bottomMargin = 0;
            tvPhone.setLayoutParams(lp);
            setEmailMode(false, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Delegates to the interface's default onClick; the actual actions are in onThrottleClick.
        ThrottleClickListener.super.onClick(v);
    }

    @Override
    public void onThrottleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_email) {
            setEmailMode(true, false);
        }
        else if (id == R.id.tv_phone) {
            setEmailMode(false, false);
        }
        else if (id == R.id.ctv_code) {
            if (emailMode) {
                String email = CommonUtils.getText(etEmail);
                // The same email pattern is checked again on submit, so a code can't be sent to an
                // address that would later be rejected.
                if (!AppContext.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_forget_password_wrong_email);
                    return;
                }
                ServiceLocator.get(CommonEventHelper.class).showLoading();
                AppFacade.getInstance();
                AppFacade.sendEmailCode(email)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new FinallyAction(29))
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RegisterResultCallback(this, 1),
                                ServiceLocator.get(ToastHelper.class)::showToast);

            } else {
                // Spaces are stripped before the check, e.g. "123 4567 8901" becomes
                // "12345678901", which passes: 11 digits starting with 1.
                String phone = etPhone.getText().toString().replace(" ", "");
                if (!AppContext.matches("^[1]\\d{10}$", phone)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_forget_password_wrong_phone);
                    return;
                }
                ServiceLocator.get(CommonEventHelper.class).showLoading();
                AppFacade.getInstance();
                AppFacade.sendPhoneCode(phone)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new RegisterAction(1))
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RegisterResultCallback(this, 2),
                                ServiceLocator.get(ToastHelper.class)::showToast);
            }
        }
        else if (id == R.id.tv_login) {
            finish();
        }
        else if (id == R.id.btn_register) {
            // Checks run in a fixed order and the first failure shows a toast and returns, so
            // nothing is sent or recorded for rejected input.
            final String account;
            final String code;
            ConfigBean configBean;
            final String password;
            final String inviteCode;
            if (emailMode) {
                account = CommonUtils.getText(etEmail);
                if (!AppContext.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", account)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_forget_password_wrong_email);
                    return;
                }
                // The code is only read when verification is on for this mode. Otherwise it stays
                // null and is left out of the bind request.
                code = emailVerifyRequired ? CommonUtils.getText(etCode) : null;
                password = CommonUtils.getText(etPassword);
                if (!ValidationUtil.isValidPassword(password)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_register_password_prompt);
                    return;
                }
                // Read even in bind mode, where the field is hidden. The bind requests below never
                // send it.
                inviteCode = CommonUtils.getText(etInviteCode);
                
                configBean = ConfigHolder.getInstance().data;
                if (configBean != null) {
                    // Domain filtering applies to email only. Mode 2 is a blacklist, mode 1 a
                    // whitelist, and any other value skips filtering.
                    switch (configBean.getMail_filter_mode()) {
                        // 黑名单：命中即拒绝
                        case ConfigBean.MODE_BLACKLIST: {
                            String domainName = account.split("@", 2)[1];
                            for (String filterName : configBean.getMail_filter_list()) {
                                // Matching is case-insensitive but exact, so a subdomain does not
                                // match its parent: "mail.example.com" does not hit "example.com".
                                if (filterName.equalsIgnoreCase(domainName)) {
                                    ServiceLocator.get(ToastHelper.class).showToast(
                                            StringFormatter.format(
                                                    getString(R.string.app_register_invalid_email_filter),
                                                    domainName));
                                    return;
                                }
                            }
                            break;
                        }
                        // 白名单：未命中即拒绝
                        case ConfigBean.MODE_WHITELIST: {
                            String domainName = account.split("@", 2)[1];
                            boolean allowed = false;
                            for (String filterName : configBean.getMail_filter_list()) {
                                if (filterName.equalsIgnoreCase(domainName)) {
                                    allowed = true;
                                    break;
                                }
                            }
                            // In whitelist mode an empty filter list rejects every address.
                            if (!allowed) {
                                ServiceLocator.get(ToastHelper.class).showToast(
                                        StringFormatter.format(
                                                getString(R.string.app_register_invalid_email_filter),
                                                domainName));
                                return;
                            }
                            break;
                        }
                    }
                }
                
                if (isBind) {
                    ServiceLocator.get(CommonEventHelper.class).showLoading();
                    AppFacade facade = AppFacade.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("email", account);
                    map.put("password", password);
                    if (code != null) {
                        map.put("verify_code", code);
                    }
                    RequestBuilder builder = RequestBuilder.create();
                    builder.path = "/api/user/bindEmail";
                    builder.params = map;
                    builder.request(BindEmailBean.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(new BindEmailCallback(facade, account, 0))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new RegisterAction(2))
                            .as(AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new RegisterResultCallback(this, 3),
                                    ServiceLocator.get(ToastHelper.class)::showToast);
                } else {
                    ServiceLocator.get(CommonEventHelper.class).showLoading();
                    AuthRepository repository = AuthRepository.getInstance();
                    repository.requestExecutor
                            .submit(new RegisterCallable(repository, account, password, code, inviteCode, 1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new RegisterAction(4))
                            .as(AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new RegisterResultCallback(this, 5),
                                    ServiceLocator.get(ToastHelper.class)::showToast);
                }
            } else {
                // Phone input gets the same space stripping and 11-digit check as the send-code
                // path.
                account = etPhone.getText().toString().replace(" ", "");
                if (!AppContext.matches("^[1]\\d{10}$", account)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_forget_password_wrong_phone);
                    return;
                }
                // Uses the phone verification flag, which is separate from the email one, to
                // decide whether a code is sent.
                code = phoneVerifyRequired ? CommonUtils.getText(etCode) : null;
                password = CommonUtils.getText(etPassword);
                if (!ValidationUtil.isValidPassword(password)) {
                    ServiceLocator.get(ToastHelper.class).showToast(R.string.app_register_password_prompt);
                    return;
                }
                inviteCode = CommonUtils.getText(etInviteCode);
                if (isBind) {
                    ServiceLocator.get(CommonEventHelper.class).showLoading();
                    AppFacade facade = AppFacade.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("phone", account);
                    map.put("password", password);
                    if (code != null) {
                        map.put("verify_code", code);
                    }
                    RequestBuilder builder = RequestBuilder.create();
                    builder.path = "/api/user/bindPhone";
                    builder.params = map;
                    builder.request(BindPhoneBean.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(new BindEmailCallback(facade, account, 1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new RegisterAction(0))
                            .as(AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new RegisterResultCallback(this, 0),
                                    ServiceLocator.get(ToastHelper.class)::showToast);
                } else {
                    ServiceLocator.get(CommonEventHelper.class).showLoading();
                    AuthRepository repository = AuthRepository.getInstance();
                    repository.requestExecutor
                            .submit(new RegisterCallable(repository, account, password, code, inviteCode, 0))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new RegisterAction(3))
                            .as(AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new RegisterResultCallback(this, 4),
                                    ServiceLocator.get(ToastHelper.class)::showToast);
                }
            }
        }
    }

    /**
     * force reapplies the styling even when the mode is unchanged, which the first call from
     * setupWindow relies on.
     */
    public final void setEmailMode(boolean emailMode, boolean force) {
        if (this.emailMode == emailMode && !force) {
            return;
        }
        this.emailMode = emailMode;
        if (emailMode) {
            tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvEmail.setTextColor(Color.BLACK);
            etEmail.setVisibility(View.VISIBLE);
            tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvPhone.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_sixth_text));
            etPhone.setVisibility(View.GONE);
            // The code row follows the verification flag of the current mode. refreshSubmitState
            // only looks at etCode when that flag is on.
            clCode.setVisibility(emailVerifyRequired ? View.VISIBLE : View.GONE);
        } else {
            tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvEmail.setTextColor(ContextCompat.getColor(this, R.color.uikit_color_sixth_text));
            etEmail.setVisibility(View.GONE);
            tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvPhone.setTextColor(Color.BLACK);
            etPhone.setVisibility(View.VISIBLE);
            clCode.setVisibility(phoneVerifyRequired ? View.VISIBLE : View.GONE);
        }
        // Switching modes changes which fields count, so the button state must be recomputed here,
        // not only on text changes.
        refreshSubmitState();
    }

    public final void refreshSubmitState() {
        final boolean enabled;
        if (emailMode) {
            // Every field that counts for this mode must be non-empty. The invite check applies
            // whenever the config forces it, except in bind mode where the field is hidden.
            enabled = !CommonUtils.isEmpty(etEmail) && (!emailVerifyRequired || !CommonUtils.isEmpty(etCode))
                    && !CommonUtils.isEmpty(etPassword)
                    && (!inviteRequired || isBind || !CommonUtils.isEmpty(etInviteCode));
        } else {
            enabled = !CommonUtils.isEmpty(etPhone) && (!phoneVerifyRequired || !CommonUtils.isEmpty(etCode))
                    && !CommonUtils.isEmpty(etPassword)
                    && (!inviteRequired || isBind || !CommonUtils.isEmpty(etInviteCode));
        }
        btnRegister.setEnabled(enabled);
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return the new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // Only the bind flag and invite visibility are refreshed here. emailMode, entered text and
        // clipboardChecked keep their current values.
        isBind = extras.getBoolean(EXTRA_IS_BIND);
        // 同步隐藏/显示邀请码输入
        if (etInviteCode != null) {
            etInviteCode.setVisibility(isBind ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 仅在注册模式（非绑定模式）且首次获得焦点时尝试自动填充一次邀请码。
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isBind && !clipboardChecked) {
            // The flag is set before reading the clipboard, so an empty clipboard is not retried
            // on later focus changes.
            clipboardChecked = true;
            // Done on focus gain because Android only lets the focused app read the clipboard.
            String clipCode = AppUtil.getInviteCodeFromClipboard();
            if (clipCode != null) {
                // Fills the invite field only when the clipboard yields a code, and overwrites
                // anything already typed there.
                etInviteCode.setText(clipCode);
            }
        }
    }
}
