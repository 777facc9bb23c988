package e6;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * SingleOnSubscribe under the name the shrunk code uses: e = subscribe, with the emitter as a
 * q6.a_2.
 */
public interface m_2 extends SingleOnSubscribe {

    void e(q6.a_2 emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter emitter) throws Exception {
        e(new q6.a_2(emitter));
    }
}
