package callback;

/**
 * Answer to a JS-bridge call: result on success (may be null), error otherwise.
 */
public interface BridgeCallback {

    void onResult(Object result, Object error);
}
