// Stand-in for play-services-base's package-private composite client (the connection state that
// the merged callbacks in app.ipc.MultiHandler update): not reachable from outside its package.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class A_2 {

    /** Guards k and l. */
    public final Lock m = new ReentrantLock();
    /** The latest connection result, null until one is in. */
    public ConnectionResult k;
    /** Set while a suspension is being reported. */
    public boolean l;
    /** Told about the connection state. */
    public final ConnectionCallbacks d;
    /** Told about suspensions of the first client group; the same callbacks as d. */
    public final ConnectionCallbacks e;
    /** The connection hint of the first client group, merged over its connects. */
    public Bundle i;
    /** The first client group's latest connection result, null until one is in. */
    public ConnectionResult j;

    public A_2(ConnectionCallbacks d) {
        this.d = d;
        this.e = d;
    }

    /** Reports the connection (with the first group's hint) once no group has a failed result. */
    public static void m(A_2 client) {
        if (client.k != null && client.k.isSuccess() && (client.j == null || client.j.isSuccess())) {
            client.d.onConnected(client.i);
        }
    }

    /** Reports a suspension (cause) a second time. */
    public static void l(A_2 client, int cause, boolean lost) {
        client.d.onConnectionSuspended(cause);
    }
}
