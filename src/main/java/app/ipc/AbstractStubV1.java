/*
 * Abstract proxy-interface stub built on StubBase with a null descriptor.
 */
package app.ipc;

public abstract class AbstractStubV1 extends StubBase implements ProxyInterface {
    public static final int STUB_VERSION = 0;

    protected AbstractStubV1() {
        super(null);
    }
}
