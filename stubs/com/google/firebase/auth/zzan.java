// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; a Google credential signs in a user whose ID token is the Google ID token.
package com.google.firebase.auth;

/** firebase-auth's internal parcelable of three strings (its default creator kind in app.parcel.ParcelCreators). */
public final class zzan {
    public final String zza;
    public final String zzb;
    public final String zzc;

    public zzan(String zza, String zzb, String zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
