// Stand-in for play-services-base's internal GoogleApiClient implementation (zabi in the jar), with
// the members that app.gms.account.MultiCallback uses under the names this app's R8 build gave
// them; the jar keeps them private.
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

public final class T {
    /** Guards the state change. */
    public final Lock a;
    /** Signalled when the state changes. */
    public final Condition b;
    public final Context c;
    public final GoogleApiAvailabilityLight d;
    /** The api clients by key. */
    public final Map<Api.AnyClientKey<?>, Api.Client> f;
    public final ClientSettings h;
    /** Which apis are optional. */
    public final Map<Api<?>, Boolean> i;
    public final Api.AbstractClientBuilder j;
    /** The current state. */
    public volatile u_2 k;
    /** The client as its users see it. */
    public final Owner m = new Owner();

    public T(Lock a, Context c, GoogleApiAvailabilityLight d, Map<Api.AnyClientKey<?>, Api.Client> f,
            ClientSettings h, Map<Api<?>, Boolean> i, Api.AbstractClientBuilder j) {
        this.a = a;
        this.b = a.newCondition();
        this.c = c;
        this.d = d;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /** The outer client's calls waiting for a connection (h) and its granted scopes (p). */
    public static final class Owner {
        public final Queue<BaseImplementation.ApiMethodImpl<?, ?>> h = new LinkedList<>();
        public Set<Scope> p = Collections.emptySet();
    }
}
