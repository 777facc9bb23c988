package app.auth;

import java.util.concurrent.Callable;

import clients.RemoteClient;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.datacenter.core.ResultDispatcher;
import locator.ServiceLocator;
import services.RemoteClientKey;

/**
 * The request chain is built only when call() runs. loginType 0 selects mapper variant 1,
 * dispatcher 25 and auth step 4, and any other value selects 0, 24 and 3.
 */
public final class PhoneLoginCallable implements Callable {
    public final String code;
    public final String countryCode;
    public final String deviceId;
    public final int loginType;
    public final String phone;
    public final AuthRepository this$0;

    public PhoneLoginCallable(AuthRepository authRepository, String str, String str2, String str3, String str4, int i) {
        this.loginType = i;
        this.this$0 = authRepository;
        this.phone = str;
        this.countryCode = str2;
        this.code = str3;
        this.deviceId = str4;
    }

    @Override
    public final Object call() {
        int i = this.loginType;
        if (i == 0) {
            AuthRepository authRepository = this.this$0;
            // The remote client is initialized before the login request. Results are moved back
            // onto SchedulerProvider's scheduler after each network step.
            Single c = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            String phone = this.phone;
            String str = this.countryCode;
            String str2 = this.code;
            return c.flatMap(new PhoneLoginMapper(phone, 1, str, str2, this.deviceId)).observeOn(Schedulers.io()).map(new ResultDispatcher(25)).flatMap(new AuthStepMapper(authRepository, 4));
        } else {
            AuthRepository authRepository2 = this.this$0;
            Single c2 = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            String phone2 = this.phone;
            String str3 = this.countryCode;
            String str4 = this.code;
            return c2.flatMap(new PhoneLoginMapper(phone2, 0, str3, str4, this.deviceId)).observeOn(Schedulers.io()).map(new ResultDispatcher(24)).flatMap(new AuthStepMapper(authRepository2, 3));
        }
    }
}
