// Stand-in for play-services-base's package-private composite client (the connection state that
// the merged callbacks in app.ipc.MultiHandler update): not reachable from outside its package.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CompositeClient {

    /** Guards secondGroupResult and suspending. */
    public final Lock lock = new ReentrantLock();
    /** The second client group's latest connection result, null until one is in. */
    public ConnectionResult secondGroupResult;
    /** Set while a suspension is being reported. */
    public boolean suspending;
    /** Told about the connection state. */
    public final ConnectionCallbacks callbacks;
    /** Told about suspensions of the first client group; the same callbacks as callbacks. */
    public final ConnectionCallbacks firstGroupCallbacks;
    /** The connection hint of the first client group, merged over its connects. */
    public Bundle firstGroupHint;
    /** The first client group's latest connection result, null until one is in. */
    public ConnectionResult firstGroupResult;

    public CompositeClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
        this.firstGroupCallbacks = callbacks;
    }

    /** Reports the connection (with the first group's hint) once no group has a failed result. */
    public static void reportIfConnected(CompositeClient client) {
        if (client.secondGroupResult != null && client.secondGroupResult.isSuccess()
                && (client.firstGroupResult == null || client.firstGroupResult.isSuccess())) {
            client.callbacks.onConnected(client.firstGroupHint);
        }
    }

    /** Reports a suspension (cause) a second time. */
    public static void reportSuspended(CompositeClient client, int cause, boolean lost) {
        client.callbacks.onConnectionSuspended(cause);
    }
}
