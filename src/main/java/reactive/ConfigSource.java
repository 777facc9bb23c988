package reactive;

import app.text.ActionArg;

/**
 * io.reactivex.SingleOnSubscribe under the name the shrunk code uses (app.text.ActionArg): the
 * emitter reaches subscribe(ImageEmitter) as an ImageEmitter.
 */
public interface ConfigSource<T> extends ActionArg<T> {
}
