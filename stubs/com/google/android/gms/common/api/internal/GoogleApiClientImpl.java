// Stand-in for play-services-base's internal GoogleApiClient implementation (zabi in the jar), with
// the members that app.gms.account.MultiCallback uses; the jar keeps them private.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class GoogleApiClientImpl {
    /** Guards the state change. */
    public final Lock lock;
    /** Signalled when the state changes. */
    public final Condition stateChanged;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    /** The api clients by key. */
    public final Map<Api.AnyClientKey<?>, Api.Client> clients;
    public final ClientSettings clientSettings;
    /** Which apis are optional. */
    public final Map<Api<?>, Boolean> optionalApis;
    public final Api.AbstractClientBuilder signInBuilder;
    /** The current state. */
    public volatile zabf state;
    /** The client as its users see it. */
    public final Owner owner = new Owner();

    public GoogleApiClientImpl(Lock lock, Context context, GoogleApiAvailabilityLight availability,
            Map<Api.AnyClientKey<?>, Api.Client> clients, ClientSettings clientSettings,
            Map<Api<?>, Boolean> optionalApis, Api.AbstractClientBuilder signInBuilder) {
        this.lock = lock;
        this.stateChanged = lock.newCondition();
        this.context = context;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.optionalApis = optionalApis;
        this.signInBuilder = signInBuilder;
    }

    /** The outer client's calls waiting for a connection and its granted scopes. */
    public static final class Owner {
        public final Queue<BaseImplementation.ApiMethodImpl<?, ?>> pendingCalls = new LinkedList<>();
        public Set<Scope> grantedScopes = Collections.emptySet();
    }
}
