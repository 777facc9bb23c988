package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the AIDL stubs here: a Binder that is its own interface under the given descriptor.
 * Subclasses handle their transaction codes in onTransact.
 */
public abstract class StubBase extends Binder implements IInterface {

    protected StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
