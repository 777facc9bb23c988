/*
 * Handles only transaction code 2 by reading one Bundle, finishing the parcel read and calling
 * onBundle. Every other code returns false without touching the parcel, and the reply is never
 * written.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SingleBundleStub extends StubBase implements SingleBundleCallback {
    public SingleBundleStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
        ParcelUtils.finishRead(data);
        onBundle(bundle);
        return true;
    }
}
