// Stand-in for firebase-auth's internal parcelable zzan (Firebase Auth is not served here), under
// its name in that library: three strings, built by the default creator kind in
// app.parcel.ParcelCreators.
package com.google.firebase.auth;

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
