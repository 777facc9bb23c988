/*
 * Builds, when called, the Single for one of two passport steps: a non-zero loginType closes the
 * passport on the server and hands the CloseBean, on the io scheduler, to AuthStepMapper mode 5;
 * zero loads account 0 when a session token exists, or fails with ErrorResult(100) when it is
 * empty.
 */
package app.auth;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.CloseBean;

import java.util.concurrent.Callable;

import errors.ErrorResult;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import session.SessionStore;

public final class PassportCallable implements Callable {
    public final int loginType;
    public final AuthRepository repository;

    public PassportCallable(AuthRepository repository, int loginType) {
        this.loginType = loginType;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        if (loginType != 0) {
            AuthRepository authRepository = this.repository;
            RequestBuilder request = RequestBuilder.create();
            String path = "/api/user/passport/close";
            request.path = path;
            Single closeRequest = request.request(CloseBean.class).observeOn(Schedulers.io());
            return closeRequest.flatMap(new AuthStepMapper(authRepository, 5));
        }
        AuthRepository authRepository = this.repository;
        AppFacade.getInstance();
        // TextUtils.isEmpty treats both null and "" as no token.
        if (TextUtils.isEmpty(SessionStore.get().token)) {
            return Single.error(new ErrorResult(100));
        } else {
            return authRepository.loadAccount(0);
        }
    }
}
