package app.parcel;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapParcels;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The GoogleMapOptions fields as ParcelCreators fills them (under the names it uses; a null flag is
 * unset), made into the real GoogleMapOptions by toOptions().
 */
public final class GoogleMapOptionsFields {
    public Boolean a;
    public Boolean b;
    public int c;
    public CameraPosition d;
    public Boolean e;
    public Boolean f;
    public Boolean g;
    public Boolean h;
    public Boolean i;
    public Boolean j;
    public Boolean k;
    public Boolean l;
    public Boolean m;
    public Float n;
    public Float o;
    public LatLngBounds p;
    public Boolean q;
    public Integer r;
    public String s;

    public GoogleMapOptions toOptions() {
        return MapParcels.googleMapOptions(flag(a), flag(b), c, d, flag(e), flag(f), flag(g), flag(h), flag(i), flag(j),
                flag(k), flag(l), flag(m), n, o, p, flag(q), r, s);
    }

    /** A flag as stored in the parcel: 1 true, 0 false, anything else unset (null). */
    public static Boolean toBoolean(byte flag) {
        if (flag == 1) {
            return Boolean.TRUE;
        }
        if (flag == 0) {
            return Boolean.FALSE;
        }
        return null;
    }

    private static byte flag(Boolean value) {
        return value == null ? -1 : value ? (byte) 1 : (byte) 0;
    }
}
