package bridge;

import callback.BridgeCallback;

/**
 * Native side of one call from the web page's JS bridge; answers through callback.
 */
public interface BridgeHandler {

    void handle(BridgeCallback callback);
}
