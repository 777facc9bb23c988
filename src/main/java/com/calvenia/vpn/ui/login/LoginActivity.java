/*
 * Login screen that builds its input panel and third-party sign-in button from the shared
 * ConfigBean, then reports the outcome to every caller waiting in LoginCallbacks.
 * checkPrerequisites and onNewIntent both require intent extras and read the bind flag from them.
 * setupWindow picks a panel from the account-login and phone-code-login flags, wires its listeners
 * and offers Google sign-in only when it is enabled and Play services are usable. It then shows or
 * hides the top, divider-text and bottom sections to match. cancelLogin and finishLogin drain the
 * waiting emitters with an error or a result, set the activity result and finish.
 */
package com.calvenia.vpn.ui.login;

import login.BaseLoginPanel;
import panels.CodeInputWatcher;
import panels.EmptyPanel;
import login.LayoutListener;
import panels.LoginHost;
import login.LoginInputWatcher;
import login.LoginPanel;
import login.RegisterInputWatcher;
import login.RegisterPanel;

import config.ConfigHolder;

import actions.ActionListener;
import actions.BackPressCallback;

import views.ViewUtil;

import providers.GoogleProvider;
import providers.HiddenProvider;
import providers.ProviderButton;

import errors.ErrorResult;

import core.AppContext;

import app.auth.AppFacade;
import app.ui.base.InitCheckActivity;

import io.reactivex.SingleEmitter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import session.LoginCallbacks;


