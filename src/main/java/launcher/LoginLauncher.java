package launcher;

import androidx.core.util.Consumer;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import app.auth.AuthRepository;
import errors.ErrorResult;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import login.LoginManager;
import manager.LoginTask;

/**
 * Runs an action that needs a signed-in user.
 */
public final class LoginLauncher {

    private LoginLauncher() {
    }

    /** Opens the login screen; succeeds with its answer once the user has logged in. */
    public static Single<Boolean> login() {
        return Single.create(new LoginTask(LoginManager.getInstance(), false))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs callback at once when a user is signed in. Otherwise opens the login screen and runs
     * callback (with the screen's answer) once the user has logged in, unless scope has ended.
     * Leaving the login screen is not an error to show; other failures are shown as a toast.
     * callback may be null when only the login is wanted.
     */
    public static void requireLogin(ScopeProvider scope, Consumer<Boolean> callback) {
        if (AuthRepository.getInstance().loggedIn) {
            if (callback != null) {
                callback.accept(Boolean.TRUE);
            }
            return;
        }
        Single.create(new LoginTask(LoginManager.getInstance(), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scope))
                .subscribe(result -> {
                    if (callback != null) {
                        callback.accept(result);
                    }
                }, error -> {
                    if (!(error instanceof ErrorResult) || ((ErrorResult) error).code != HttpResponseBaseBean.RESPONSE_CODE_CANCEL) {
                        ToastHelper.showError(error);
                    }
                });
    }
}
