package app.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the four bundle callbacks of BundleCallbackStub (transaction codes 2 to 5). */
public interface ActionSink extends IInterface {

    void onEvent(Bundle bundle) throws RemoteException;

    void onStatus(Bundle bundle) throws RemoteException;

    void onUpdate(Bundle bundle) throws RemoteException;

    void onFinish(Bundle bundle) throws RemoteException;
}
