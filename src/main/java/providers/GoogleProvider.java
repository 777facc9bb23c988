package providers;

import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.lifecycle.Lifecycle;

import com.calvenia.centralhub.services.config.beans.LocalConfigBean;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.auth.AuthRepository;
import app.auth.CallbackDispatcher;
import click.ThrottleClickListener;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import login.ThirdPartyRegistration;
import platform.ConfigService;
import panels.LoginHost;

/**
 * Google sign-in (shown when the config allows it and Play services are there): Credential
 * Manager gives a Google ID token for the bundled server client id, Firebase Auth turns it into
 * a Firebase ID token (app.auth.CallbackDispatcher 8 to 10), and the server logs in with that
 * (/api/user/passport/loginByGoogle). A Google account with no account on the server yet is
 * registered through ThirdPartyRegistration.
 */
public final class GoogleProvider extends ProviderButton implements ThrottleClickListener {

    /** The Firebase ID token of the running sign-in (the account of a registration). */
    private String idToken;

    public GoogleProvider(LoginActivity activity, LoginHost host) {
        super(activity, host);
    }

    @Override
    public void onThrottleClick(View view) {
        LocalConfigBean local = ServiceLocator.get(ConfigService.class).getLocalConfig();
        String clientId = local == null || local.getGoogle() == null ? null : local.getGoogle().getServerClientId();
        if (TextUtils.isEmpty(clientId)) {
            ToastHelper.showToast(R.string.app_login_google_unavailable);
            return;
        }
        GetGoogleIdOption option = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(clientId)
                .setAutoSelectEnabled(false)
                .build();
        GetCredentialRequest request = new GetCredentialRequest.Builder().addCredentialOption(option).build();
        Single<GetCredentialResponse> credential = Single.create(emitter -> {
            CancellationSignal cancel = new CancellationSignal();
            emitter.setCancellable(cancel::cancel);
            CredentialManager.create(activity).getCredentialAsync(activity, request, cancel, ContextCompat.getMainExecutor(activity),
                    new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onResult(GetCredentialResponse result) {
                            emitter.onSuccess(result);
                        }

                        @Override
                        public void onError(GetCredentialException e) {
                            emitter.tryOnError(e);
                        }
                    });
        });
        AuthRepository repository = AuthRepository.getInstance();
        Single<Object> firebaseToken = credential.flatMap(new CallbackDispatcher(8));
        firebaseToken.observeOn(AndroidSchedulers.mainThread())
                .flatMap(token -> {
                    idToken = (String) token;
                    CommonEventHelper.showLoading();
                    Single<Object> login = repository.requestExecutor.submit(() -> repository.loginByGoogle((String) token));
                    return login;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CommonEventHelper::hideLoading)
                .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(info -> host.finishLogin(false), error -> {
                    if (!ThirdPartyRegistration.start(activity, error, ThirdPartyRegistration.TYPE_GOOGLE, idToken)) {
                        ToastHelper.showError(error);
                    }
                });
    }
}
