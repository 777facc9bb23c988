package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * play-services-base's zabz (the connection callbacks of a composite client) under the name the
 * shrunk code uses: c = zab, B = zac, I = zaa.
 */
public interface c0_2 extends zabz {

    void c(Bundle bundle);

    void B(int cause, boolean suspended);

    void I(ConnectionResult result);

    @Override
    default void zab(Bundle bundle) {
        c(bundle);
    }

    @Override
    default void zac(int cause, boolean suspended) {
        B(cause, suspended);
    }

    @Override
    default void zaa(ConnectionResult result) {
        I(result);
    }
}
