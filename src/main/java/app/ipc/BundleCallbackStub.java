/*
 * Routes incoming binder transactions to four ActionSink callbacks, each receiving one Bundle read
 * from the request parcel. Codes 2, 3, 4 and 5 go to onEvent, onStatus, onUpdate and onFinish; any
 * other code returns false, which marks the transaction as not handled.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends StubBase implements ActionSink {
    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                // Each case reads the typed Bundle and calls finishRead before invoking the
                // callback, so parcel reading is done before the callback runs; the reply parcel
                // is never written.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.finishRead(data);
                onEvent(bundle);
                return true;
            case 3:
                Bundle bundle2 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.finishRead(data);
                onStatus(bundle2);
                return true;
            case 4:
                Bundle bundle3 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.finishRead(data);
                onUpdate(bundle3);
                return true;
            case 5:
                Bundle bundle4 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.finishRead(data);
                onFinish(bundle4);
                return true;
            default:
                return false;
        }
    }
}
