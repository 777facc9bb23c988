package app.auth;

import java.util.concurrent.Callable;

import clients.RemoteClient;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.datacenter.core.ResultDispatcher;
import locator.ServiceLocator;
import services.RemoteClientKey;

/**
 * Registers an account; the request chain is built only when call() runs. Kind 0 registers by
 * phone (mapper variant 1, dispatcher 25 and auth step 4), any other kind by email (0, 24 and 3).
 */
public final class RegisterCallable implements Callable {
    public final String code;
    public final String password;
    public final String inviteCode;
    public final int kind;
    public final String account;
    public final AuthRepository repository;

    public RegisterCallable(AuthRepository repository, String account, String password, String code, String inviteCode, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.account = account;
        this.password = password;
        this.code = code;
        this.inviteCode = inviteCode;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            // The remote client is initialized before the register request. Results are moved back
            // onto SchedulerProvider's scheduler after each network step.
            Single initialized = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            return initialized.flatMap(new RegisterMapper(account, 1, password, code, inviteCode)).observeOn(Schedulers.io()).map(new ResultDispatcher(25)).flatMap(new AuthStepMapper(repository, 4));
        } else {
            Single initialized = ((RemoteClient) ServiceLocator.get(RemoteClientKey.class)).initialize().observeOn(Schedulers.io());
            return initialized.flatMap(new RegisterMapper(account, 0, password, code, inviteCode)).observeOn(Schedulers.io()).map(new ResultDispatcher(24)).flatMap(new AuthStepMapper(repository, 3));
        }
    }
}
