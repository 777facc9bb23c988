package app.auth;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByEmailBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneBean;

import java.util.HashMap;

import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The register call of the register screen (the input, the client's start step, is not used).
 * variant 1: /api/user/passport/registerByPhone {phone, password, verify_code?, invite_code?}
 * → RegisterByPhoneBean; 0: /api/user/passport/registerByEmail {email, ...} → RegisterByEmailBean.
 * code is null when the config asks for no verification; an empty invite code is not sent.
 */
public final class RegisterMapper implements Function<Object, Single<Object>> {

    public final String account;
    public final int variant;
    public final String password;
    public final String code;
    public final String inviteCode;

    public RegisterMapper(String account, int variant, String password, String code, String inviteCode) {
        this.account = account;
        this.variant = variant;
        this.password = password;
        this.code = code;
        this.inviteCode = inviteCode;
    }

    @Override
    public Single<Object> apply(Object ignored) {
        HashMap params = new HashMap();
        params.put(variant == 1 ? "phone" : "email", account);
        params.put("password", password);
        if (code != null) {
            params.put("verify_code", code);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        RequestBuilder request = RequestBuilder.create();
        request.path = variant == 1 ? "/api/user/passport/registerByPhone" : "/api/user/passport/registerByEmail";
        request.params = params;
        if (variant == 1) {
            return request.request(RegisterByPhoneBean.class).map(bean -> (Object) bean);
        }
        return request.request(RegisterByEmailBean.class).map(bean -> (Object) bean);
    }
}
