package app.auth;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * The logout step queued on AuthRepository.requestExecutor (whose submit takes a Callable that
 * gives the Single to run): closes the session on the server and here (AuthRepository.logout).
 * The flag and kind are kept as the one caller (the logout confirm) passes them: true, 0.
 */
public final class AuthCall implements Callable<Single<Object>> {

    public final AuthRepository repository;
    public final boolean flag;
    public final int kind;

    public AuthCall(AuthRepository repository, boolean flag, int kind) {
        this.repository = repository;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Single<Object> call() {
        return repository.logout();
    }
}
