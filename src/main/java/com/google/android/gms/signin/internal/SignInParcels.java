package com.google.android.gms.signin.internal;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

/**
 * App code in play-services-base's sign-in package: the merged creator in app.parcel.ParcelCreators
 * builds these results with their package-private constructors, as the library's own creators do.
 */
public final class SignInParcels {

    private SignInParcels() {
    }

    public static zaa zaa(int versionCode, int connectionResultCode, Intent resolution) {
        return new zaa(versionCode, connectionResultCode, resolution);
    }

    public static zai zai(int versionCode, zat request) {
        return new zai(versionCode, request);
    }

    public static zak zak(int versionCode, ConnectionResult result, zav response) {
        return new zak(versionCode, result, response);
    }
}
