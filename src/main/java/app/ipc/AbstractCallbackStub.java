/*
 * Abstract callback base built on StubBase with a null descriptor.
 */
package app.ipc;

public abstract class AbstractCallbackStub extends StubBase implements CallbackInterface {
    public static final int CALLBACK_VERSION = 0;

    protected AbstractCallbackStub() {
        super(null);
    }
}
