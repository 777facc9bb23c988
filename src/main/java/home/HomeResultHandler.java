package home;

import app.home.callbacks.TaskDispatcher;

import io.reactivex.functions.Consumer;

/**
 * The home screen's handler of a finished connect (kind 0) or login (kind 1), under the name the
 * shrunk code uses: it hands each value to a TaskDispatcher of the same kind.
 */
public final class HomeResultHandler implements Consumer<Object> {

    private final TaskDispatcher dispatcher;

    public HomeResultHandler(int kind) {
        this.dispatcher = new TaskDispatcher(kind);
    }

    @Override
    public void accept(Object value) {
        dispatcher.accept(value);
    }
}
