package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SingleBundleStub extends StubBase implements SingleBundleCallback {
    public SingleBundleStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 2 is handled, and any other code returns false.
        if (i != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
        // Finishes reading the parcel before onBundle runs.
        ParcelUtils.finishRead(parcel);
        onBundle(bundle);
        return true;
    }
}
