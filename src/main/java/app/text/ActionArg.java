package app.text;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import operators.ImageEmitter;

/**
 * io.reactivex.SingleOnSubscribe under the name the shrunk code uses: the emitter reaches
 * subscribe(ImageEmitter) as an ImageEmitter.
 */
public interface ActionArg<T> extends SingleOnSubscribe<T> {

    void subscribe(ImageEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        subscribe(new ImageEmitter<>(emitter));
    }
}
