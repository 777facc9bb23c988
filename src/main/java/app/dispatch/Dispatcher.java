package app.dispatch;

import app.ipc.MultiHandler;

/**
 * Receives a value together with the MultiHandler it came through.
 */
public interface Dispatcher {

    void handle(MultiHandler handler, Object value);
}
