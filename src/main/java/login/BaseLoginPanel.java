package login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.calvenia.vpn.ui.ForgetPasswordActivity;
import com.calvenia.vpn.ui.RegisterActivity;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.auth.AuthRepository;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import navigation.Navigator;
import panels.LoginHost;

/**
 * Base of the login screen's panels (LoginPanel, RegisterPanel, EmptyPanel): binds the form's
 * views of app_activity_login and runs what the form asks for (log in, open register or the
 * password reset). Which rows are visible is up to the panel and LoginActivity.
 */
public abstract class BaseLoginPanel {

    public final LoginActivity activity;
    public final LoginHost host;
    /** The API config the panel was chosen by; null when none is loaded. */
    public final ConfigBean config;

    /** Tab of the account and password form. */
    public TextView accountTab;
    public EditText accountInput;
    /** Password row (input and the show/hide icon). */
    public View passwordLayout;
    public EditText passwordInput;
    public ImageView passwordVisibleIcon;
    /** Tab of the phone and SMS code form. */
    public TextView phoneCodeTab;
    public EditText phoneInput;
    /** Code row (input and the send-code button). */
    public View codeLayout;
    public EditText codeInput;
    /** The send-code button; it counts down after a code was sent. */
    public CountdownTextView sendCodeButton;
    public TextView registerText;
    public TextView forgetPasswordText;
    public Button loginButton;

    protected BaseLoginPanel(LoginActivity activity, LoginHost host, ConfigBean config) {
        this.activity = activity;
        this.host = host;
        this.config = config;
        accountTab = activity.findViewById(R.id.tv_account);
        accountInput = activity.findViewById(R.id.et_account);
        passwordLayout = activity.findViewById(R.id.cl_password);
        passwordInput = activity.findViewById(R.id.et_password);
        passwordVisibleIcon = activity.findViewById(R.id.iv_password_visible);
        phoneCodeTab = activity.findViewById(R.id.tv_phone_code);
        phoneInput = activity.findViewById(R.id.et_phone);
        codeLayout = activity.findViewById(R.id.cl_code);
        codeInput = activity.findViewById(R.id.et_code);
        sendCodeButton = activity.findViewById(R.id.ctv_code);
        registerText = activity.findViewById(R.id.tv_register);
        forgetPasswordText = activity.findViewById(R.id.tv_forget_password);
        loginButton = activity.findViewById(R.id.btn_login);
    }

    /**
     * Opens the register screen (in bind mode when the login screen was opened to bind). Its
     * RESULT_OK comes back to LoginActivity's launcher, which ends the login.
     */
    public void openRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(RegisterActivity.EXTRA_IS_BIND, activity.isBind);
        Navigator.getInstance().startActivity(activity, intent, activity.loginLauncher);
    }

    public void openForgetPassword() {
        Navigator.getInstance().startActivity(activity, new Intent(activity, ForgetPasswordActivity.class), null);
    }

    /** /api/user/passport/loginByAccount; the account may also be a bound email or phone. */
    public void loginWithPassword(String account, String password) {
        AuthRepository repository = AuthRepository.getInstance();
        run(repository.requestExecutor.submit(() -> repository.loginByAccount(account, password)), null);
    }

    /**
     * /api/user/passport/loginByPhoneCode. A phone with no account yet is registered through
     * RegisterByThirdActivity (invite code), or at once when the config skips that step.
     */
    public void loginWithCode(String phone, String code) {
        AuthRepository repository = AuthRepository.getInstance();
        run(repository.requestExecutor.submit(() -> repository.loginByPhoneCode(phone, code)), phone);
    }

    private void run(Single<Object> login, String phone) {
        CommonEventHelper.showLoading();
        login.observeOn(AndroidSchedulers.mainThread())
                .doFinally(CommonEventHelper::hideLoading)
                .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(info -> host.finishLogin(false), error -> {
                    if (phone == null || !ThirdPartyRegistration.start(activity, error,
                            ThirdPartyRegistration.TYPE_PHONE_CODE, phone)) {
                        ToastHelper.showError(error);
                    }
                });
    }
}
