// Stand-in for play-services-base's internal "connecting" state of GoogleApiClient (zaaw in the
// jar, which needs the jar's own client). Built by app.gms.account.MultiCallback's zae(); the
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

public final class ConnectingState implements zabf {
    private final GoogleApiClientImpl client;

    public ConnectingState(GoogleApiClientImpl client, ClientSettings settings, Map<Api<?>, Boolean> optionalApis,
            GoogleApiAvailabilityLight availability, Api.AbstractClientBuilder signInBuilder, Lock lock,
            Context context) {
        this.client = client;
    }

    @Override
    public void zag(Bundle connectionHint) {
    }

    @Override
    public void zah(ConnectionResult result, Api api, boolean optional) {
    }

    @Override
    public void zai(int cause) {
    }

    @Override
    public void zad() {
    }

    @Override
    public void zae() {
    }

    @Override
    public BaseImplementation.ApiMethodImpl zaa(BaseImplementation.ApiMethodImpl call) {
        client.owner.pendingCalls.add(call);
        return call;
    }

    @Override
    public BaseImplementation.ApiMethodImpl zab(BaseImplementation.ApiMethodImpl call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public boolean zaj() {
        client.owner.pendingCalls.clear();
        return true;
    }
}
