package app.auth;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import result.ActionResult;

/**
 * The last step of an account call, picked by kind. 3 and 4 (register by email / phone): the
 * input is the new account's token, with which the user is logged in. 5 (after
 * /api/user/passport/close): the session ends here too. All give ActionResult.DEFAULT.
 */
public final class AuthStepMapper implements Function<Object, Single<Object>> {

    public final AuthRepository repository;
    public final int kind;

    public AuthStepMapper(AuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Single<Object> apply(Object input) {
        switch (kind) {
            case 3:
            case 4:
                return repository.login((String) input).map(info -> (Object) ActionResult.DEFAULT);
            case 5:
                repository.clearSession();
                return Single.just(ActionResult.DEFAULT);
            default:
                throw new IllegalStateException("AuthStepMapper kind " + kind + " has no step");
        }
    }
}
