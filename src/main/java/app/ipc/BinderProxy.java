/*
 * Proxy that hands a remote IBinder and its descriptor to ProxyBase.
 */
package app.ipc;

import android.os.IBinder;

public final class BinderProxy extends ProxyBase implements ProxyInterface {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
