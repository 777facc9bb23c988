package q6;

import io.reactivex.SingleEmitter;

/**
 * The emitter of Single.create under the name the shrunk code uses: a = onError,
 * c = onSuccess.
 */
public final class a_2 {

    public final SingleEmitter emitter;

    public a_2(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void c(Object value) {
        emitter.onSuccess(value);
    }
}
