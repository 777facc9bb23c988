package app.parcel;

import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelParcels;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The MarkerOptions fields as ParcelCreators fills them (under the names it uses), made into the
 * real MarkerOptions by toOptions().
 */
public final class MarkerOptionsFields {
    public LatLng a;
    public String b;
    public String c;
    public BitmapDescriptor d;
    public float e;
    public float f;
    public boolean g;
    public boolean h;
    public boolean i;
    public float j;
    public float k;
    public float l;
    public float m;
    public float n;
    public int o;
    public View p;
    public int q;
    public String r;
    public float s;

    public MarkerOptions toOptions() {
        return MapModelParcels.markerOptions(a, b, c, d == null ? null : d.zza().asBinder(), e, f, g, h, i, j, k, l, m, n,
                o, p == null ? null : ObjectWrapper.wrap(p).asBinder(), q, r, s);
    }
}
