package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the AIDL proxies here: holds the remote binder and the interface descriptor that each
 * call writes first.
 */
public abstract class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
