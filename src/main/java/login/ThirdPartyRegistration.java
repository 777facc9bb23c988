package login;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.RegisterByThirdActivity;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.auth.AuthRepository;
import config.ConfigHolder;
import errors.ErrorResult;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import navigation.Navigator;
import repository.AuthRequest;

/**
 * A sign-in without a password (SMS code, Google, one-tap number) for which the server has no
 * account yet answers ret 107. The account is then registered: through RegisterByThirdActivity,
 * which asks for an invite code (its RESULT_OK comes back to LoginActivity's launcher), or at
 * once without one when the config skips that step and does not force invite codes.
 */
public final class ThirdPartyRegistration {

    /** AuthRequest types. */
    public static final int TYPE_PHONE_CODE = 0;
    public static final int TYPE_DYPNS = 1;
    public static final int TYPE_GOOGLE = 3;

    private ThirdPartyRegistration() {
    }

    /**
     * Starts the registration when error is the server's "not registered" answer; returns whether
     * it did (otherwise the caller shows the error). type is TYPE_PHONE_CODE (account: the phone)
     * or TYPE_GOOGLE (account: the Firebase ID token).
     */
    public static boolean start(LoginActivity activity, Throwable error, int type, String account) {
        if (!(error instanceof ErrorResult) || ((ErrorResult) error).code != HttpResponseBaseBean.RESPONSE_CODE_NOT_REGISTER) {
            return false;
        }
        ConfigBean config = ConfigHolder.getInstance().data;
        if (config != null && config.isIs_skip_third_register_invite() && !config.isIs_invite_force()) {
            AuthRepository repository = AuthRepository.getInstance();
            Single<Object> register = repository.requestExecutor.submit(new AuthRequest(repository, account, null, type));
            CommonEventHelper.showLoading();
            register.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CommonEventHelper::hideLoading)
                    .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(result -> activity.finishLogin(true), ToastHelper::showError);
            return true;
        }
        Bundle args = type == TYPE_GOOGLE ? RegisterByThirdActivity.createGoogleArgs(account)
                : RegisterByThirdActivity.createPhoneCodeArgs(account);
        Intent intent = new Intent(activity, RegisterByThirdActivity.class).putExtras(args);
        Navigator.getInstance().startActivity(activity, intent, activity.loginLauncher);
        return true;
    }
}
