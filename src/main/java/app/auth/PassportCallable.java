package app.auth;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.CloseBean;

import java.util.concurrent.Callable;

import errors.ErrorResult;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import session.SessionStore;

/**
 * loginType 0 loads the account. Any other value closes the passport and then applies auth step 5.
 */
public final class PassportCallable implements Callable {
    public final int loginType;
    public final AuthRepository this$0;

    public PassportCallable(AuthRepository authRepository, int i) {
        this.loginType = i;
        this.this$0 = authRepository;
    }

    @Override
    public final Object call() {
        int i = this.loginType;
        if (i != 0) {
            AuthRepository authRepository = this.this$0;
            RequestBuilder f = RequestBuilder.create();
            String path = "/api/user/passport/close";
            f.path = path;
            Single closeRequest = f.request(CloseBean.class).observeOn(Schedulers.io());
            return closeRequest.flatMap(new AuthStepMapper(authRepository, 5));
        }
        AuthRepository authRepository = this.this$0;
        AppFacade.getInstance();
        // Without a stored token this fails with ErrorResult code 100 instead of sending a
        // request.
        if (TextUtils.isEmpty(SessionStore.get().token)) {
            return Single.error(new ErrorResult(100));
        } else {
            return authRepository.loadAccount(0);
        }
    }
}
