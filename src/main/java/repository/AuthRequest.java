package repository;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByDypnsBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneCodeBean;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.auth.AuthRepository;
import http.RequestBuilder;
import io.reactivex.Single;
import result.ActionResult;

/**
 * Registers the account of a sign-in without a password that the server did not know (it
 * answered ret 107), then logs it in. type 0: phone with SMS code
 * (/api/user/passport/registerByPhoneCode {phone}), 1: one-tap number sign-in
 * (registerByDypns {token}), 3: Google (registerByGoogle {id_token}); each with invite_code
 * unless none was given. Gives ActionResult.DEFAULT.
 */
public final class AuthRequest implements Callable<Single<Object>> {

    public final AuthRepository repository;
    public final String account;
    public final String inviteCode;
    public final int type;

    public AuthRequest(AuthRepository repository, String account, String inviteCode, int type) {
        this.repository = repository;
        this.account = account;
        this.inviteCode = inviteCode;
        this.type = type;
    }

    @Override
    public Single<Object> call() {
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        RequestBuilder request = RequestBuilder.create();
        request.params = params;
        Single<String> token;
        switch (type) {
            case 0:
                params.put("phone", account);
                request.path = "/api/user/passport/registerByPhoneCode";
                token = request.request(RegisterByPhoneCodeBean.class).map(RegisterByPhoneCodeBean::getToken);
                break;
            case 1:
                params.put("token", account);
                request.path = "/api/user/passport/registerByDypns";
                token = request.request(RegisterByDypnsBean.class).map(RegisterByDypnsBean::getToken);
                break;
            case 3:
                params.put("id_token", account);
                request.path = "/api/user/passport/registerByGoogle";
                token = request.request(RegisterByGoogleBean.class).map(RegisterByGoogleBean::getToken);
                break;
            default:
                return Single.error(new IllegalArgumentException("AuthRequest type " + type));
        }
        return token.flatMap(repository::login).map(info -> (Object) ActionResult.DEFAULT);
    }
}
