// Stand-in for play-services-base's internal connection-state interface of GoogleApiClient (zabf in
// the jar), under the member names this app's R8 build gave it. The jar's client keeps its states
// in private fields, so only the merged callbacks in app.gms.account.MultiCallback use this.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public interface u_2 {

    /** All clients connected. */
    void a(Bundle connectionHint);

    /** One api failed to connect. */
    void c(ConnectionResult result, Api api, boolean optional);

    /** The connection was suspended. */
    void d(int cause);

    /** Entering this state. */
    void f();

    /** connect() was called. */
    void g();

    /** Queues a call made before the client is connected. */
    BaseImplementation.ApiMethodImpl l(BaseImplementation.ApiMethodImpl call);

    /** Runs a call that needs a connection. */
    BaseImplementation.ApiMethodImpl n(BaseImplementation.ApiMethodImpl call);

    /** disconnect(): true when the state has nothing left to finish. */
    boolean m();
}
