package clients;

import app.auth.AppFacade;
import io.reactivex.Single;
import result.ActionResult;
import services.RemoteClientKey;

/**
 * The API client's start step: registers this device (/api/base/activate) once per run, so
 * account calls (register, login) come from a known device. Later calls pass at once. A failed
 * activation does not stop the account call; it is tried again next time.
 */
public final class RemoteClient implements RemoteClientKey {

    private volatile boolean activated;

    @Override
    public Single<Object> initialize() {
        if (activated) {
            return Single.just(ActionResult.DEFAULT);
        }
        return AppFacade.getInstance().activate()
                .map(bean -> {
                    activated = true;
                    return (Object) bean;
                })
                .onErrorReturnItem(ActionResult.DEFAULT);
    }
}
