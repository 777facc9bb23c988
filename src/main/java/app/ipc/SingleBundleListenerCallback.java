package app.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the one bundle callback (transaction code 2). */
public interface SingleBundleListenerCallback extends IInterface {

    void onBundle(Bundle bundle) throws RemoteException;
}
