package loader;

import app.callbacks.ResultCallback;

/**
 * Something that loads a result and hands it to a callback.
 */
public interface ResultSource {

    void load(ResultCallback resultCallback);
}
