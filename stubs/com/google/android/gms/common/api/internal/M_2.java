// Stand-in for play-services-base's internal "connecting" state of GoogleApiClient (zaaw in the
// jar, which needs the jar's own client). Built by app.gms.account.MultiCallback's connect(); the
// library's handshake with Google Play services is not reproduced: calls wait in the queue.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class M_2 implements u_2 {
    private final T client;

    public M_2(T client, ClientSettings settings, Map<Api<?>, Boolean> optionalApis,
            GoogleApiAvailabilityLight availability, Api.AbstractClientBuilder signInBuilder, Lock lock,
            Context context) {
        this.client = client;
    }

    @Override
    public void a(Bundle connectionHint) {
    }

    @Override
    public void c(ConnectionResult result, Api api, boolean optional) {
    }

    @Override
    public void d(int cause) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public BaseImplementation.ApiMethodImpl l(BaseImplementation.ApiMethodImpl call) {
        client.m.h.add(call);
        return call;
    }

    @Override
    public BaseImplementation.ApiMethodImpl n(BaseImplementation.ApiMethodImpl call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public boolean m() {
        client.m.h.clear();
        return true;
    }
}
