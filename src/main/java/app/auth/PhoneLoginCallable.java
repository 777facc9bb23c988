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
    public final AuthRepository repository;

    public PhoneLoginCallable(AuthRepository repository, String phone, String countryCode, String code, String deviceId, int loginType) {
        this.loginType = loginType;
        this.repository = repository;
        this.phone = phone;
        this.countryCode = countryCode;
        this.code = code;
        this.deviceId = deviceId;
    }

    @Override
    public final Object call() {
        if (loginType == 0) {
            AuthRepository authRepository = this.repository;
            // The remote client is initialized before the login request. Results are moved back
            // onto SchedulerProvider's scheduler after each network step.
            Single initialized = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            String phone = this.phone;
            String countryCode = this.countryCode;
            String code = this.code;
            return initialized.flatMap(new PhoneLoginMapper(phone, 1, countryCode, code, this.deviceId)).observeOn(Schedulers.io()).map(new ResultDispatcher(25)).flatMap(new AuthStepMapper(authRepository, 4));
        } else {
            AuthRepository authRepository = this.repository;
            Single initialized = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            String phone = this.phone;
            String countryCode = this.countryCode;
            String code = this.code;
            return initialized.flatMap(new PhoneLoginMapper(phone, 0, countryCode, code, this.deviceId)).observeOn(Schedulers.io()).map(new ResultDispatcher(24)).flatMap(new AuthStepMapper(authRepository, 3));
        }
    }
}