import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class LoginActivity extends InitCheckActivity implements LoginHost {

  /**
   * Boolean extra key, qualified with the class name; an absent key reads as false.
   */
  public static final String BIND_EXTRA = LoginActivity.class.getName() + ".isBind";
  /**
   * Registered in a field initializer because registerForActivityResult must be called before the
   * activity reaches STARTED; results go to ActionListener(this, 0).
   */
  public final ActivityResultLauncher loginLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionListener(this, 0));
  public CommonNavView navView;
  public ConstraintLayout topLayout;
  public TextView otherLoginView;
  public LinearLayout bottomLayout;
  public boolean isBind;

  @Override
  public final int getBottomInsetViewId() {
    return R.id.vw_navi;
  }
  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that getIntent, here and later, returns the new intent rather
    // than the one that first started the activity.
    setIntent(intent);
    Bundle ext = getIntent().getExtras();
    // An intent without extras closes the screen instead of keeping the previous bind flag.
    if (ext == null) {
      finish();
      return;
    }
    isBind = ext.getBoolean(BIND_EXTRA);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.app_activity_login;
  }

  @Override
  public final int getTopInsetViewId() {
    return R.id.vw_status;
  }

  @Override
  public final boolean checkPrerequisites(Bundle savedInstanceState) {
    if (!super.checkPrerequisites(savedInstanceState)) {
      return false;
    }
    Bundle ext = getIntent().getExtras();
    // Without extras the activity finishes and reports failure; with extras, a missing BIND_EXTRA
    // still yields false.
    if (ext == null) {
      finish();
      return false;
    }
    isBind = ext.getBoolean(BIND_EXTRA);
    return true;
  }

  @Override
  public final void setupWindow(Bundle savedInstanceState) {
    super.setupWindow(savedInstanceState);

    navView = findViewById(R.id.cnv_nav);
    topLayout = findViewById(R.id.cl_top_login);
    otherLoginView = findViewById(R.id.tv_other);
    bottomLayout = findViewById(R.id.ll_bottom_login);
    navView.setListener(new ActionListener(this, 5));
    getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 0));

    AppFacade.getInstance();
    // A null config gives an EmptyPanel and a HiddenProvider, so in that case only the bottom
    // section is shown.
    ConfigBean config = ConfigHolder.getInstance().data;
    BaseLoginPanel panel = null;
    ProviderButton provider = null;

    // Account and code both on gives LoginPanel, account only gives RegisterPanel mode 0, code
    // only gives RegisterPanel mode 1, and neither gives EmptyPanel. For example, is_account_login
    // true with is_phone_code_login false takes the account-only branch.
    if (config == null) {
      panel = new EmptyPanel(this, this, null);
    } else {
      // 按配置选择登录面板
      if (config.isIs_account_login()) {
        if (config.isIs_phone_code_login()) {
          // 账号登录与验证码登录并存
          LoginPanel loginPanel = new LoginPanel(this, this, config);
          panel = loginPanel;
          View accountTitle = panel.accountTab;
          accountTitle.setVisibility(View.VISIBLE);
          // Aligns the account tab on the phone-code tab's baseline and drops its bottom anchor;
          // the edited params take effect only after setLayoutParams.
          LayoutParams titleParams = (LayoutParams) accountTitle.getLayoutParams();
          titleParams.baselineToBaseline = R.id.tv_phone_code;
          titleParams.bottomToTop = LayoutParams.UNSET;
          accountTitle.setLayoutParams(titleParams);
          View phoneCodeTitle = panel.phoneCodeTab;
          phoneCodeTitle.setVisibility(View.VISIBLE);
          View loginButton = panel.loginButton;
          loginButton.setVisibility(View.VISIBLE);
          accountTitle.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(panel, 0));
          // Each input gets its own watcher index, 0 to 3 in account, password, phone, code order,
          // and all four feed the same LoginPanel.
          panel.accountInput.addTextChangedListener(new LoginInputWatcher(loginPanel, 0));
          panel.passwordInput.addTextChangedListener(new LoginInputWatcher(loginPanel, 1));
          panel.phoneInput.addTextChangedListener(new LoginInputWatcher(loginPanel, 2));
          panel.codeInput.addTextChangedListener(new LoginInputWatcher(loginPanel, 3));
          loginPanel.switchMode(false, true);
          // LoginPanel handles every click in this mode, so its onClick must tell the two tabs,
          // the password icon and the send-code, register, forget-password and login views apart.
          accountTitle.setOnClickListener(loginPanel);
          phoneCodeTitle.setOnClickListener(loginPanel);
          panel.passwordVisibleIcon.setOnClickListener(loginPanel);
          panel.sendCodeButton.setOnClickListener(loginPanel);
          panel.registerText.setOnClickListener(loginPanel);
          panel.forgetPasswordText.setOnClickListener(loginPanel);
          loginButton.setOnClickListener(loginPanel);
        } else {
          // 仅账号密码登录
          RegisterPanel registerPanel = new RegisterPanel(this, this, config, 0);
          panel = registerPanel;
          TextView accountTitle = panel.accountTab;
          accountTitle.setVisibility(View.VISIBLE);
          LayoutParams titleParams = (LayoutParams) accountTitle.getLayoutParams();
          // The reverse of the dual mode: the baseline link is cleared and the tab's bottom is
          // anchored to gl_anchor, with a larger black title because it is the only tab.
          titleParams.baselineToBaseline = LayoutParams.UNSET;
          titleParams.bottomToTop = R.id.gl_anchor;
          accountTitle.setLayoutParams(titleParams);
          accountTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
          accountTitle.setTextColor(Color.BLACK);
          EditText accountInput = panel.accountInput;
          accountInput.setVisibility(View.VISIBLE);
          panel.passwordLayout.setVisibility(View.VISIBLE);
          panel.phoneCodeTab.setVisibility(View.GONE);
          panel.phoneInput.setVisibility(View.GONE);
          panel.codeLayout.setVisibility(View.GONE);
          boolean canRegister = config.isIs_email_register() || config.isIs_phone_register();
          boolean canResetPassword = config.isIs_account_login();
          View registerView = panel.registerText;
          registerView.setVisibility(canRegister ? View.VISIBLE : View.GONE);
          View forgetPasswordView = panel.forgetPasswordText;
          forgetPasswordView.setVisibility(canResetPassword ? View.VISIBLE : View.GONE);
          View loginButton = panel.loginButton;
          loginButton.setVisibility(View.VISIBLE);
          // 登录按钮排在最后一个可见的控件下方
          LayoutParams buttonParams = (LayoutParams) loginButton.getLayoutParams();
          // The button sits under the lowest visible link: with phone registration on it goes
          // below tv_register, and with registration off and reset allowed it goes below
          // tv_forget_password.
          if (canRegister) {
            buttonParams.topToBottom = R.id.tv_register;
          } else if (canResetPassword) {
            buttonParams.topToBottom = R.id.tv_forget_password;
          } else {
            buttonParams.topToBottom = R.id.cl_password;
          }
          loginButton.setLayoutParams(buttonParams);
          accountInput.addTextChangedListener(new RegisterInputWatcher(registerPanel, 0));
          panel.passwordInput.addTextChangedListener(new RegisterInputWatcher(registerPanel, 1));
          // Called after the watchers are attached, so the button state matches the initial,
          // possibly empty, inputs before any text change fires.
          registerPanel.updateRegisterButton();
          panel.passwordVisibleIcon.setOnClickListener(registerPanel);
          registerView.setOnClickListener(registerPanel);
          forgetPasswordView.setOnClickListener(registerPanel);
          loginButton.setOnClickListener(registerPanel);
        }
      } else {
        if (config.isIs_phone_code_login()) {
          // 仅验证码登录
          RegisterPanel codePanel = new RegisterPanel(this, this, config, 1);
          panel = codePanel;
          // Code-only mode hides every account, password, register and reset view, leaving the
          // phone-code tab, phone input, code row and login button.
          panel.accountTab.setVisibility(View.GONE);
          panel.accountInput.setVisibility(View.GONE);
          panel.passwordLayout.setVisibility(View.GONE);
          panel.registerText.setVisibility(View.GONE);
          panel.forgetPasswordText.setVisibility(View.GONE);
          TextView phoneCodeTitle = panel.phoneCodeTab;
          phoneCodeTitle.setVisibility(View.VISIBLE);
          ViewUtil.applyOffset(phoneCodeTitle, 28.0F);
          phoneCodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
          phoneCodeTitle.setTextColor(Color.BLACK);
          EditText phoneInput = panel.phoneInput;
          phoneInput.setVisibility(View.VISIBLE);
          panel.codeLayout.setVisibility(View.VISIBLE);
          View loginButton = panel.loginButton;
          loginButton.setVisibility(View.VISIBLE);
          LayoutParams buttonParams = (LayoutParams) loginButton.getLayoutParams();
          // With the password row gone, the button is anchored directly under the code row.
          buttonParams.topToBottom = R.id.cl_code;
          loginButton.setLayoutParams(buttonParams);
          phoneInput.addTextChangedListener(new CodeInputWatcher(codePanel, 0));
          panel.codeInput.addTextChangedListener(new CodeInputWatcher(codePanel, 1));
          codePanel.updateCodeButton();
          panel.sendCodeButton.setOnClickListener(codePanel);
          loginButton.setOnClickListener(codePanel);
        } else {
          // 隐藏所有登录/注册面板
          panel = new EmptyPanel(this, this, config);
        }
      }
    }

    // 找到第一个能用的第三方
    if (config == null) {
      provider = new HiddenProvider(this, this);
    } else if (config.isIs_google_login()
        && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                AppContext.getApplication(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            == ConnectionResult.SUCCESS) {
      // Reached only when the config flag is set and Play services report SUCCESS for the required
      // version; any other status, such as missing or outdated Play services, falls back to the
      // hidden provider.
      GoogleProvider googleProvider = new GoogleProvider(this, this);
      provider = googleProvider;
      // The generic provider icon is swapped for the Google icon, which is the only provider view
      // given a click listener here.
      provider.iconView.setVisibility(View.GONE);
      ImageView googleIcon = (ImageView) provider.googleIconView;
      googleIcon.setVisibility(View.VISIBLE);
      ViewUtil.applyOffset(googleIcon, 0.0F);
      googleIcon.setOnClickListener(googleProvider);
    } else {
      // 隐藏所有第三方登录
      provider = new HiddenProvider(this, this);
    }

    // An EmptyPanel hides the top form and the divider text but shows the bottom section;
    // otherwise the top shows, and the divider and bottom follow the provider. For example,
    // account login with Google unavailable gives a visible top and a hidden divider and bottom.
    if (panel instanceof EmptyPanel) {
      topLayout.setVisibility(View.GONE);
      otherLoginView.setVisibility(View.GONE);
      bottomLayout.setVisibility(View.VISIBLE);
    } else {
      topLayout.setVisibility(View.VISIBLE);
      if (provider instanceof HiddenProvider) {
        otherLoginView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
      } else {
        otherLoginView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The pending list is copied and cleared before any emitter runs, so callbacks that touch
   * LoginCallbacks can neither disturb the loop nor be cleared by it, and inProgress is already
   * false when they see the error.
   */
  public final void cancelLogin() {
    LoginCallbacks callbacks = LoginCallbacks.getInstance();
    ErrorResult error = new ErrorResult(getString(R.string.app_login_canceled), HttpResponseBaseBean.RESPONSE_CODE_CANCEL, null);
    callbacks.inProgress = false;
    LinkedList pending = callbacks.pending;
    ArrayList<SingleEmitter> listeners = new ArrayList<>(pending);
    pending.clear();
    // Every pending listener must be a SingleEmitter, or the cast throws.
    for (SingleEmitter listener : listeners) {
      listener.onError(error);
    }

    // The result is set before finish so the launching screen receives RESULT_CANCELED.
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Same drain as cancelLogin, except that each emitter succeeds with wantHome, boxed as a
   * Boolean, and the result is RESULT_OK.
   */
  public final void finishLogin(boolean wantHome) {
    LoginCallbacks callbacks = LoginCallbacks.getInstance();
    callbacks.inProgress = false;
    LinkedList pending = callbacks.pending;
    ArrayList<SingleEmitter> listeners = new ArrayList<>(pending);
    pending.clear();
    for (SingleEmitter listener : listeners) {
      listener.onSuccess(wantHome);
    }

    setResult(RESULT_OK);
    finish();
  }
}
